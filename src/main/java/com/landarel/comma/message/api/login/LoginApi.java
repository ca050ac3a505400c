/*
 * Builds a POST request to /login whose body map holds the data key, password, company id, id and
 * email, and registers LoginData as the class the response is read into.
 */
package com.landarel.comma.message.api.login;

import android.content.Context;

import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.model.LoginData;

import java.util.HashMap;

/**
 * 채팅 서버 로그인
 * */
public class LoginApi extends BaseHttpRequest<LoginData>
{
  private static final String PATH = "/login";

  public LoginApi(
      final Context context, final String dataKey, final String password, final String companyId, final String id, final String email) {
    super(context, PATH, "POST");

    // Double-brace initialisation creates an anonymous HashMap subclass, and any null argument is
    // stored as a null value.
    reqObject = new HashMap<String, Object>() {{
      put("dataKey", dataKey);
      put("password", password);
      put("companyId", companyId);
      put("id", id);
      put("email", email);
    }};

    registClassType(LoginData.class);
  }

}
