// Stand-in for Firebase's data-transport registrar (not served): builds the transport factories.
package com.google.firebase.datatransport;

import android.content.Context;

import unnamed.DependencyContainer;

public class TransportRegistrar {
    /** A transport factory for one backend, bound to the app context. */
    public static final class Factory {
        public final Context context;
        public final String backend;

        Factory(Context context, String backend) {
            this.context = context;
            this.backend = backend;
        }
    }

    public static Object transportFactory(DependencyContainer container) {
        return new Factory((Context) container.get(Context.class), "cct");
    }

    public static Object legacyTransportFactory(DependencyContainer container) {
        return new Factory((Context) container.get(Context.class), "cct-legacy");
    }

    public static Object defaultTransportFactory(DependencyContainer container) {
        return new Factory((Context) container.get(Context.class), "cct-default");
    }
}
