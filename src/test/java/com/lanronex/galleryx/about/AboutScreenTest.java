package com.lanronex.galleryx.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.lanronex.galleryx.R;
import com.lanronex.galleryx.host.GalleryHost;
import com.lanronex.galleryx.webview.WebViewActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AboutScreenTest {
    /** Closes the activities that the test started, so that none is still laid out when the next test sets up. */
    @After
    public void closeStartedActivities() {
        GalleryHost.closeAll();
    }

    private static final ComponentName BROWSER = new ComponentName("browser", "browser.Main");
    private static final String LISTING = "https://play.google.com/store/apps/details?id=com.lanronex.galleryx";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /** J49: the grid's About item opens the About screen: version, the seven entries, a logo that a tap plays again. */
    @Test
    public void aboutShowsTheVersionTheEntriesAndALogoThatATapReplays() {
        Activity about = openAbout();

        List<String> texts = GalleryHost.texts(about.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("About", "Version: 1.0", "Rate the app", "Share the app",
                "Send feedback", "Privacy policy", "Open-source licences", "Music credits", "Author")));
        ImageView logo = about.findViewById(R.id.brandIcon);
        Animatable animation = (Animatable) logo.getDrawable();
        logo.draw(new Canvas(Bitmap.createBitmap(logo.getWidth(), logo.getHeight(), Bitmap.Config.ARGB_8888)));
        GalleryHost.settle();
        assertFalse(animation.isRunning()); // played once when the screen drew it
        logo.performClick();
        assertTrue(animation.isRunning());
    }

    /** J50: Rate opens the store's page of the app; where no store answers, the web listing. */
    @Test
    public void rateOpensTheStoreElseTheWebListing() throws Exception {
        Activity about = openAbout();

        Intent store = tap(about, "Rate the app");
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.lanronex.galleryx"), store.getData());

        shadowOf(app).checkActivities(true);
        addBrowser();
        assertEquals(Uri.parse(LISTING), tap(about, "Rate the app").getData());
    }

    /** J51: Share the app offers the share text with the app's link through a chooser. */
    @Test
    public void shareTheAppSendsTheLinkThroughAChooser() {
        Intent chooser = tap(openAbout(), "Share the app");

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Have a look at GalleryX, a gallery for your photos and videos: " + LISTING
                + "&referrer=utm_source%3Dshare_app", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** J52: Feedback opens the feedback page with the device's market name (looked up, then cached), Android and app versions. */
    @Test
    public void feedbackOpensTheFeedbackPageWithTheDevicesMarketName() throws Exception {
        ShadowBuild.setDevice("walleye");
        ShadowBuild.setModel("Pixel 2");
        ShadowBuild.setVersionRelease("15");

        Intent page = tap(openAbout(), "Send feedback");

        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://app-site.example/feedback?client=android&entry.870518445=Pixel+2"
                + "&entry.1043278126=Android+15&entry.2033841879=1.0", page.getStringExtra("url"));
        assertEquals("Send feedback", page.getStringExtra("title"));
        String cached = app.getSharedPreferences("device_names", 0).getString("walleye:Pixel 2", null);
        assertEquals("Pixel 2", new JSONObject(cached).getString("market_name"));
    }

    /** J53: Privacy policy opens the policy page in the app. */
    @Test
    public void privacyPolicyOpensThePolicyPage() {
        Intent page = tap(openAbout(), "Privacy policy");

        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://app-site.example/privacy?client=android", page.getStringExtra("url"));
        assertEquals("Privacy policy", page.getStringExtra("title"));
    }

    /** J54: Open-source licences opens the licences screen. */
    @Test
    public void licencesOpenTheLicencesScreen() {
        Intent licences = tap(openAbout(), "Open-source licences");

        assertEquals(OssLicensesMenuActivity.class.getName(), licences.getComponent().getClassName());
        assertFalse(GalleryHost.launch(licences).isFinishing());
    }

    /** J55: Music credits opens the bundled page, which names the slideshow's tracks. */
    @Test
    public void musicCreditsOpenTheBundledPage() throws Exception {
        Intent page = tap(openAbout(), "Music credits");

        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/music_credits.html", page.getStringExtra("url"));
        assertEquals("Music credits", page.getStringExtra("title"));
        try (InputStream in = app.getAssets().open("music_credits.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("slideshow_music_7"));
        }
    }

    /** J56: Author opens the author's site in a browser; without one, in the app. */
    @Test
    public void authorOpensTheSiteInABrowserElseInTheApp() throws Exception {
        Activity about = openAbout();

        shadowOf(app).checkActivities(true);
        addBrowser();
        Intent browser = tap(about, "Author");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://app-site.example"), browser.getData());

        shadowOf(app.getPackageManager()).removeActivity(BROWSER);
        Intent page = tap(about, "Author");
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://app-site.example", page.getStringExtra("url"));
        assertEquals("Author", page.getStringExtra("title"));
    }

    /** J57: the in-app page loads its address with JavaScript on, shows a spinner until the page is in, and Up leaves it. */
    @Test
    public void webPageLoadsTheAddressAndUpLeavesIt() {
        Activity page = GalleryHost.launch(tap(openAbout(), "Privacy policy"));

        assertEquals("Privacy policy", page.getTitle().toString());
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("https://app-site.example/privacy?client=android", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        View spinner = page.findViewById(R.id.web_progress);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, spinner.getVisibility());

        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The About screen, opened from the grid's menu after the app's start. */
    private Activity openAbout() {
        Activity grid = GalleryHost.start(folder.getRoot(), true);
        ((MaterialToolbar) grid.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_about, 0);
        Activity about = GalleryHost.launch(shadowOf(app).getNextStartedActivity());
        assertEquals(AboutActivity.class, about.getClass());
        return about;
    }

    /** Taps the About entry with the title; returns the intent that the app started. */
    private Intent tap(Activity about, String title) {
        GalleryHost.row(about.getWindow().getDecorView(), title).performClick();
        GalleryHost.settle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Installs a browser: an app that views https addresses. */
    private void addBrowser() throws Exception {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(BROWSER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(BROWSER, filter);
    }
}
