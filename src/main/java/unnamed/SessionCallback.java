package unnamed;

import android.os.Binder;

/** Binder the service calls back on about the session. */
public class SessionCallback extends Binder {
}
