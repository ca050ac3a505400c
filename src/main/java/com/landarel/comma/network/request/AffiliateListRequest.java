/*
 * Request body with one goods id string, which Gson writes under the key goods_id. toString shows
 * the value quoted, or 'null' when unset.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class AffiliateListRequest {
    /**
     * goods_id : string
     */

    @SerializedName("goods_id")
    /**
     * 상품 아이디
     */
    public String goods_id;

    @Override
    public String toString() {
        return "AffiliateListRequest{" +
                "goods_id='" + goods_id + '\'' +
                '}';
    }
}
