/*
 * Edits proxy settings through a proxy on/off switch, a smart-proxy switch and a searchable app
 * list. initContent reads "enabled" and "excluded" from the preferences into proxyState, then
 * wires the switches, rows, toolbar search button and search input. It ends with updateSummary.
 * filterApps narrows excludedApps to the entries that match the search text and hands the result
 * to the adapter. toggleSearch shows or hides the search bar together with the keyboard, and a
 * back press closes an open search bar first. Each onResume launches a coroutine on the activity's
 * lifecycle scope.
 */
package com.briverix.jellyvpn.page.setting;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;

import com.google.android.material.button.MaterialButton;
import com.briverix.jellyvpn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.ActivityCoroutineBlock;
import unnamed.ActivityProxySettingsBinding;
import unnamed.AppEntry;
import unnamed.AppListAdapter;
import unnamed.AppSettings;
import unnamed.BaseToolbarActivity;
import unnamed.CollectionExt;
import unnamed.CoroutineLauncher;
import unnamed.InsetsHelper;
import unnamed.KeyboardTarget;
import unnamed.LazyHolder;
import unnamed.LifecycleScopes;
import unnamed.MultiCallback;
import unnamed.NoItemsList;
import unnamed.NoItemsSet;
import unnamed.ProxyConfig;
import unnamed.ProxyLazyFactory;
import unnamed.ProxyRowClickListener;
import unnamed.ProxySwitchListener;
import unnamed.SearchActionListener;
import unnamed.SearchTextWatcher;
import unnamed.SmartProxyState;
import unnamed.SwitchCallback;
import unnamed.TextUtils2;
import unnamed.ViewInsetsHelper;
import unnamed.WindowControllerApi30;
import unnamed.WindowControllerApi35;
import unnamed.WindowControllerBase;

public final class ProxySettingsActivity extends BaseToolbarActivity {
    /**
     * Supplies the AppSettings whose SharedPreferences initContent reads.
     */
    public final LazyHolder prefsLazy = new LazyHolder(new ProxyLazyFactory(this, 0));
    
    /**
     * Supplies the SmartProxyState that is asked isEnabled when setting up the smart switch and
     * the description.
     */
    public final LazyHolder serviceHelperLazy = new LazyHolder(new ProxyLazyFactory(this, 1));
    
    /**
     * Cast to String. A non-null value is one of the two ways the smart switch can become enabled
     * on Android 13 and up.
     */
    public final LazyHolder tokenLazy = new LazyHolder(new ProxyLazyFactory(this, 2));
    
    /**
     * Starts disabled with an empty set. initContent replaces it with the stored values.
     */
    public ProxyConfig proxyState;
    
    /**
     * Source list that filterApps searches. It starts as an empty list.
     */
    public List excludedApps;
    
    public final AppListAdapter appListAdapter;
    
    {
        // Instance initializers run before the constructor body, so these fields are non-null
        // before any lifecycle call.
        proxyState = new ProxyConfig(false, NoItemsSet.INSTANCE);
        excludedApps = NoItemsList.INSTANCE;
        appListAdapter = new AppListAdapter(this);
    }
    
    public ProxySettingsActivity() {
        super(R.layout.activity_proxy_settings);
    }
    
    /**
     * The search is case-insensitive and the query is trimmed first. For example, "  Chat "
     * becomes "Chat", which matches an app named "chatbox" or a package containing "chat". A null
     * Editable is treated as an empty string. The adapter gets a new list, so excludedApps itself
     * is never changed. emptyText is shown only when nothing matched, and the adapter is then told
     * to rebind everything.
     */
    public static final void filterApps(ProxySettingsActivity activity) {
        AppListAdapter adapter = activity.appListAdapter;
        Editable text = ((ActivityProxySettingsBinding) activity.getBinding()).searchInput.getText();
        String query = TextUtils2.trim(text == null ? "" : text.toString()).toString();
        List filtered = new ArrayList();
        // Keep apps whose name or package contains the query, ignoring case
        for (Object element : activity.excludedApps) {
            AppEntry entry = (AppEntry) element;
            if (TextUtils2.contains(entry.appName, query, true)
                || TextUtils2.contains(entry.packageName, query, true)) {
                filtered.add(element);
            }
        }
        adapter.items = filtered;
        ((ActivityProxySettingsBinding) activity.getBinding()).emptyText.setText(R.string.proxy_no_apps);
        
        View view = ((ActivityProxySettingsBinding) activity.getBinding()).emptyText;
        view.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.dataObservable.notifyChanged();
    }
    
    /**
     * The smart switch is enabled only on API 33 (TIRAMISU) and above, and only when the token is
     * non-null or smart proxy is already on.
     */
    public final void updateSummary() {
        // The description is chosen from four cases. Smart on with proxy on gives
        // proxy_smart_on_description, smart on with proxy off gives proxy_smart_off_description,
        // and with smart off it follows proxyState.enabled alone.
        boolean smartOn = ((SmartProxyState) serviceHelperLazy.getValue()).isEnabled();
        ((ActivityProxySettingsBinding) getBinding()).smartSwitch.setEnabled(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ((((String) tokenLazy.getValue()) != null) || smartOn));
        ((ActivityProxySettingsBinding) getBinding()).descriptionText.setText(smartOn && proxyState.enabled ? R.string.proxy_smart_on_description : (smartOn ? R.string.proxy_smart_off_description : (proxyState.enabled ? R.string.proxy_on_description : R.string.proxy_off_description)));
        // Notifies the adapter so the app rows bind again after the summary changes.
        appListAdapter.dataObservable.notifyChanged();
    }
    
