package ir.lanmerel.capoot.webengine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets up a WebView for the app's HTML pages and reports its loading through a WebListener.
 */
public class WebEngine {

    // Pages reference the bundled font as file:///android_asset/fonts/...
    private static final String ASSET_BASE_URL = "file:///android_asset/";

    private final WebView webView;

    public WebEngine(WebView webView, Activity activity) {
        this.webView = webView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // The asset base URL must be able to read the font file
        settings.setAllowFileAccess(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    public void initListeners(final WebListener webListener) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webListener.onStart();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webListener.onLoaded();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed page counts, not one of its images or scripts
                if (request.isForMainFrame())
                    webListener.onNetworkError();
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Before API 23 only this form is called, and only for the main page
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M)
                    webListener.onNetworkError();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                webListener.onProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                webListener.onPageTitle(title);
            }
        });
    }

    public void loadHtml(String html) {
        webView.loadDataWithBaseURL(ASSET_BASE_URL, html, "text/html", "utf-8", null);
    }
}
