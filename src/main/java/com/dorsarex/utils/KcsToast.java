package com.dorsarex.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for messages to the user.
 */
public class KcsToast {

    public static void i(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
