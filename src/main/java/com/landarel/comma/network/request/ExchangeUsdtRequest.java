/*
 * Holds one int amount, fixed by the constructor and with no accessors.
 */
package com.landarel.comma.network.request;

public class ExchangeUsdtRequest {

    private int usdt;

    public ExchangeUsdtRequest(int usdt) {
            this.usdt = usdt;
    }
}
