/*
 * Binds five String fields of a translation payload by JSON key with Gson: source, target and
 * model alongside input and text. Absent keys leave nulls, and no field is validated.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class GoogleTranslate{

	@SerializedName("source")
	public String source;

	@SerializedName("input")
	public String input;

	@SerializedName("text")
	public String text;

	@SerializedName("model")
	public String model;

	@SerializedName("target")
	public String target;

	@Override
 	public String toString(){
		return 
			"GoogleTranslate{" + 
			"source='" + source + '\'' + 
			", input='" + input + '\'' + 
			", text='" + text + '\'' + 
			", model='" + model + '\'' + 
			", target='" + target + '\'' + 
			"}";
		}
}
