package unnamed;

import com.briverix.jellyvpn.page.setting.ProxySettingsActivity;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 makes the proxy settings store, 1 the smart routing state, 2 reads the control access
 * token (null when there is none).
 */
public final class ProxyLazyFactory implements Function0<Object> {
    private final ProxySettingsActivity activity;
    private final int kind;

    public ProxyLazyFactory(ProxySettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new AppSettings(activity);
            case 1:
                return new SmartProxyState(activity);
            default:
                String token = AppComponent.INSTANCE.get(activity).getTopicsBackend().getState().optString("access_token");
                return token.isEmpty() ? null : token;
        }
    }
}
