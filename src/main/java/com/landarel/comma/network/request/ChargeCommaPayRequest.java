/*
 * Holds one int amount, set only through the constructor and with no getters.
 */
package com.landarel.comma.network.request;

public class ChargeCommaPayRequest {

    private int commaPay;

    public ChargeCommaPayRequest(int commaPay) {
        this.commaPay = commaPay;
    }
}
