package unnamed;

import com.briverix.jellyvpn.page.home.ServerListActivity;

import kotlin.jvm.functions.Function0;

/** Kind 0 makes the server repository, any other kind gives the app's VPN engine. */
public final class ServerListLazyProvider implements Function0<Object> {
    private final ServerListActivity activity;
    private final int kind;

    public ServerListLazyProvider(ServerListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? new ServerRepository(activity) : AppComponent.INSTANCE.get(activity);
    }
}
