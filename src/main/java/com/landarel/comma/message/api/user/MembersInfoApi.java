/*
 * Builds a GET request for one member's info, passing the data key as the single argument for the
 * one %s slot in PATH and typing the response as MemberInfoData.
 */
package com.landarel.comma.message.api.user;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.model.MemberInfoData;
import com.landarel.comma.utils.Preferences;

/**
 * 사용자 정보 요청
 * */
public class MembersInfoApi extends BaseHttpRequest<MemberInfoData>
{
  private static final String PATH = "/members/%s";

  public MembersInfoApi(final Context context, final String dataKey) {
    super(context, PATH, new String[] { dataKey }, "GET");
    // The stored authorization value is concatenated here, so a later change to it does not affect
    // this request.
    addHeader("Authorization", "Basic " + Preferences.getAuthorization());
    registTypeRef(new TypeReference<MemberInfoData>(){});
  }

}
