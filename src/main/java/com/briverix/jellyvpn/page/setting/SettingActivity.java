/*
 * Builds the settings page. It sets the toolbar title, colour and insets handling, and attaches
 * the lazily created SettingAdapter. It also sets up a dark-mode switch checked from the current
 * configuration and a click listener on the action entry.
 */
package com.briverix.jellyvpn.page.setting;

import android.os.Bundle;
import android.view.View;

import com.briverix.jellyvpn.R;


import unnamed.ActivitySettingBinding;
import unnamed.BaseToolbarActivity;
import unnamed.DispatchingTask;
import unnamed.IndexedClickListener;
import unnamed.InsetsHelper;
import unnamed.LazyHolder;
import unnamed.MultiCallback;
import unnamed.SettingAdapter;
import unnamed.ViewInsetsHelper;

public final class SettingActivity extends BaseToolbarActivity {
    /**
     * The adapter is created on the first getValue, in initContent.
     */
    public final LazyHolder adapterLazy = new LazyHolder(new DispatchingTask(12, this));
    
    public SettingActivity() {
        super(R.layout.activity_setting);
    }
    
    @Override
    public final void initContent(Bundle bundle) {
        super.initContent(bundle);
        setTitleRes(R.string.setting);
        getToolbar().setBackgroundColor(getColor(R.color.home_page_bg));
        
        View view = getToolbar();
        // The toolbar insets callback is applied first and insets requested after it, so the
        // listener is in place when they are dispatched.
        MultiCallback insetsCallback = new MultiCallback(12);
        ViewInsetsHelper.applyInsetsListener(view, insetsCallback);
        InsetsHelper.requestInsets(getToolbar());
        
        ((ActivitySettingBinding) getBinding()).settingList.setAdapter((SettingAdapter) adapterLazy.getValue());
        // Checked while the night UI mode is active
        ((ActivitySettingBinding) getBinding()).darkModeSwitch.setChecked((getResources().getConfiguration().uiMode & 0x30) == 32);
        ((ActivitySettingBinding) getBinding()).darkModeSwitch.setOnCheckedChangeListener(new MultiCallback(13));
        ((ActivitySettingBinding) getBinding()).actionEntry.setOnClickListener(new IndexedClickListener(6, this));
    }
    
    public static final int defaultIndex = 0;
}
