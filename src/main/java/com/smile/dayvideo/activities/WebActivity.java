/*
 * Shows the web page whose address comes from the launching intent extra "url" in a WebView with
 * JavaScript and DOM storage turned on. Page progress drives a progress bar and hides the title
 * row once loading completes. The page's own title replaces the app name in the bar. Closing the
 * screen posts WEB_PAGE_CLOSED on EventBus.
 */
package com.smile.dayvideo.activities;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;

import unnamed.EventNames;
import org.greenrobot.eventbus.EventBus;

public class WebActivity extends BaseActivity {


    public ImageView ivBack;
    public WebView webView;
    public ProgressBar progressBar;
    public LinearLayout llTitle;

    public String url="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        setTitleBar(false, View.VISIBLE, R.string.app_name, 0, View.GONE);
        url=getIntent().getStringExtra("url");
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                    // The row is hidden at 100, and no code in this class makes it visible again,
                    // so later navigations leave it hidden.
                    if (progress == 100) {
                        llTitle.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty or null title keeps the app name set in initView.
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.loadUrl(url);
    }

    @Override
    public void initData() {
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy on every destroy of this screen, so subscribers learn that
        // the page was closed.
        EventBus.getDefault().post(EventNames.WEB_PAGE_CLOSED);
    }
}
