/*
 * Click callback that passes the clicked view together with a dialog's OK and cancel text views.
 */
package com.selrolio;

import android.view.View;

import com.pelletix.KcsTextView;

public interface OnCommondialogListener {
    void OnClickListener(View view,KcsTextView okButton,KcsTextView cancelButton);
}
