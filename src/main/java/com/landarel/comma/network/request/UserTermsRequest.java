/*
 * Two plain string fields, a language code and a policy date, with no annotations.
 */
package com.landarel.comma.network.request;

public class UserTermsRequest {
	/**
	 * 언어
	 */
	public String lang_code;

	public String policy_date;
}
