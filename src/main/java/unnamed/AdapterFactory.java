/*
 * Creates adapter objects from dependencies the factory holds once. Mediation and RTB adapters are
 * built by reflection from a class name through a no-argument constructor.
 * createAdapter(AdapterRequest, Listener) maps the request's format to a CodecType and gives each
 * new Adapter the same context, pool, executor, task runner and time provider. Each Adapter also
 * gets a fresh Timings built from two values in Settings.INSTANCE. The ClientApi is created once
 * in the constructor and shared by every Adapter this factory makes.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.ClientApi;

import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class AdapterFactory {
    public final Context context;
    public final AdSdkVersion config;
    public final ScheduledExecutorService executor;
    public final TaskRunner taskRunner;
    public final ClientApi clientApi;
    public final TimeProvider timeProvider;
    public final Pool pool;
    public final Registry registry;
    public final Logger logger;

    /**
     * Stores sdkVersion as config, and createAdapter reads only its version field; the ClientApi
     * is built here rather than passed in.
     */
    public AdapterFactory(Context context, AdSdkVersion sdkVersion, ScheduledExecutorService executor, TaskRunner taskRunner, Pool pool, TimeProvider timeProvider, Registry registry, Logger sink) {
        this.context = context;
        this.config = sdkVersion;
        this.executor = executor;
        this.taskRunner = taskRunner;
        this.clientApi = new ClientApi();
        this.timeProvider = timeProvider;
        this.pool = pool;
        this.registry = registry;
        this.logger = sink;
    }

    /** Instantiates the named mediation adapter class; null when it is not in the app. */
    public final MediationAdapter createAdapter(String className, JSONObject settings) {
        try {
            // The class needs a reachable no-argument constructor; any reflective failure,
            // including a constructor that throws, makes the result null.
            return new MediationAdapter(Class.forName(className).getDeclaredConstructor().newInstance(), settings);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * A missing or unconstructible class is reported as a RemoteException carrying the class name,
     * not as a null result.
     */
    public final RtbAdapter createRtbAdapter(String className) throws RemoteException {
        try {
            return new RtbAdapter(Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RemoteException(className);
        }
    }

    /**
     * Each call builds a new Timings, so every Adapter gets its own; the two Long values are read
     * from the settings map by key and passed on without a null check.
     */
    public final Timings createTimings() {
        LongKey longKey = Keys.TIMINGS_FIRST;
        Settings settings = Settings.INSTANCE;
        return new Timings((Long) settings.values.get(longKey), (Long) settings.values.get(Keys.TIMINGS_SECOND), this.timeProvider, this.logger);
    }

    public final Adapter createAdapter(AdapterRequest adapterRequest, Listener callback) {
        CodecType type = CodecType.fromValue(adapterRequest.format);
        if (type == null) {
            return null;
        }
        // Dispatch goes by the enum's ordinal, so reordering the CodecType constants changes which
        // formats get an adapter. Ordinals 1 and 2 pass themselves as the last argument, ordinal 5
        // passes 0, and every other ordinal yields null, the same as an unknown format.
        switch (type.ordinal()) {
            case 1:
                return new Adapter(this.clientApi, this.context, this.config.version, this.pool, adapterRequest, callback, this.executor, this.taskRunner, createTimings(), this.timeProvider, 1);
            case 2:
                return new Adapter(this.clientApi, this.context, this.config.version, this.pool, adapterRequest, callback, this.executor, this.taskRunner, createTimings(), this.timeProvider, 2);
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            default:
                return null;
            case 5:
                return new Adapter(this.clientApi, this.context, this.config.version, this.pool, adapterRequest, callback, this.executor, this.taskRunner, createTimings(), this.timeProvider, 0);
        }
    }
}
