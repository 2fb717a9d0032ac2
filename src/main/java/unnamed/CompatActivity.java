package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * AppCompat base of the app's activities; listeners added before onCreate run once the context is
 * attached, just before the activity is created.
 */
public abstract class CompatActivity extends AppCompatActivity {
    private final ArrayList<CompatContextListener> contextListeners = new ArrayList<>();

    public final void addContextListener(CompatContextListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        for (CompatContextListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(bundle);
    }
}
