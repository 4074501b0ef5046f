package com.drarevia.vegan.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarevia.vegan.R;

import butterknife.ButterKnife;

/**
 * Shows one web page. Extras: "titleContent" (title bar text) and "WEB_RUL" (the URL; the key is
 * spelled so by the callers). Links open inside the same WebView.
 */
public class SimpleWebActivity extends BaseActivity {

    public static final String TITLE_CONTENT = "titleContent";
    public static final String WEB_RUL = "WEB_RUL";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_web);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra(TITLE_CONTENT);
        setTitle(title == null ? "" : title);
        hideImageMore();

        webView = (WebView) findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        String url = getIntent().getStringExtra(WEB_RUL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
