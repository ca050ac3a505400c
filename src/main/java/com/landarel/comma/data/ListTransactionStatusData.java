/*
 * Plain holder of a TransactionStatusData list; unlike the other list classes here, it carries no
 * @SerializedName annotation.
 */
package com.landarel.comma.data;

import java.util.ArrayList;

/***
 * 거래내역 title
 */

public class ListTransactionStatusData {
    public ArrayList<TransactionStatusData> list;
    @Override
    public String toString() {
        return "ListTransactionStatusData{" +
                "list=" + list +
                '}';
    }
}
