/*
 * Gives the home screen's views typed, final fields, so callers reach them without lookups. The
 * constructor passes the root to the base binding together with null and 0. It then stores each
 * view it is given unchanged and checks none of them for null, so a missing view stays null in its
 * field.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.briverix.jellyvpn.view.ConnectionHubButton;

/** Binding of the home screen. */
public abstract class MainBinding extends ViewBindingBase {
    /**
     * Typed as the project's HomeDrawerLayout, so drawer calls need no cast.
     */
    public final HomeDrawerLayout drawerLayout;
    public final View menuButton;
    public final TextView statusText;
    public final TextView serverText;
    public final ConnectionHubButton connectionHub;
    public final TextView quotaText;
    public final TextView timerText;
    public final Button connectButton;
    public final View detailsButton;
    /**
     * The two ad slots are FrameLayouts, containers that a loaded ad view can be added into as a
     * child.
     */
    public final FrameLayout nativeAdTop;
    public final FrameLayout nativeAdBottom;
    /**
     * Navigation entries are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    public final View navServers;
    public final View navSettings;
    public final View navIpInfo;
    public final View navSpeedTest;
    public final View navRate;

    protected MainBinding(View root, HomeDrawerLayout drawerLayout, View menuButton, TextView statusText, TextView serverText, ConnectionHubButton connectionHub,
            TextView quotaText, TextView timerText, Button connectButton, View detailsButton, FrameLayout nativeAdTop, FrameLayout nativeAdBottom,
            View navServers, View navSettings, View navIpInfo, View navSpeedTest, View navRate) {
        super(null, root, 0);
        this.drawerLayout = drawerLayout;
        this.menuButton = menuButton;
        this.statusText = statusText;
        this.serverText = serverText;
        this.connectionHub = connectionHub;
        this.quotaText = quotaText;
        this.timerText = timerText;
        this.connectButton = connectButton;
        this.detailsButton = detailsButton;
        this.nativeAdTop = nativeAdTop;
        this.nativeAdBottom = nativeAdBottom;
        this.navServers = navServers;
        this.navSettings = navSettings;
        this.navIpInfo = navIpInfo;
        this.navSpeedTest = navSpeedTest;
        this.navRate = navRate;
    }
}
