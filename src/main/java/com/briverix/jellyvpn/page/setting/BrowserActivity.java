/*
 * Shows a web page in a WebView under the app toolbar. The title uses urlLazy's value and falls
 * back to defaultUrlLazy when that is empty. The page loaded is defaultUrlLazy's value, and
 * nothing loads when that value is empty. The WebView is set up with pinch zoom, wide-viewport
 * fitting, fixed text zoom and custom client and chrome callbacks before any load starts.
 */
package com.briverix.jellyvpn.page.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.briverix.jellyvpn.R;

import unnamed.BaseToolbarActivity;
import unnamed.ActivityBrowserBinding;
import unnamed.BrowserChromeClient;
import unnamed.BrowserLazyProvider;
import unnamed.BrowserWebViewClient;
import unnamed.LocalizedActivity;
import unnamed.LazyHolder;

public final class BrowserActivity extends BaseToolbarActivity {
    public final LazyHolder urlLazy = new LazyHolder(new BrowserLazyProvider(this, 0));
    public final LazyHolder defaultUrlLazy = new LazyHolder(new BrowserLazyProvider(this, 1));
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public BrowserActivity() {
        super(R.layout.activity_browser);
    }

    @Override
    public final void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        LocalizedActivity.setInsetsListener(getToolbar(), false);
        if (((String) urlLazy.getValue()).length() > 0) {
            setTitle((String) urlLazy.getValue());
        } else {
            setTitle((String) defaultUrlLazy.getValue());
        }
        WebView webView = ((ActivityBrowserBinding) getBinding()).webView;
        // 0 is SCROLLBARS_INSIDE_OVERLAY, so the vertical bar is drawn over the content and takes
        // no width from it.
        webView.setScrollBarStyle(0);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        BrowserWebViewClient browserWebViewClient = new BrowserWebViewClient();
        BrowserChromeClient browserChromeClient = new BrowserChromeClient(this);
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDefaultTextEncodingName("utf-8");
        setting.setNeedInitialFocus(true);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        setting.setDisplayZoomControls(false);
        setting.setSupportMultipleWindows(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport together with overview mode shows pages zoomed out to fit the screen width
        // when they first open.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setTextZoom(100);
        setting.setDefaultFontSize(16);
        setting.setMinimumFontSize(12);
        setting.setDatabaseEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setGeolocationEnabled(false);
        setting.setMixedContentMode(0);
        // 2 is View.LAYER_TYPE_HARDWARE, so the WebView draws into a hardware layer.
        webView.setLayerType(2, null);
        setting.setLoadsImagesAutomatically(true);
        setting.setBlockNetworkImage(false);
        setting.setAllowFileAccess(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Both clients are attached after all settings and before loading, so the first navigation
        // already goes through them.
        webView.setWebViewClient(browserWebViewClient);
        webView.setWebChromeClient(browserChromeClient);
        // An empty default URL leaves the WebView blank, with only the title set.
        if (TextUtils.isEmpty((String) defaultUrlLazy.getValue())) {
            return;
        }
        ((ActivityBrowserBinding) getBinding()).webView.loadUrl((String) defaultUrlLazy.getValue());
    }
}
