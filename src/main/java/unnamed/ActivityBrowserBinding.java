/*
 * Holds the browser screen's WebView and its loading ProgressBar, both found by id in the root.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.briverix.jellyvpn.R;

/** Binding of activity_browser: the page and its loading bar. */
public final class ActivityBrowserBinding extends ViewBindingBase {
    public final WebView webView;
    public final ProgressBar progressBar;

    public ActivityBrowserBinding(View root) {
        super(null, root, 0);
        webView = root.findViewById(R.id.web_view);
        progressBar = root.findViewById(R.id.progress_bar);
    }
}
