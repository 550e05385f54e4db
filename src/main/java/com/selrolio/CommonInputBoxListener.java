/*
 * Callback for a view click that also receives the dialog's OK and cancel text views and its
 * description edit field.
 */
package com.selrolio;

import android.view.View;

import com.pelletix.KcsEditText;
import com.pelletix.KcsTextView;

public interface CommonInputBoxListener {
    void onClick(View view, KcsTextView oKButton, KcsTextView cancelButton, KcsEditText descriptionEditText);
}
