/*
 * Plain holder for a title, detail text and icon URL.
 */
package com.landarel.comma.activity.channel;

public class CommaChannelListItem {
    public String title;
    public String detail;
    public String iconUrl;

    public CommaChannelListItem(String title, String detail, String iconUrl) {
        this.title = title;
        this.detail = detail;
        this.iconUrl = iconUrl;
    }
}
