/*
 * Maps one goods entry from JSON with Gson. Every field, including prices and dates, is a String,
 * so nothing is parsed, validated or formatted here, and a missing key leaves its field null.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class ListAdMessage{

	@SerializedName("goods_id")
	public String goods_id;

	@SerializedName("category1")
	public String category1;

	@SerializedName("category2")
	public String category2;

	@SerializedName("affiliate")
	public String affiliate;

	@SerializedName("desc")
	public String desc;

	@SerializedName("goods_nm")
	public String goods_nm;

	@SerializedName("goods_img")
	public String goods_img;

	/**
	 * sale_price, sale_vat and total_price are independent strings, and nothing checks that
	 * total_price equals the other two combined, so callers must not assume it.
	 */
	@SerializedName("sale_price")
	public String sale_price;

	@SerializedName("sale_vat")
	public String sale_vat;

	@SerializedName("total_price")
	public String total_price;

	/**
	 * The three date fields are raw text whose format is not checked here.
	 */
	@SerializedName("period_end")
	public String period_end;

	@SerializedName("limit_date")
	public String limit_date;

	@SerializedName("end_date")
	public String end_date;

	@Override
 	public String toString(){
		return 
			"SaleList{" + 
			"goods_id='" + goods_id + '\'' + 
			", category1='" + category1 + '\'' + 
			", category2='" + category2 + '\'' + 
			", affiliate='" + affiliate + '\'' + 
			", desc='" + desc + '\'' + 
			", goods_nm='" + goods_nm + '\'' + 
			", goods_img='" + goods_img + '\'' + 
			", sale_price='" + sale_price + '\'' + 
			", sale_vat='" + sale_vat + '\'' + 
			", total_price='" + total_price + '\'' + 
			", period_end='" + period_end + '\'' + 
			", limit_date='" + limit_date + '\'' + 
			", end_date='" + end_date + '\'' + 
			"}";
		}
}
