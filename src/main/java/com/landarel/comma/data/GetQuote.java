/*
 * Maps a quote response from JSON with Gson. Every value, including ratios, quotes and minimums,
 * is kept as a String, with no parsing or range checks. Any missing key leaves its field null, so
 * callers converting these values to numbers must handle both null and unparsable text.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class GetQuote{

	@SerializedName("coin_name")
	public String coin_name;

	@SerializedName("comma_point")
	public String comma_point;

	@SerializedName("cm_coin")
	public String cm_coin;

	@SerializedName("wallet_addr")
	public String wallet_addr;

	/**
	 * The fee ratio and the two one_cmcoin quotes arrive as text, so their numeric precision
	 * depends entirely on what type the caller parses them into.
	 */
	@SerializedName("translate_fees_ratio")
	public String translate_fees_ratio;

	@SerializedName("one_cmcoin_commapay_quote")
	public String one_cmcoin_commapay_quote;

	@SerializedName("one_cmcoin_krw_quote")
	public String one_cmcoin_krw_quote;

	/**
	 * The _yn fields are kept as raw strings, and this class does not turn them into booleans.
	 */
	@SerializedName("exchange_use_yn")
	public String exchange_use_yn;

	@SerializedName("exchange_toast_message")
	public String exchange_toast_message;

	@SerializedName("balance_confirm_yn")
	public String balance_confirm_yn;

	@SerializedName("balance_confirm_message")
	public String balance_confirm_message;

	@SerializedName("balance_confirm_simple_message")
	public String balance_confirm_simple_message;

	/**
	 * The minimums are Strings too, so comparing an amount against them needs a numeric parse
	 * first; a plain String comparison would order "10" before "9".
	 */
	@SerializedName("translate_comma_point_min")
	public String translate_comma_point_min;

	@SerializedName("translate_cm_coin_min")
	public String translate_cm_coin_min;

	@Override
 	public String toString(){
		return 
			"GetQuote{" + 
			"coin_name='" + coin_name + '\'' + 
			", comma_point='" + comma_point + '\'' + 
			", cm_coin='" + cm_coin + '\'' + 
			", wallet_addr='" + wallet_addr + '\'' + 
			", translate_fees_ratio='" + translate_fees_ratio + '\'' + 
			", one_cmcoin_commapay_quote='" + one_cmcoin_commapay_quote + '\'' + 
			", one_cmcoin_krw_quote='" + one_cmcoin_krw_quote + '\'' + 
			", exchange_use_yn='" + exchange_use_yn + '\'' + 
			", exchange_toast_message='" + exchange_toast_message + '\'' +
			", balance_confirm_yn='" + balance_confirm_yn + '\'' +
			", balance_confirm_message='" + balance_confirm_message + '\'' +
			", balance_confirm_simple_message='" + balance_confirm_simple_message + '\'' +
			", translate_comma_point_min='" + translate_comma_point_min + '\'' +
			", translate_cm_coin_min='" + translate_cm_coin_min + '\'' +
			"}";
		}
}
