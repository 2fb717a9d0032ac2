// Stand-in for Glide (the code calls members real Glide lacks): decodes content Uris off the main thread with the ContentResolver.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.GlideRequests;

public class Glide {
    private static volatile Glide instance;
    public final Context context;
    public final RequestManagerRetriever requestManagerRetriever;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "glide-source");
        thread.setDaemon(true);
        return thread;
    });
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    Glide(Context context) {
        this.context = context;
        this.requestManagerRetriever = new RequestManagerRetriever(this);
    }

    public static Glide get(Context context) {
        if (instance == null) {
            synchronized (Glide.class) {
                if (instance == null) {
                    instance = new Glide(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    /** Hands out the request manager of an activity. */
    public static final class RequestManagerRetriever {
        public final Glide glide;

        RequestManagerRetriever(Glide glide) {
            this.glide = glide;
        }

        /**
         * Builds a new GlideRequests on every call, with no tie to the activity's lifecycle. Real
         * Glide's retriever hands back one request manager per activity, bound to that activity's
         * lifecycle.
         */
        public GlideRequests get(Activity activity) {
            return new GlideRequests(glide, activity);
        }
    }
}
