/*
 * Groups Friend entries from one response into five separate lists keyed by JSON name. Each list
 * is independent, and any list whose key is absent stays null instead of becoming empty, so
 * callers must check it before iterating.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FriendList{

	@SerializedName("new_friend")
	public ArrayList<Friend> new_friend;

	@SerializedName("birthday_friend")
	public ArrayList<Friend> birthday_friend;

	@SerializedName("favorite_friend")
	public ArrayList<Friend> favorite_friend;

	@SerializedName("foreign_friend")
	public ArrayList<Friend> foreign_friend;

	@SerializedName("national_friend")
	public ArrayList<Friend> national_friend;

	@Override
 	public String toString(){
		return 
			"FriendList{" + 
			"new_friend=" + new_friend + 
			", birthday_friend=" + birthday_friend + 
			", favorite_friend=" + favorite_friend + 
			", foreign_friend=" + foreign_friend + 
			", national_friend=" + national_friend + 
			"}";
		}
}
