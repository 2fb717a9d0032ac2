package unnamed;

import com.briverix.jellyvpn.page.setting.BrowserActivity;

/** The browser's extras: kind 0 the title ("browser_title"), kind 1 the URL ("browser_url"); missing gives "". */
public final class BrowserLazyProvider implements ActionSupplier {
    public final BrowserActivity activity;
    public final int kind;

    public BrowserLazyProvider(BrowserActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        String value = activity.getIntent().getStringExtra(kind == 0 ? "browser_title" : "browser_url");
        return value == null ? "" : value;
    }
}
