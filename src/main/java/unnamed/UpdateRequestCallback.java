package unnamed;

import android.os.Binder;

/** Binder the update service answers an update request on. */
public class UpdateRequestCallback extends Binder {
}
