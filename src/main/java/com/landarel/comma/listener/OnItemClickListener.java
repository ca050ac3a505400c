/*
 * Callback that reports a click on a view at a given list position.
 */
package com.landarel.comma.listener;

import android.view.View;

public interface OnItemClickListener {
    public void onItemClick(View view, int position);
}
