/*
 * Carries a social-login profile of nine string fields and passes it between Android components as
 * a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Identity rests on provider and id
 * alone: equals, hashCode and isEmpty all look only at those two fields, so two profiles that
 * differ only in name, email or phone count as equal.
 */
package com.landarel.comma.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

public class SnsUserProfile implements Parcelable {
    private String provider = "";
    private String id = "";
    private String name = "";
    private String photoUrl = "";
    private String email = "";
    private String password = "";
    private String snsEmail = "";
    private String phoneNumber = "";
    private String nationCode = "";

    /**
     * Reads the nine strings in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field on one side without the other shifts every later value into the wrong
     * field.
     */
    protected SnsUserProfile(Parcel in) {
        provider = in.readString();
        id = in.readString();
        name = in.readString();
        photoUrl = in.readString();
        email = in.readString();
        password = in.readString();
        snsEmail = in.readString();
        phoneNumber = in.readString();
        nationCode = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<SnsUserProfile> CREATOR = new Creator<SnsUserProfile>() {
        @Override
        public SnsUserProfile createFromParcel(Parcel in) {
            return new SnsUserProfile(in);
        }

        @Override
        public SnsUserProfile[] newArray(int size) {
            return new SnsUserProfile[size];
        }
    };

    /**
     * Leaves snsEmail, phoneNumber and nationCode at their empty-string defaults.
     */
    public SnsUserProfile(String provider, String id, String name, String photoUrl, String email, String password) {
        this.provider = provider;
        this.id = id;
        this.name = name;
        this.photoUrl = photoUrl;
        this.email = email;
        this.password = password;
    }

    /**
     * Copies email into snsEmail as well and sets password to an empty string, so a profile built
     * this way starts with both email fields equal.
     */
    public SnsUserProfile(String provider, String id, String name, String photoUrl, String email) {
        this.provider = provider;
        this.id = id;
        this.name = name;
        this.photoUrl = photoUrl;
        this.email = email;
        this.password = "";
        this.snsEmail = email;
    }

    @Override
    public String toString() {
        return "SnsUserProfile{" +
                "provider='" + provider + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", email='" + email + '\'' +
                ", password='" + password + '\'' +
                ", snsEmail='" + snsEmail + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", nationCode='" + nationCode + '\'' +
                '}';
    }

    public String getProvider() {
        return provider;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSnsEmail() {
        return snsEmail;
    }

    public void setSnsEmail(String snsEmail) {
        this.snsEmail = snsEmail;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(provider);
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(photoUrl);
        parcel.writeString(email);
        parcel.writeString(password);
        parcel.writeString(snsEmail);
        parcel.writeString(phoneNumber);
        parcel.writeString(nationCode);
    }

    /**
     * True when provider or id is null or empty, the same two fields equals compares; for example,
     * a provider of "p" with an id of "" counts as empty.
     */
    public boolean isEmpty() {
        if (TextUtils.isEmpty(provider) || TextUtils.isEmpty(id)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        // Compares only provider and id with Objects.equals, which treats two nulls as equal;
        // using getClass rather than instanceof means a subclass instance never equals a base
        // instance.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SnsUserProfile that = (SnsUserProfile) o;
        return Objects.equals(this.provider, that.provider)&&
                Objects.equals(this.id, that.id);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, keeping equal profiles consistent; changing
        // either field while the object is a HashMap key or HashSet member makes the entry
        // unreachable.
        return Objects.hash(provider, id);
    }
}
