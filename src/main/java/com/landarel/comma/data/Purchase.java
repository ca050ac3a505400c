/*
 * Gson target for a purchase reply split into a Result, with a code and a reason, and a Value,
 * with mdn, tr_id and ctr_id, all strings.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class Purchase {
    @SerializedName("result")
    public Result result;
    @SerializedName("value")
    public Value value;

    @Override
    public String toString() {
        return "Purchase{" +
                "result=" + result +
                ", value=" + value +
                '}';
    }

    /**
     * Non-static inner class tied to an enclosing Purchase. It and Value have no toString, so
     * Purchase.toString prints their default class-name-and-hash form.
     */
    public class Result {
        @SerializedName("code")
        public String code;
        @SerializedName("reason")
        public String reason;
    }

    public class Value {
        @SerializedName("mdn")
        public String mdn;
        @SerializedName("tr_id")
        public String tr_id;
        @SerializedName("ctr_id")
        public String ctr_id;
    }

}
