/*
 * Holds a single String flag, user_auth_pwd_yn, read from JSON by Gson; it is null when the key is
 * missing.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class GetUserAuthPwdData{

	@SerializedName("user_auth_pwd_yn")
	public String user_auth_pwd_yn;

	@Override
 	public String toString(){
		return 
			"GetUserAuthPwdData{" + 
			"user_auth_pwd_yn='" + user_auth_pwd_yn + '\'' + 
			"}";
		}
}
