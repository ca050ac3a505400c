/*
 * Holds a private MutableLiveData for a category id string; it starts with no value set.
 */
package com.landarel.comma.network.channel;

import androidx.lifecycle.MutableLiveData;

public class CommaChannelRepository {
    private MutableLiveData<String> categoryId = new MutableLiveData<>();

    public void loadCategories() {

    }
}
