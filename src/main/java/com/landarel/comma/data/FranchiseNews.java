/*
 * Maps one franchise news item from JSON through Gson, with text and count values held as Strings
 * and the image size held as two ints; toString prints every field.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class FranchiseNews{

	@SerializedName("franchise_news_idx")
	public String franchise_news_idx;

	@SerializedName("franchise_name")
	public String franchise_name;

	@SerializedName("news_title")
	public String news_title;

	@SerializedName("news_text")
	public String news_text;

	@SerializedName("franchise_thumb_url")
	public String franchise_thumb_url;

	@SerializedName("news_image_url")
	public String news_image_url;

	/**
	 * favorite_count and comment_count arrive as Strings, not numbers, so they need parsing before
	 * any increment.
	 */
	@SerializedName("favorite_count")
	public String favorite_count;

	@SerializedName("favorite_yn")
	public String favorite_yn;

	@SerializedName("comment_count")
	public String comment_count;

	@SerializedName("reg_date")
	public String reg_date;

	/**
	 * Unlike the other fields these are ints, so Gson leaves them at 0 when the keys are missing,
	 * and any ratio computed from them must guard against a zero width.
	 */
	@SerializedName("news_image_height")
	public int news_image_height;

	@SerializedName("news_image_width")
	public int news_image_width;

	@Override
 	public String toString(){
		return 
			"FranchiseNews{" + 
			"franchise_news_idx='" + franchise_news_idx + '\'' + 
			", franchise_name='" + franchise_name + '\'' + 
			", news_title='" + news_title + '\'' + 
			", news_text='" + news_text + '\'' + 
			", franchise_thumb_url='" + franchise_thumb_url + '\'' + 
			", news_image_url='" + news_image_url + '\'' + 
			", favorite_count='" + favorite_count + '\'' + 
			", favorite_yn='" + favorite_yn + '\'' + 
			", comment_count='" + comment_count + '\'' + 
			", reg_date='" + reg_date + '\'' +
			", news_image_height=" + news_image_height +
			", news_image_width=" + news_image_width +
			"}";
		}
}
