/*
 * Holds one text detection result read by Gson: a locale string and the detected description, each
 * null when absent.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class GoogleOcrTextDetection{

	@SerializedName("locale")
	public String locale;

	@SerializedName("description")
	public String description;

	@Override
 	public String toString(){
		return 
			"GoogleOcrTextDetection{" + 
			"locale='" + locale + '\'' + 
			", description='" + description + '\'' + 
			"}";
		}
}
