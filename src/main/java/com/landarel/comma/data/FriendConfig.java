/*
 * Maps friend settings from JSON via Gson. The first three fields start with non-null initial
 * values, so they stay non-null when a response omits their keys, while the two counts start null.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class FriendConfig{

	@SerializedName("auto_sync")
	@Nullable
	public String auto_sync = "";

	@SerializedName("sync_date")
	@Nullable
	public String sync_date = "";

	@SerializedName("allow_yn")
	@Nullable
	public String allow_yn = "";

	/**
	 * Both counts are held as Strings, so each needs a null check and parsing before use.
	 */
	@SerializedName("reject_friends_count")
	@Nullable
	public String reject_friends_count;

	@SerializedName("hide_friends_count")
	@Nullable
	public String hide_friends_count;

	@Override
 	public String toString(){
		return 
			"FriendConfig{" + 
			"auto_sync='" + auto_sync + '\'' + 
			", sync_date='" + sync_date + '\'' + 
			", allow_yn='" + allow_yn + '\'' + 
			", reject_friends_count='" + reject_friends_count + '\'' +
			", hide_friends_count='" + hide_friends_count + '\'' +
			"}";
		}
}
