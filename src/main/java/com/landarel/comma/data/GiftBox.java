/*
 * Maps one achievements entry from JSON, with id, title and is_reward as Strings and the date and
 * counts as ints. Gson leaves an int at 0 when its key is missing, so an absent remaining_count
 * looks the same as a real zero.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class GiftBox{

	@SerializedName("achievements_id")
	public String achievements_id;

	@SerializedName("achievements_title")
	public String achievements_title;

	@SerializedName("is_reward")
	public String is_reward;

	/**
	 * Stored as an int rather than a String; its unit and format are not checked here.
	 */
	@SerializedName("next_reg_date")
	public int next_reg_date;

	@SerializedName("total_count")
	public int total_count;

	@SerializedName("remaining_count")
	public int remaining_count;

	@SerializedName("reward_ticket")
	public int reward_ticket;

	@SerializedName("reward_toktok")
	public int reward_toktok;

	@Override
 	public String toString(){
		return 
			"GiftBox{" + 
			"achievements_id='" + achievements_id + '\'' + 
			", achievements_title='" + achievements_title + '\'' + 
			", is_reward='" + is_reward + '\'' + 
			", next_reg_date=" + next_reg_date + 
			", total_count=" + total_count + 
			", remaining_count=" + remaining_count + 
			", reward_ticket=" + reward_ticket + 
			", reward_toktok=" + reward_toktok + 
			"}";
		}
}
