/*
 * Builds its whole view in the constructor, so a caller only creates the dialog with a message and
 * a cancel flag and then shows it.
 */
package com.dorsarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Borderless busy dialog: a spinning progress bar with the message under it. An empty message
 * shows the spinner alone.
 */
public class KcsProgressDialog extends Dialog {

    public KcsProgressDialog(Context context, String message, boolean cancelable) {
        super(context);
        // The title feature must be requested before setContentView below, or the window rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the spinner and the white text visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            content.addView(text);
        }
        setContentView(content);
        // One flag governs both the back key and a touch outside the dialog.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }
}