    /**
     * Flips the search bar's visibility and then acts on the new state. When shown, it focuses the
     * input and opens the keyboard. When hidden, it empties the input, drops focus and closes the
     * keyboard.
     */
    public final void toggleSearch() {
        View searchBar = ((ActivityProxySettingsBinding) getBinding()).searchBar;
        searchBar.setVisibility(searchBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (searchBar.getVisibility() == View.VISIBLE) {
            ((ActivityProxySettingsBinding) getBinding()).searchInput.requestFocus();
            Window window = getWindow();
            View contentRoot = ((ActivityProxySettingsBinding) getBinding()).contentRoot;
            KeyboardTarget keyboardTarget = new KeyboardTarget(contentRoot);
            // The window controller is picked by SDK level: the API 35 variant at 35 and up, the
            // API 30 variant at 30 to 34, and the base one below that.
            int sdk = Build.VERSION.SDK_INT;
            (sdk >= 35 ? new WindowControllerApi35(window, keyboardTarget) : sdk >= 30 ? new WindowControllerApi30(window, keyboardTarget) : new WindowControllerBase(window, keyboardTarget)).showKeyboard();
        } else {
            Editable it = ((ActivityProxySettingsBinding) getBinding()).searchInput.getText();
            // Cleared so that a reopened search bar starts empty.
            if (it != null) it.clear();
            ((ActivityProxySettingsBinding) getBinding()).searchInput.clearFocus();
            Window window = getWindow();
            View contentRoot = ((ActivityProxySettingsBinding) getBinding()).contentRoot;
            KeyboardTarget keyboardTarget = new KeyboardTarget(contentRoot);
            int sdk = Build.VERSION.SDK_INT;
            (sdk >= 35 ? new WindowControllerApi35(window, keyboardTarget) : sdk >= 30 ? new WindowControllerApi30(window, keyboardTarget) : new WindowControllerBase(window, keyboardTarget)).hideKeyboard();
        }
    }
    
    @Override
    public final boolean handleBackPress() {
        View view = ((ActivityProxySettingsBinding) getBinding()).searchBar;
        // 0 is View.VISIBLE. An open search bar is closed and the back press consumed. Otherwise
        // false is returned, leaving the back press to other handling.
        if (view.getVisibility() == 0) {
            toggleSearch();
            return true;
        }
        return false;
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // A new coroutine is launched on every resume, bound to the activity's lifecycle scope.
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(this), null, null, new ActivityCoroutineBlock(this, null, 17), 3);
    }
    
    @Override
    public final void initContent(Bundle bundle) {
        super.initContent(bundle);
        SharedPreferences prefs = ((AppSettings)prefsLazy.getValue()).preferences;
        boolean enabled = prefs.getBoolean("enabled", false);
        Set set;
        // Copied into a mutable set because a set returned by SharedPreferences must not be
        // modified. A null result falls back to the empty set.
        Set excluded = CollectionExt.toMutableSet((set = prefs.getStringSet("excluded", NoItemsSet.INSTANCE)) != null ? set : NoItemsSet.INSTANCE);
        proxyState = new ProxyConfig(enabled, excluded);
        setTitleRes(R.string.proxy_settings_title);
        getToolbar().setBackgroundColor(getColor(R.color.home_page_bg));
        
        View view = getToolbar();
        // Attaches an insets listener to the toolbar. Insets are then requested so it is
        // dispatched.
        MultiCallback insetsCallback = new MultiCallback(0);
        ViewInsetsHelper.applyInsetsListener(view, insetsCallback);
        InsetsHelper.requestInsets(getToolbar());
        
        ((ActivityProxySettingsBinding) getBinding()).appList.setAdapter(appListAdapter);
        ((ActivityProxySettingsBinding) getBinding()).smartSwitch.setChecked(((SmartProxyState)serviceHelperLazy.getValue()).isEnabled());
        ((ActivityProxySettingsBinding) getBinding()).smartSwitch.setEnabled(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ((((String) tokenLazy.getValue()) != null) || ((SmartProxyState)serviceHelperLazy.getValue()).isEnabled()));
        ((ActivityProxySettingsBinding) getBinding()).smartRow.setOnClickListener(new ProxyRowClickListener(this, 0));
        ((ActivityProxySettingsBinding) getBinding()).smartSwitch.setOnCheckedChangeListener(new ProxySwitchListener(this, 0));
        ((ActivityProxySettingsBinding) getBinding()).proxySwitch.setChecked(proxyState.enabled);
        ((ActivityProxySettingsBinding) getBinding()).proxyRow.setOnClickListener(new ProxyRowClickListener(this, 1));
        ((ActivityProxySettingsBinding) getBinding()).proxySwitch.setOnCheckedChangeListener(new ProxySwitchListener(this, 1));
        MaterialButton materialButton = ((ActivityProxySettingsBinding) getBinding()).searchButton;
        // Places the search button in the toolbar with its callback.
        addToolbarViews(new View[] { materialButton }, new SwitchCallback(10, this));
        ((ActivityProxySettingsBinding) getBinding()).searchInput.addTextChangedListener(new SearchTextWatcher(this, 2));
        ((ActivityProxySettingsBinding) getBinding()).searchInput.setOnEditorActionListener(new SearchActionListener(this));
        // Runs after all listeners are set, so the smart switch state and description match what
        // was just loaded.
        updateSummary();
    }
    
    public static final int defaultIndex = 0;
}
