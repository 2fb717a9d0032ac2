/*
 * Drives the privacy notice, the about screen and the in-app browser under Robolectric, checking
 * each activity by the intents it queues, whether it is finishing, and the stored notice
 * acceptance. The notice tests read the "accepted_version" integer of the "privacy_notice"
 * preferences. Accepting sets it to 1, skipping leaves it at 0, and a test seeds it directly to
 * reach review mode. The about test collects the intents its rows start, in click order. The
 * browser test feeds hand-built requests to the WebView client the activity installed.
 */
package com.briverix.jellyvpn.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Button;
import android.widget.TextView;

import com.briverix.jellyvpn.R;
import com.briverix.jellyvpn.page.home.MainActivity;
import com.briverix.jellyvpn.page.setting.AboutUsActivity;
import com.briverix.jellyvpn.page.setting.BrowserActivity;
import com.briverix.jellyvpn.page.welcome.IntroductionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

/** Privacy notice, about screen and in-app browser, each driven from its own screen. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAboutBrowserTest {
    /**
     * Robolectric's application context; the preferences and clipboard checked below are read
     * through it.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs the full create, start, resume and visible sequence with the given intent (null gives
     * Robolectric's default one). It then drains the main looper so any work the activity posted
     * during setup has run before an assertion.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the stored notice version, with 0 meaning nothing stored. Robolectric gives each
     * test a fresh application, so no value carries over between tests. Mode 0 is MODE_PRIVATE.
     */
    private int acceptedVersion() {
        return app.getSharedPreferences("privacy_notice", 0).getInt("accepted_version", 0);
    }

    @Test
    public void acceptStoresNoticeAndOpensHomeThenLaterStartsGoStraightHome() {
        // On a first start nothing is stored, so the notice stays open and waits for input.
        IntroductionActivity notice = start(IntroductionActivity.class, null);
        assertFalse(notice.isFinishing());
        // Accepting writes version 1, closes the notice and queues the home screen as the next
        // started activity.
        notice.findViewById(R.id.accept_button).performClick();
        assertEquals(1, acceptedVersion());
        assertTrue(notice.isFinishing());
        Intent home = shadowOf(notice).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home screen the notice hands on to starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertFalse(main.isFinishing());

        // A second launch sees version 1 stored and forwards at once: it finishes and starts the
        // home screen without any tap.
        IntroductionActivity later = start(IntroductionActivity.class, null);
        assertTrue(later.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The small 320x240 dp screen makes the notice content taller than its container, so it can
     * still scroll down before learn more is tapped.
     */
    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void skipLearnMoreAndPrivacyLink() {
        IntroductionActivity notice = start(IntroductionActivity.class, null);
        // The privacy link opens the browser over the notice with the more_privacy title and
        // leaves the notice running.
        notice.findViewById(R.id.privacy_link).performClick();
        Intent browser = shadowOf(notice).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(app.getString(R.string.more_privacy), browser.getStringExtra("browser_title"));
        assertFalse(notice.isFinishing());

        View scroll = notice.findViewById(R.id.content_container);
        assertTrue(scroll.canScrollVertically(1));
        // Learn more scrolls the container to its end. The idle lets the posted scroll run, after
        // which no further downward scroll is possible.
        notice.findViewById(R.id.learn_more_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(scroll.canScrollVertically(1));

        // Skipping stores nothing, so the version stays 0, but it still finishes and forwards to
        // the home screen.
        notice.findViewById(R.id.skip_button).performClick();
        assertEquals(0, acceptedVersion());
        assertTrue(notice.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(notice).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reviewModeShowsReviewDoneHidesLinkAndReturns() {
        Intent review = new Intent(app, IntroductionActivity.class).putExtra("review_notice", true);
        // With no stored acceptance the extra alone gives the ordinary notice.
        IntroductionActivity first = start(IntroductionActivity.class, review);
        assertEquals(app.getString(R.string.intro_accept), ((Button) first.findViewById(R.id.accept_button)).getText().toString());

        // commit writes synchronously, so the next launch reads version 1 and takes review mode.
        app.getSharedPreferences("privacy_notice", 0).edit().putInt("accepted_version", 1).commit();
        IntroductionActivity notice = start(IntroductionActivity.class, review);
        assertFalse(notice.isFinishing());
        assertEquals(app.getString(R.string.intro_review_done), ((Button) notice.findViewById(R.id.accept_button)).getText().toString());
        assertEquals(View.GONE, notice.findViewById(R.id.privacy_link).getVisibility());
        // In review mode accepting only closes the screen and starts nothing, so control returns
        // to whatever opened it.
        notice.findViewById(R.id.accept_button).performClick();
        assertTrue(notice.isFinishing());
        assertNull(shadowOf(notice).getNextStartedActivity());
    }

    @Test
    public void aboutShowsEmailAndVersionCopiesEmailAndRowsOpenTheirPages() {
        AboutUsActivity about = start(AboutUsActivity.class, null);
        TextView email = about.findViewById(R.id.email_text);
        assertEquals("support@mail.example", email.getText().toString());
        // The version line is the about_version format filled with 1.0.1.
        assertEquals(app.getString(R.string.about_version, "1.0.1"), ((TextView) about.findViewById(R.id.version_text)).getText().toString());
        // The long click is consumed (it returns true) and puts the email text on the clipboard as
        // the first item of the primary clip.
        assertTrue(email.performLongClick());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("support@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The rows are clicked in this order. getNextStartedActivity removes the oldest queued
        // intent, so each iteration picks up the one its click started, and the non-null check
        // proves every row starts something.
        int[] rows = {R.id.privacy_item, R.id.terms_item, R.id.open_source_item, R.id.share_item};
        Intent[] opened = new Intent[rows.length];
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            opened[i] = shadowOf(about).getNextStartedActivity();
            assertNotNull(opened[i]);
        }
        // Checked by position: the first row carries the more_term title and the second
        // more_privacy. The third reopens the notice with review_notice set, and the fourth opens
        // the bundled license page in the browser.
        assertEquals(app.getString(R.string.more_term), opened[0].getStringExtra("browser_title"));
        assertEquals(app.getString(R.string.more_privacy), opened[1].getStringExtra("browser_title"));
        assertEquals(IntroductionActivity.class.getName(), opened[2].getComponent().getClassName());
        assertTrue(opened[2].getBooleanExtra("review_notice", false));
        assertEquals(BrowserActivity.class.getName(), opened[3].getComponent().getClassName());
        assertEquals(app.getString(R.string.open_source_licenses), opened[3].getStringExtra("browser_title"));
        assertEquals("file:///android_asset/licenses/index.html", opened[3].getStringExtra("browser_url"));
    }

    /**
     * Builds a minimal main-frame GET request with a user gesture, no redirect and no headers.
     * Only the URL varies, so the client's decision rests on the URL alone.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void browserShowsTitleAndLoadsLicensesAsset() throws Exception {
        Intent intent = new Intent(app, BrowserActivity.class)
                .putExtra("browser_title", app.getString(R.string.open_source_licenses))
                .putExtra("browser_url", "file:///android_asset/licenses/index.html");
        BrowserActivity browser = start(BrowserActivity.class, intent);
        // The title extra is shown in the toolbar binding's title view, and the URL extra is the
        // page the WebView was asked to load.
        assertEquals(app.getString(R.string.open_source_licenses), browser.toolbarBinding.titleText.getText().toString());
        WebView web = browser.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/licenses/index.html", shadowOf(web).getLastLoadedUrl());
        // Web and file pages stay in the WebView; a mailto: link goes to the system's mail app.
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://control.example/terms")));
        assertTrue(client.shouldOverrideUrlLoading(web, request("mailto:support@mail.example")));
        // The mail intent is read from the application's shadow: it is ACTION_VIEW with the mailto
        // URI unchanged as its data.
        Intent mail = shadowOf(browser.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:support@mail.example", mail.getDataString());
        ProgressBar bar = browser.findViewById(R.id.progress_bar);
        // The bar shows while progress is short of completion (40 here) and is hidden at 100.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The licenses asset must exist and hold at least one byte; read returns -1 on an empty
        // stream.
        try (InputStream page = app.getAssets().open("licenses/index.html")) {
            assertTrue(page.read() >= 0);
        }
    }
}
