/*
 * Fills a static about page: the toolbar colour and title, a support address, the app version
 * text, and four entries that react to taps.
 */
package com.briverix.jellyvpn.page.setting;

import android.os.Bundle;

import com.briverix.jellyvpn.R;

import unnamed.AboutItemClickListener;
import unnamed.ActivityAboutUsBinding;
import unnamed.BaseToolbarActivity;
import unnamed.EmailLongClickListener;

public final class AboutUsActivity extends BaseToolbarActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public AboutUsActivity() {
        super(R.layout.activity_about_us);
    }

    @Override
    public final void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        getToolbar().setBackgroundColor(getColor(R.color.home_page_bg));
        setTitleRes(R.string.more_about);
        ((ActivityAboutUsBinding) getBinding()).emailText.setText("support@mail.example");
        ((ActivityAboutUsBinding) getBinding()).versionText.setText(getString(R.string.about_version, "1.0.1"));
        ((ActivityAboutUsBinding) getBinding()).emailText.setOnLongClickListener(new EmailLongClickListener(this));
        ((ActivityAboutUsBinding) getBinding()).privacyItem.setOnClickListener(new AboutItemClickListener(this, 0));
        ((ActivityAboutUsBinding) getBinding()).termsItem.setOnClickListener(new AboutItemClickListener(this, 1));
        ((ActivityAboutUsBinding) getBinding()).openSourceItem.setOnClickListener(new AboutItemClickListener(this, 2));
        ((ActivityAboutUsBinding) getBinding()).shareItem.setOnClickListener(new AboutItemClickListener(this, 3));
    }
}
