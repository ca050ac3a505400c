// Stand-in for Kakao SDK v1's UserAccount: the Kakao account's e-mail and profile.
package com.kakao.usermgmt.response.model;

public class UserAccount {

    private final String email;
    private final Profile profile;

    public UserAccount(String email, Profile profile) {
        this.email = email;
        this.profile = profile;
    }

    public String getEmail() {
        return email;
    }

    public Profile getProfile() {
        return profile;
    }
}
