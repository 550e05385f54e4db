/*
 * Receives the add or new KcsTextView tapped in a top-connection causality row, before that
 * button's own click listener runs.
 */
package com.selrolio;

import com.pelletix.KcsTextView;

public interface OnHorizontalButtonListener {
    void OnClickListener(KcsTextView view);
}
