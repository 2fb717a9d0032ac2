package unnamed;

import android.content.Intent;
import android.os.Bundle;

/** What to open: a ready intent, or a url with optional type, package, class and flags. */
public final class LauncherOverlay {
    public Intent intent;
    public boolean viaUri;
    public Bundle extras;
    public String url;
    public String mimeType;
    public String packageName;
    public String className;
    public String flags;
}
