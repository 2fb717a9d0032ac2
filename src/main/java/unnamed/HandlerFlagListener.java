/*
 * Forwards each enabled-state change to the host's Handler as message 1 carrying a boxed Boolean,
 * so the change is handled on that handler's thread.
 */
package unnamed;

import android.os.Handler;

public final class HandlerFlagListener implements EnabledListener {
    public final HandlerHost host;

    public HandlerFlagListener(HandlerHost host) {
        this.host = host;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        Handler handler = this.host.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(enabled)));
    }
}
