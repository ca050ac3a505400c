// Stand-in for the Facebook SDK's AccessToken: the signed-in user's access, here just the user id.
package com.facebook;

public class AccessToken {

    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
