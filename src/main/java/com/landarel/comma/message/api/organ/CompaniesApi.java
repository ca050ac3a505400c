/*
 * Builds a GET request to /companies with no path arguments, and uses an anonymous TypeReference
 * to keep the generic List<OrganData> type, which a class literal would lose to erasure.
 */
package com.landarel.comma.message.api.organ;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.model.OrganData;

import java.util.List;

/**
 * 조직도 정보 요청
 * */
public class CompaniesApi extends BaseHttpRequest<List<OrganData>>
{
  private static final String PATH = "/companies";

  public CompaniesApi(final Context context) {
    super(context, PATH, new String[0], "GET");

    registTypeRef(new TypeReference<List<OrganData>>(){});
  }

}
