package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The reward flow's store: the control client that keeps reward intents, and consent preferences. */
public final class ConsentStorage {
    public final Object target;
    public final SharedPreferences prefs;

    public ConsentStorage(Context context) {
        this.target = AppComponent.INSTANCE.get(context).getTopicsBackend();
        this.prefs = context.getApplicationContext().getSharedPreferences("consent_info", Context.MODE_PRIVATE);
    }
}
