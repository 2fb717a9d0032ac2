/*
 * Returns the AppApplication instance as the Context and throws IllegalStateException when called
 * before that instance is set.
 */
package unnamed;

import android.content.Context;

import com.briverix.jellyvpn.AppApplication;

/** The application context, set when AppApplication is created. */
public final class AppContextProvider {
    public static Context getContext() {
        AppApplication application = AppApplication.instance;
        if (application == null) {
            throw new IllegalStateException("AppApplication is not created yet");
        }
        return application;
    }
}
