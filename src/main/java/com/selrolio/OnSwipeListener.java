/*
 * Reports a swipe on a KcsSwipeLayout item along with its list position, and a single tap on an
 * item.
 */
package com.selrolio;

import com.pelletix.KcsSwipeLayout;

public interface OnSwipeListener {
    void onSwipe(KcsSwipeLayout recyclerViewItem, int position);

    void onSingleTap(KcsSwipeLayout recyclerViewItem);
}
