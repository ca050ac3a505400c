/*
 * Plain holder pairing an icon URL with a display name.
 */
package com.landarel.comma.activity.channel;

public class CommaChannelCategoryItem {
    public String iconUrl;
    public String name;

    public CommaChannelCategoryItem(String iconUrl, String name) {
        this.iconUrl = iconUrl;
        this.name = name;
    }
}
