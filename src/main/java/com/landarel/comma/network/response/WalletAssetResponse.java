/*
 * Holds wallet assets as symbol and balance pairs, and answers lookups by scanning the list in
 * order and stopping at the first entry whose symbol matches.
 */
package com.landarel.comma.network.response;

import java.util.List;

public class WalletAssetResponse extends BaseResponse {
    public class Response{
        String symbol;
        double balance;

        public double getBalance() {
            return balance;
        }

        public String getSymbol() {
            return symbol;
        }
    }

    public List<Response> response;

    /**
     * False when the list is null or no entry's symbol equals USDT exactly; the match is
     * case-sensitive.
     */
    public boolean isExistUsdt(){
        if(response == null){
            return false;
        }
        for(Response res : response){
            if(res.symbol.equals("USDT")){
                return true;
            }
        }
        return false;
    }

    /**
     * Yields 0.0 both for a null list and for a missing USDT entry, so a zero result cannot tell
     * these apart; isExistUsdt can.
     */
    public double getUsdt(){
        if(response == null){
            return 0.0;
        }
        for(Response res : response){
            if(res.symbol.equals("USDT")){
                return res.balance;
            }
        }
        return 0.0;
    }

    /**
     * Same scan as getUsdt, matching COMP; if two entries share a symbol, only the first balance
     * is returned.
     */
    public double getComp(){
        if(response == null){
            return 0.0;
        }
        for(Response res : response){
            if(res.symbol.equals("COMP")){
                return res.balance;
            }
        }
        return 0.0;
    }


}
