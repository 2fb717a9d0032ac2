/*
 * Drives the browser screen's progress bar from the WebView's load progress.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.briverix.jellyvpn.page.setting.BrowserActivity;

/** Shows the page's loading progress and hides the bar once loaded. */
public final class BrowserChromeClient extends WebChromeClient {
    public final BrowserActivity activity;

    public BrowserChromeClient(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        ProgressBar bar = ((ActivityBrowserBinding) activity.getBinding()).progressBar;
        bar.setProgress(newProgress);
        // Progress runs from 0 to 100: at 45 the bar shows 45, and at 100 it is hidden until a
        // later load reports less.
        bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }
}
