/*
 * Supplies signals as futures. config is loaded once at construction from the context and the
 * current SDK version. fetchSignals returns an already-completed future holding
 * SignalDefaults.EMPTY when the skipSignals flag is set, and otherwise one holding a SignalFetcher
 * built on this provider.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import org.json.JSONObject;

/**
 * Signal source backed by a JSON object built when it is created.
 */
public final class SignalProvider implements SignalSource {

   public final JSONObject config;

   public SignalProvider(Context context) {
      super();
      this.config = ConfigLoader.loadConfig(context, AdSdkVersion.current());
   }

   @Override
   public final ListenableFuture fetchSignals() {
      LongKey key = Keys.skipSignals;
      SdkContext flags = Settings.sdk;
      Object value = flags.flags.get(key);
      // The flag is unboxed directly, so a missing or null entry throws NullPointerException.
      boolean shouldSkip = ((Boolean) value).booleanValue();
      
      if(shouldSkip) {
         return Tasks.immediateFuture(SignalDefaults.EMPTY);
      }

      SignalFetcher transformer = new SignalFetcher(2, this);
      ListenableFuture result = Tasks.immediateFuture(transformer);
      return result;
   }

   @Override
   public final int getVersion() {
      return 46;
   }
}
