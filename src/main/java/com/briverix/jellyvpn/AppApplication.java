/*
 * Publishes the running application through a static field when it is created, then runs two
 * startup initializers in that order.
 */
package com.briverix.jellyvpn;

import android.app.Application;

import unnamed.ResultUtils;
import unnamed.StartupInitializer;

public final class AppApplication extends Application {
    public static AppApplication instance;

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        instance = this;
        ResultUtils.initialize();
        StartupInitializer.initialize(this);
    }
}
