/*
 * Decides for each navigation whether the WebView loads the URL itself or hands it to another app
 * through ACTION_VIEW.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps web and file pages in the WebView and hands other schemes (mailto:, market:) to the system. */
public final class BrowserWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme)) {
            // Returning false lets the WebView load the page itself.
            return false;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Returning true keeps the WebView on its current page, even when no app can open the link
        // and the error is only printed.
        return true;
    }
}
