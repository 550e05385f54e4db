/*
 * Shows either the privacy policy or the terms and conditions page in a WebView, chosen by a
 * boolean intent extra read in init. onCreate inflates the binding, then init configures and loads
 * the WebView, and setListeners wires the back image. The inner WebViewClient swaps a progress
 * indicator and the WebView while each page loads. onBackPressed walks the WebView's history
 * before leaving the screen.
 */
package com.dorsarex.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dorsarex.R;
import com.dorsarex.databinding.ActTermsAndConditionsBinding;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.io.File;

public class ActTermsAndConditions extends AppCompatActivity {

    /**
     * Set in onCreate before init runs. Every later view access, including the WebViewClient
     * callbacks, goes through it.
     */
    private ActTermsAndConditionsBinding mBinding;
    ActTermsAndConditions mActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_terms_and_conditions);
        mActivity = ActTermsAndConditions.this;
        init();
        setListeners();
    }


    private void init() {
        // getExtras() is used directly, so the caller must start this screen with extras attached.
        // A missing flag reads as false and selects the terms page.
        boolean isPrivacyPolicy=getIntent().getExtras().getBoolean((CV.INTENT_IS_PRIVACY_POLICY));
        String strURL;
        if(isPrivacyPolicy)
        {
            strURL = "https://mobileapi.app.example/EmailTemplate/PrivacyPolicy.html";
        }
        else
        {
             strURL = "https://mobileapi.app.example/EmailTemplate/TermsAndConditions.html";
        }
        mBinding.tAndCWebView.getSettings().setJavaScriptEnabled(true);
        mBinding.tAndCWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mBinding.tAndCWebView.getSettings().setAllowFileAccessFromFileURLs(false);

        mBinding.tAndCWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        mBinding.tAndCWebView.getSettings().setPluginState(WebSettings.PluginState.ON);

        // The client is attached before loadUrl, so the very first load already triggers the
        // progress toggle in onPageStarted.
        mBinding.tAndCWebView.setWebViewClient(new MyWebViewClient());
        mBinding.tAndCWebView.loadUrl(strURL);
    }

    private void setListeners() {
        mBinding.tAndCImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CM.finishActivity(mActivity);
            }
        });
    }

    private void downloadPDF() {
        File file = new File("/sdcard/example.pdf");
        if (file.exists()) {
            Uri path = Uri.fromFile(file);
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setDataAndType(path, "application/pdf");
            pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            try {
                startActivity(pdfIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(mActivity, "No Application Available to View PDF", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Open followed links through the online document viewer
            view.loadUrl("https://docs.google.com/viewer?url="+Uri.encode(url));
            // Returning true means the WebView does not load the followed URL itself. Only the
            // viewer address built above, with the original URL encoded as a query value, is
            // loaded.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // While a page loads, the WebView is hidden and the progress view shown.
            // onPageFinished reverses both, so each navigation repeats the swap.
            mBinding.tAndCProgress.setVisibility(View.VISIBLE);
            mBinding.tAndCWebView.setVisibility(View.GONE);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mBinding.tAndCProgress.setVisibility(View.GONE);
            mBinding.tAndCWebView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages reached by followed links. It only leaves the activity
        // once the WebView has no history left.
        if (mBinding.tAndCWebView.canGoBack())
            mBinding.tAndCWebView.goBack();
        else
            super.onBackPressed();

    }
}
