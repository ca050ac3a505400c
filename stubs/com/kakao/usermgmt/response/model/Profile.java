// Stand-in for Kakao SDK v1's Profile: nickname and profile pictures of a Kakao account.
package com.kakao.usermgmt.response.model;

public class Profile {

    private final String nickname;
    private final String thumbnailImageUrl;
    private final String profileImageUrl;

    public Profile(String nickname, String thumbnailImageUrl, String profileImageUrl) {
        this.nickname = nickname;
        this.thumbnailImageUrl = thumbnailImageUrl;
        this.profileImageUrl = profileImageUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }
}
