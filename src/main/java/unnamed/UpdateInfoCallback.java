package unnamed;

import android.os.Binder;

/** Binder the update service answers an update-info request on. */
public class UpdateInfoCallback extends Binder {
}
