/*
 * Packs many small one-argument callbacks into a single FunctionOne: settings and server-list
 * actions, language switching, a details dialog, an IP lookup response and a VPN engine command. A
 * constructor pairs a kind number with the object the callback acts on. invoke switches on that
 * kind, casts target and argument, and returns a result or Unit.INSTANCE. Any throwable from a
 * case, checked or not, leaves invoke unchanged through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.briverix.jellyvpn.R;
import com.briverix.jellyvpn.page.home.MainActivity;
import com.briverix.jellyvpn.page.home.ServerListActivity;
import com.briverix.jellyvpn.page.setting.AboutUsActivity;
import com.briverix.jellyvpn.page.setting.FeedbackActivity;
import com.briverix.jellyvpn.page.setting.LanguageActivity;
import com.briverix.jellyvpn.page.setting.ProxySettingsActivity;
import com.briverix.jellyvpn.page.setting.SettingActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * One callback type whose behaviour is chosen by kind. Each case casts target and argument to its own
 * types, so a kind paired with the wrong target fails with ClassCastException.
 */
public final class SwitchCallback implements FunctionOne {
    /**
     * Selects the case in invoke. Values with no case of their own, including negative ones, reach
     * the default branch.
     */
    public final int kind;
    /**
     * The object the chosen case acts on. Its required type depends on kind.
     */
    public final Object target;

    /**
     * Always builds a kind-6 callback around the canceller. The source is not stored.
     */
    public SwitchCallback(Canceller canceller, CancelSource source) {
        kind = 6;
        this.target = canceller;
    }

