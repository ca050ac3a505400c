/*
 * Callback interface for asking the owner of a channel list to refresh.
 */
package com.landarel.comma.activity.channel;

public interface ChannelRegisterListener {
    void forceUpdate();
}
