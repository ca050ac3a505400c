/*
 * Carries two lists of Friend and one list of RewardAd from a single response, bound by JSON key
 * with Gson. Each list is null when its key is absent.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ListCommaFriend{

	@SerializedName("recommend_comma_friend")
	public ArrayList<Friend> recommend_comma_friend;

	@SerializedName("reward_ad")
	public ArrayList<RewardAd> reward_ad;

	@SerializedName("comma_friend")
	public ArrayList<Friend> comma_friend;

	@Override
 	public String toString(){
		return 
			"ListCommaFriend{" + 
			"recommend_comma_friend=" + recommend_comma_friend + 
			", reward_ad=" + reward_ad + 
			", comma_friend=" + comma_friend + 
			"}";
		}
}