    // Dispatches to one of several callbacks, selected by kind.
    @Override
    public final Object invoke(Object argument) {
        try {
            switch (this.kind) {
                case 0:
                    // Compares by identity, so a collection that contains itself prints a marker
                    // for that element instead of its own contents. Other elements print through
                    // String.valueOf, which gives "null" for null.
                    return argument == (ItemCollection) this.target ? "(this Collection)" : String.valueOf(argument);

                case 1: {
                    Context context = (FeedbackActivity) this.target;
                    Integer resId = (Integer) argument;
                    // argument must be a non-null Integer resource id, or unboxing throws.
                    return context.getString(resId.intValue());
                }

                case 2: {
                    SessionStore sessionStore = (SessionStore) this.target;
                    // The corruption cause is only logged, not rethrown. A new SessionState, built
                    // from the default provider with null inputs, is returned as the value to use.
                    CorruptionCause corruptionCause = (CorruptionCause) argument;
                    Log.w("FirebaseSessions", "CorruptionException in session data DataStore", corruptionCause);
                    return new SessionState(sessionStore.defaultProvider.create(null), null, null);
                }

                case 3: {
                    Activity activity = (LanguageActivity) this.target;
                    LanguageChange languageChange = (LanguageChange) argument;
                    LanguageManager manager = LanguageManager.INSTANCE;
                    String tag = languageChange.tag;
                    Intent intent = new Intent(activity, MainActivity.class);
                    // Only a tag different from the current language is saved, and it restarts
                    // MainActivity in a fresh task with the back stack cleared. Picking the
                    // current language does nothing. TextUtils.equals treats two nulls as equal.
                    if (!TextUtils.equals(tag, manager.currentLanguage())) {
                        PreferenceDelegate preference = LanguageManager.languagePreference;
                        SharedPreferences.Editor editor = ((SharedPreferences) preference.preferences).edit();
                        editor.putString("saved_language", tag).apply();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    }
                    return Unit.INSTANCE;
                }

                case 4: {
                    MainActivity mainActivity = (MainActivity) this.target;
                    View view = (View) argument;
                    // The details are prepared and the sheet hidden before the dialog is shown.
                    // The dialog is built once and cached in detailsDialog, so later taps reuse
                    // it.
                    mainActivity.prepareDetails();
                    mainActivity.hideSheet();
                    AlertDialog alertDialog = mainActivity.detailsDialog;
                    if (alertDialog == null) {
                        DialogBuilder builder = new DialogBuilder(mainActivity);
                        AlertParams params = (AlertParams) builder.params;
                        params.title = params.context.getText(R.string.vpn_details_show);
                        DetailsBinding detailsBinding = mainActivity.detailsBinding;
                        // The binding must be set before the first tap. Otherwise this throws and
                        // no dialog is cached.
                        if (detailsBinding == null) {
                            Strings2.throwUninitialized("detailsBinding");
                            throw null;
                        }
                        params.view = detailsBinding.root;
                        params.positiveButtonText = params.context.getText(android.R.string.ok);
                        params.positiveButtonListener = null;
                        alertDialog = builder.create();
                        mainActivity.detailsDialog = alertDialog;
                    }
                    // Skips show while the dialog is already visible, so repeated taps do not show
                    // it again.
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    return Unit.INSTANCE;
                }

                case 5:
                    return ((MatchGroupCollection) this.target).group((Integer) argument);

                case 6: {
                    Canceller canceller = (Canceller) this.target;
                    Throwable throwable = (Throwable) argument;
                    // Cancels with a null cause, whatever throwable arrived.
                    canceller.cancel(null);
                    return Unit.INSTANCE;
                }

                case 7: {
                    SpeedTester speedTester = (SpeedTester) this.target;
                    Exchange exchange = (Exchange) argument;
                    ServerInfo result = null;
                    // Reads the lookup response into memory in 1 KiB chunks. The stream is closed
                    // on success and on failure, and a close failure is attached to the original
                    // throwable.
                    InputStream input = exchange.call.getResponse().openStream();
                    byte[] bytes;
                    try {
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = input.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            // Responses larger than 8 KiB are rejected.
                            if (output.size() + read > 8192) {
                                throw new IllegalStateException("DIAGNOSTIC_INVALID_IP");
                            }
                            output.write(buffer, 0, read);
                        }
                        bytes = output.toByteArray();
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            Closeables.closeWithSuppressed(input, th);
                        }
                    }
                    input.close();
                    String text = new String(Objects.requireNonNull(bytes), Charsets.UTF_8);

                    if (text.length() <= 8192) {
                        ConfigParser parser = new ConfigParser(
                                new ResolverTask(new ConfigSource(2, text), new ByteStringBuilder(10)),
                                false,
                                new ByteStringBuilder(13));
                        // Pairs are collected in order, and a repeated key keeps its last value.
                        // The singleton and empty-map swaps below change the map's type but not
                        // what get returns.
                        LinkedHashMap linkedPairs = new LinkedHashMap<>();
                        Map parsePairs = linkedPairs;
                        ConfigIterator iterator = new ConfigIterator(parser);
                        while (iterator.hasNext()) {
                            ValuePair pair = (ValuePair) iterator.next();
                            parsePairs.put(pair.first, pair.second);
                        }
                        int size = parsePairs.size();
                        if (size != 0) {
                            if (size == 1) {
                                Map.Entry entry = (Map.Entry) linkedPairs.entrySet().iterator().next();
                                parsePairs = Collections.singletonMap(entry.getKey(), entry.getValue());
                            }
                        } else {
                            parsePairs = EmptyMap.INSTANCE;
                        }
                        // A missing ip key is logged as an invalid IP, and the callback returns
                        // null.
                        String ip = (String) parsePairs.get("ip");
                        if (ip != null) {
                            // The shape check accepts either digits and dots, or hex digits and
                            // colons. An address containing ':' is then parsed with prefix length
                            // 128, and any other with 32.
                            Pattern ipPattern = Pattern.compile("[0-9.]+|[0-9a-fA-F:]+");
                            if (ipPattern.matcher(ip).matches()) {
                                boolean isIpv6 = TextUtils2.containsAny(ip, ':');
                                InetAddress address = CountryPrefixParser.parse(ip + "/" + (isIpv6 ? 128 : 32)).address;
                                // Unspecified, loopback, site-local, link-local and multicast
                                // addresses are logged as failed requirements and give null.
                                if (!address.isAnyLocalAddress() && !address.isLoopbackAddress() && !address.isSiteLocalAddress()
                                        && !address.isLinkLocalAddress() && !address.isMulticastAddress()) {
                                    String location = (String) parsePairs.get("loc");
                                    if (location == null) {
                                        location = "";
                                    }
                                    // loc must be exactly two uppercase letters. Otherwise, or
                                    // when loc is missing, the country is stored as an empty
                                    // string.
                                    Pattern countryPattern = Pattern.compile("[A-Z]{2}");
                                    if (!countryPattern.matcher(location).matches()) {
                                        location = null;
                                    }
                                    String country = location != null ? location : "";
                                    ServerInfo serverInfo = new ServerInfo(ip, country);
                                    // While connected, a lookup IP that differs from the tester's
                                    // recorded IP is logged as a network change and yields null.
                                    // Otherwise the new ServerInfo is returned.
                                    if (speedTester.connected && !ip.equals(speedTester.ip)) {
                                        ErrorLogger.logCode("DIAGNOSTIC_NETWORK_CHANGED");
                                    } else {
                                        result = serverInfo;
                                    }
                                } else {
                                    ErrorLogger.logError("Failed requirement.");
                                }
                            } else {
                                ErrorLogger.logError("Failed requirement.");
                            }
                        } else {
                            ErrorLogger.logCode("DIAGNOSTIC_INVALID_IP");
                        }
                    } else {
                        ErrorLogger.logError("Failed requirement.");
                    }
                    return result;
                }

                case 8: {
                    Map map = (Map) this.target;
                    ServerNode serverNode = (ServerNode) argument;
                    Long latency = (Long) map.get(serverNode.id);
                    // A node with no recorded latency gets Long.MAX_VALUE, so it compares greater
                    // than any measured latency.
                    return latency == null ? Long.valueOf(Long.MAX_VALUE) : latency;
                }

                case 9: {
                    LabelTable labelTable2 = (LabelTable) this.target;
                    int i = (Integer) argument;
                    // Formats entry i as its label, a colon and a space, then its text; for
                    // example, label "A" with text "x" gives "A: x".
                    return labelTable2.labelOf(i) + ": " + labelTable2.entryAt(i).text();
                }

                case 10: {
                    ProxySettingsActivity proxySettingsActivity = (ProxySettingsActivity) this.target;
                    View view = (View) argument;
                    proxySettingsActivity.toggleSearch();
                    return Unit.INSTANCE;
                }

                case 11: {
                    PayloadHolder payloadHolder = (PayloadHolder) this.target;
                    Payload previousValue = (Payload) argument;
                    // Writes the argument back into the holder, replacing whatever payload it
                    // holds now.
                    payloadHolder.payload = previousValue;
                    return Unit.INSTANCE;
                }

                case 12: {
                    ServerListActivity serverListActivity = (ServerListActivity) this.target;
                    SelectionEvent selectionEvent = (SelectionEvent) argument;
                    Unit unit = Unit.INSTANCE;
                    // Events that are not selectable are ignored.
                    if (selectionEvent.selectable) {
                        String nodeId = selectionEvent.nodeId;
                        ConnectionState state = AppComponent.Companion.from(serverListActivity)
                                .controller.status.getValue().state;
                        // A server can be chosen only while disconnected or in error. In any other
                        // state the user is told the selection is locked, the list is refreshed,
                        // and the saved node stays as it was.
                        if (state != ConnectionState.DISCONNECTED && state != ConnectionState.ERROR) {
                            Toast.makeText(serverListActivity, R.string.server_selection_locked, Toast.LENGTH_SHORT).show();
                            serverListActivity.refreshSelection();
                        } else {
                            SharedPreferences.Editor editor = serverListActivity
                                    .getSharedPreferences("server_selection", Context.MODE_PRIVATE).edit();
                            // A null or blank node id clears the saved selection instead of being
                            // stored. The activity closes once the write is queued with apply.
                            if (nodeId != null && !TextUtils2.isBlank(nodeId)) {
                                editor.putString("node_id", nodeId);
                            } else {
                                editor.remove("node_id");
                            }
                            editor.apply();
                            serverListActivity.finish();
                        }
                    }
                    return unit;
                }

                case 13: {
                    SettingActivity hostActivity = (SettingActivity) this.target;
                    int i = (Integer) argument;
                    // The argument is the string resource id of the tapped setting. Ids not listed
                    // here do nothing.
                    if (i == R.string.language) {
                        ActivityNavigator.startActivity(hostActivity, LanguageActivity.class);
                    } else if (i == R.string.more_feedback) {
                        ActivityNavigator.startActivity(hostActivity, FeedbackActivity.class);
                    } else if (i == R.string.more_about) {
                        ActivityNavigator.startActivity(hostActivity, AboutUsActivity.class);
                    } else if (i == R.string.more_rate) {
                        PopupDialog rateUsPopup = new RateUsPopup();
                        FragmentManager fragmentManager = new FragmentManager(hostActivity.getSupportFragmentManager());
                        // The popup is marked as shown by this code and not dismissed, then added
                        // through a back-stack record with container id 0 and tag "RateUsPopup".
                        rateUsPopup.dismissed = false;
                        rateUsPopup.shownByMe = true;
                        BackStack backStack = new BackStack(fragmentManager);
                        backStack.reorderingAllowed = true;
                        backStack.add(0, rateUsPopup, "RateUsPopup");
                        backStack.commitInternal(false);
                    } else if (i == R.string.more_our_app) {
                        // Opens a fixed URL through the shared URL opener.
                        Closeables.openUrl(hostActivity, "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
                    }
                    return Unit.INSTANCE;
                }

                default: {
                    VpnEngine vpnEngine = (VpnEngine) this.target;
                    String command = (String) argument;
                    // Every kind not listed above lands here, including unknown ones. For example,
                    // "STOP" becomes "CONTROL_STOP"; a null argument throws.
                    vpnEngine.state = "CONTROL_".concat(command);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable error) {
            // rethrow never returns, so this throw is never reached. Callers receive the original
            // throwable, not a wrapper.
            throw rethrow(error);
        }
    }

    /**
     * kind and target must match what that case in invoke expects. Nothing here checks them.
     */
    public SwitchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
