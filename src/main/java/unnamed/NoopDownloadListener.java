package unnamed;

import android.webkit.DownloadListener;

public final class NoopDownloadListener implements DownloadListener {
    /**
     * It is stateless, so one shared instance serves every web view.
     */
    public static final NoopDownloadListener INSTANCE = new NoopDownloadListener();

    // Downloads started from the web view are ignored.
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
    }
}
