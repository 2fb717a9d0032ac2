/*
 * Shows the language list on a toolbar page. initContent sets the title and toolbar colour, then
 * attaches the lazily built adapter to languageList with item animations turned off.
 */
package com.briverix.jellyvpn.page.setting;

import android.os.Bundle;

import com.briverix.jellyvpn.R;

import unnamed.ActivityLanguageBinding;
import unnamed.BaseToolbarActivity;
import unnamed.DispatchingTask;
import unnamed.LanguageAdapter;
import unnamed.LazyHolder;

public final class LanguageActivity extends BaseToolbarActivity {
    /**
     * The factory runs on the first getValue, which happens in initContent after the base setup.
     */
    public final LazyHolder adapterLazy = new LazyHolder(new DispatchingTask(8, this));
    
    @Override
    public final void initContent(Bundle bundle) {
        super.initContent(bundle);
        setTitleRes(R.string.language);
        getToolbar().setBackgroundColor(getColor(R.color.manual_page_bg));
        ((ActivityLanguageBinding) getBinding()).languageList.setAdapter((LanguageAdapter) adapterLazy.getValue());
        ((ActivityLanguageBinding) getBinding()).languageList.setItemAnimator(null);
    }
    
    public LanguageActivity() {
        super(R.layout.activity_language);
    }
    
    public static final int defaultIndex = 0;
}
