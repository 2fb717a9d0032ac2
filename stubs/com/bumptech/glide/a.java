// Stand-in for Glide's entry class under its short name: a(Context) is Glide.get, w its request manager retriever.
package com.bumptech.glide;

import android.content.Context;

public final class a {
    public final Glide.RequestManagerRetriever w;

    private a(Glide glide) {
        this.w = glide.requestManagerRetriever;
    }

    public static a a(Context context) {
        return new a(Glide.get(context));
    }
}
