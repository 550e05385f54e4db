/*
 * Gives subclasses one progress dialog, a shared validation dialog field, and readers for saved
 * user values. showKcsDialog always swaps any existing progress dialog for a new one on the UI
 * thread, and dismissKcsDialog closes it and drops it, so the two calls should be paired.
 */
package com.dorsarex.activity;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;

import com.dorsarex.R;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsProgressDialog;

public class BaseActivity extends AppCompatActivity
{
    private KcsProgressDialog kcsDialog;
    public Dialog validationMsgdialog;

    public void showKcsDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Returns without showing anything once the activity is finishing.
                if (isFinishing())
                    return;
                if (kcsDialog != null) {
                    if (kcsDialog.isShowing()) {
                        kcsDialog.dismiss();
                    }
                    kcsDialog = null;
                }

                if (kcsDialog == null) {
                    kcsDialog = new KcsProgressDialog(BaseActivity.this, "", false);
                }

                if (!kcsDialog.isShowing()) {
                    kcsDialog.show();
                }
            }
        });
    }

    public Dialog createDialog() {
        validationMsgdialog = new Dialog(this);
        return validationMsgdialog;
    }

    public void dismissKcsDialog() {

        // Unlike showKcsDialog, this runs on the calling thread, and it is a no-op when no dialog
        // is showing.
        if (isFinishing() && kcsDialog == null)
            return;

        if (kcsDialog != null && kcsDialog.isShowing()) {
            kcsDialog.dismiss();
            kcsDialog = null;
        }
    }

    public void  displayWebserviceOnFailureMsg()
    {
        String validationMessage = getResources().getString(R.string.msg_network_error);
        CM.showMessageForValidation(validationMsgdialog, this, "", validationMessage, true, CV.SHOW_OK, null);
    }

    public String getUserId_2()
    {
        // Uses the same literal key that sign-up writes, and returns "0" when nothing is stored.
        return (String)CM.getSp(this,"SP_USER_ID","0");
    }

    public String getUserToken()
    {
        return (String)CM.getSp(this,"SP_USER_TOKEN","0");
    }


}
