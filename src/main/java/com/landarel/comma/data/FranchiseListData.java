/*
 * Holds one franchise list response as Gson reads it: a count, a list of Franchise entries and a
 * list of Banner entries, each bound to JSON keys through @SerializedName. Gson fills the public
 * fields directly, and any key missing from the JSON leaves its field null. The toString methods
 * nest: the outer one prints each ArrayList, which calls toString on every element.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FranchiseListData{

	/**
	 * Kept as a String, so callers must parse it before any arithmetic and handle null when the
	 * key is absent.
	 */
	@SerializedName("total_count")
	public String total_count;

	/**
	 * Either list can be null rather than empty when the response omits its key, so check for null
	 * before iterating.
	 */
	@SerializedName("list")
	public ArrayList<Franchise> list;

	@SerializedName("banner_list")
	public ArrayList<Banner> banner_list;

	@Override
 	public String toString(){
		return 
			"FranchiseListData{" + 
			"total_count='" + total_count + '\'' + 
			", list=" + list + 
			", banner_list=" + banner_list +
			"}";
		}

	public static class Banner{

		@SerializedName("view_type")
		public String view_type;

		@SerializedName("banner_title")
		public String banner_title;

		@SerializedName("banner_url")
		public String banner_url;

		@SerializedName("banner_image_url")
		public String banner_image_url;

		@Override public String toString() {
			return "Banner{" +
					"view_type='" + view_type + '\'' +
					", banner_title='" + banner_title + '\'' +
					", banner_url='" + banner_url + '\'' +
					", banner_image_url='" + banner_image_url + '\'' +
					'}';
		}
	}

	/**
	 * Every field, including saving_rate, distance and favorite_yn, is a String, and nothing here
	 * converts or checks their format.
	 */
	public static class Franchise{

		@SerializedName("franchise_xid")
		public String franchise_xid;

		@SerializedName("franchise_name")
		public String franchise_name;

		@SerializedName("franchise_site_url")
		public String franchise_site_url;

		@SerializedName("franchise_thumb_url")
		public String franchise_thumb_url;

		@SerializedName("saving_rate")
		public String saving_rate;

		@SerializedName("address")
		public String address;

		@SerializedName("distance")
		public String distance;

		@SerializedName("favorite_yn")
		public String favorite_yn;

		@SerializedName("franchise_tel")
		public String franchise_tel;

		@Override
		public String toString() {
			return "Franchise{" +
					"franchise_xid='" + franchise_xid + '\'' +
					", franchise_name='" + franchise_name + '\'' +
					", franchise_site_url='" + franchise_site_url + '\'' +
					", franchise_thumb_url='" + franchise_thumb_url + '\'' +
					", saving_rate='" + saving_rate + '\'' +
					", address='" + address + '\'' +
					", distance='" + distance + '\'' +
					", favorite_yn='" + favorite_yn + '\'' +
					", franchise_tel='" + franchise_tel + '\'' +
					'}';
		}
	}
}
