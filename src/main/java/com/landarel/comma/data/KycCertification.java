/*
 * Holds two Strings read by Gson, status and redirect_url, each null when its key is missing;
 * nothing here interprets the status value.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class KycCertification{

	@SerializedName("status")
	public String status;

	@SerializedName("redirect_url")
	public String redirect_url;

	@Override
 	public String toString(){
		return 
			"KycCertification{" + 
			"status='" + status + '\'' + 
			", redirect_url='" + redirect_url + '\'' + 
			"}";
		}
}
