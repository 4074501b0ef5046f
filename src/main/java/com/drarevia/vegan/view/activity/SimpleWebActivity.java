package com.drarevia.vegan.view.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarevia.vegan.R;

import butterknife.ButterKnife;

/**
 * Shows one web page. Extras: "titleContent" (title bar text) and "WEB_RUL" (the URL; the key is
 * spelled so by the callers). Links open inside it.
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

        setTitle(getIntent().getStringExtra(TITLE_CONTENT));
        hideImageMore();

        webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(WEB_RUL));
    }
}
