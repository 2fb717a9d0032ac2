/*
 * Keeps one process-wide factory, created on the first forContext call; later calls return it
 * whatever context they pass. Its function builds a ConsentInformation over a ConsentStorage for
 * the application context and is handed to a LazyProvider.
 */
package unnamed;

import android.content.Context;

/** Hands out the one ConsentInformation of the app. */
public final class ConsentFactory {
    private static ConsentFactory instance;
    public final LazyProvider informationProvider;

    private ConsentFactory(final Context context) {
        this.informationProvider = new LazyProvider(new kotlin.jvm.functions.Function0<Object>() {
            @Override
            public Object invoke() {
                return new ConsentInformation(new ConsentStorage(context));
            }
        });
    }

    public static synchronized ConsentFactory forContext(Context context) {
        if (instance == null) {
            // Uses the application context, so the stored singleton holds no activity.
            instance = new ConsentFactory(context.getApplicationContext());
        }
        return instance;
    }
}
