/*
 * Wraps a list of FranchiseNews items with an int total_count; a missing count reads as 0 and a
 * missing list as null.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FranchiseNewsData{

	@SerializedName("total_count")
	public int total_count;

	@SerializedName("list")
	public ArrayList<FranchiseNews> list;

	@Override
 	public String toString(){
		return 
			"FranchiseNewsData{" + 
			"total_count=" + total_count + 
			", list=" + list + 
			"}";
		}
}
