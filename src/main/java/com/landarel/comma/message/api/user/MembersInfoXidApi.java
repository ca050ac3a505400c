/*
 * Builds a GET request for one member's info by xid, passing the xid as the single argument for
 * the one %s slot in PATH and typing the response as MemberInfoData.
 */
package com.landarel.comma.message.api.user;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.model.MemberInfoData;
import com.landarel.comma.utils.Preferences;

/**
 * xid로 사용자 정보를 요청
 * */
public class MembersInfoXidApi extends BaseHttpRequest<MemberInfoData>
{
  private static final String PATH = "/members/xid/%s";

  public MembersInfoXidApi(final Context context, final String xid) {
    super(context, PATH, new String[] { xid }, "GET");
    // The stored authorization value is concatenated here, so a later change to it does not affect
    // this request.
    addHeader("Authorization", "Basic " + Preferences.getAuthorization());
    registTypeRef(new TypeReference<MemberInfoData>(){});
  }

}
