/*
 * Holds a password and its repeat, set once by the constructor; nothing in this class compares the
 * two.
 */
package com.landarel.comma.network.request;

public class CreateWalletRequest {

    private String stockPass;
    private String stockRePass;

    public CreateWalletRequest(String stockPass, String stockRePass) {
        this.stockPass = stockPass;
        this.stockRePass = stockRePass;
    }
}
