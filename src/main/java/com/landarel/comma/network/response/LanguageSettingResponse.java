package com.landarel.comma.network.response;

public class LanguageSettingResponse extends APIBaseResponse {
	public LanguageSetting data;

	/**
	 * Field names must match the JSON keys self_lang and target_lang exactly.
	 */
	public static class LanguageSetting {
		public String self_lang;
		public String target_lang;
	}
}
