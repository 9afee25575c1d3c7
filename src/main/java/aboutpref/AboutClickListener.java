/*
 * Turns a click on one of the About screen's preferences into the action picked by the index given
 * at construction, then logs a matching analytics event with an empty parameter map and returns
 * true. Most cases start an intent: a web page or its in-app WebViewActivity fallback, the store
 * listing, the licenses screen, an asset page, or a share chooser. The feedback case does the most
 * work: it formats the model name and looks up device details, first in the "device_names" shared
 * preferences and then in DeviceDatabase, caching what it finds. It then puts the device name,
 * Android version and app version into the feedback URL.
 */
package aboutpref;

import androidx.preference.Preference.OnPreferenceClickListener;

import app.analytics.AnalyticsLogger;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.preference.Preference;

import app.nav.AnalyticsEvent;
import core.TimeZones;

import com.jaredrummler.android.device.DeviceName.DeviceInfo;

import com.jaredrummler.android.device.DeviceDatabase;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.lanronex.galleryx.R;
import com.lanronex.galleryx.about.AboutActivity;
import com.lanronex.galleryx.about.AboutFragment;
import com.lanronex.galleryx.webview.WebViewActivity;

import java.time.ZoneId;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AboutClickListener implements OnPreferenceClickListener {

    /**
     * Chooses the branch in onPreferenceClick: 0 to 5 each have a case, and any other value falls
     * through to the author page in the default branch.
     */
    public final int index;

    /**
     * Supplies context, resources and the host activity; it must be attached when clicked, since
     * requireContext and requireActivity throw otherwise.
     */
    public final AboutFragment fragment;

    public AboutClickListener(AboutFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // One empty map is reused as the parameters of whichever analytics event is logged below.
        Map emptyParams = MapsKt.emptyMap();
        switch (index) {
            default:
                // Tries any app that can view the URL; if none exists, the catch opens the same
                // URL in the in-app WebViewActivity under the author title.
                Intent intentUrl = new Intent("android.intent.action.VIEW", Uri.parse("https://app-site.example"));
                try {
                    fragment.requireContext().startActivity(intentUrl);
                } catch (ActivityNotFoundException unused) {
                    Context context = fragment.requireContext();
                    Intent webIntent = new Intent(fragment.requireContext(), WebViewActivity.class);
                    webIntent.putExtra("url", "https://app-site.example");
                    webIntent.putExtra("title", fragment.requireContext().getResources().getString(R.string.author));
                    context.startActivity(webIntent);
                }
                // The cast needs the fragment to be hosted by AboutActivity; any other host throws
                // ClassCastException here and in every other case.
                AnalyticsLogger.log(((AboutActivity) fragment.requireActivity()).getFirebaseAnalytics(), AnalyticsEvent.ABOUT_AUTHOR, emptyParams);
                break;
            case 4:
                fragment.startActivity(new Intent(fragment.requireContext(), OssLicensesMenuActivity.class));
                AnalyticsLogger.log(((AboutActivity) fragment.requireActivity()).getFirebaseAnalytics(), AnalyticsEvent.ABOUT_OPEN_SOURCE_LICENSES, emptyParams);
                break;
            case 0: {
                Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.lanronex.galleryx"));
                // NO_HISTORY keeps the store page out of the back stack once the user leaves it,
                // and NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    fragment.requireContext().startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    // The web listing is the fallback when no app handles market links; this
                    // second start is not caught, so it throws if nothing can open it either.
                    fragment.requireContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.lanronex.galleryx")));
                }

                AnalyticsLogger.log(((AboutActivity) fragment.requireActivity()).getFirebaseAnalytics(), AnalyticsEvent.ABOUT_RATE, emptyParams);
                break;
            }
            case 2: {
                Context context = fragment.requireContext();
                Intent intent = new Intent(fragment.getContext(), WebViewActivity.class);
                String codename = Build.DEVICE;
                String model = Build.MODEL;
                String deviceName;
                // TextUtils.isEmpty is also true for null, so an empty or null model passes
                // through unformatted.
                if (TextUtils.isEmpty(model)) {
                    deviceName = model;
                } else {
                    // Upper-case the first letter of every word of the model
                    StringBuilder builder = new StringBuilder();
                    // Capitalizes the first letter after each whitespace, skipping non-letters
                    // without clearing the flag: "7a pro" becomes "7A Pro", while "sm-g991b"
                    // becomes "Sm-g991b" because a hyphen does not start a new word.
                    boolean capitalizeNext = true;
                    for (char c : model.toCharArray()) {
                        if (capitalizeNext && Character.isLetter(c)) {
                            builder.append(Character.toUpperCase(c));
                            capitalizeNext = false;
                        } else {
                            if (Character.isWhitespace(c)) {
                                capitalizeNext = true;
                            }
                            builder.append(c);
                        }
                    }
                    deviceName = builder.toString();
                }
                Application application;
                try {
                    // Reaches the current Application by reflection on framework classes, tries
                    // AppGlobals next, and throws a RuntimeException only if both lookups fail.
                    application = (Application) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null);
                } catch (Exception e) {
                    try {
                        application = (Application) Class.forName("android.app.AppGlobals")
                                .getMethod("getInitialApplication").invoke(null);
                    } catch (Exception e1) {
                        throw new RuntimeException("DeviceName must be initialized before usage.");
                    }
                }
                SharedPreferences sharedPreferences = application.getSharedPreferences("device_names", Context.MODE_PRIVATE);
                // Cache entries are keyed by codename and model joined with a colon, so a changed
                // model string misses the cache.
                String key = codename + ":" + model;
                String cached = sharedPreferences.getString(key, null);
                DeviceInfo info = null;
                // A stored entry must hold all four fields; a malformed or incomplete one makes
                // getString throw, leaving info null so the database lookup runs again.
                if (cached != null) {
                    try {
                        JSONObject json = new JSONObject(cached);
                        info = new DeviceInfo(json.getString("manufacturer"), json.getString("market_name"), json.getString("codename"), json.getString("model"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (info == null) {
                    // Not cached: look the device up in the database and cache what is found
                    DeviceInfo found = null;
                    // try-with-resources closes the database even when the query throws, and any
                    // exception in the block resets found to null so a fallback below is used.
                    try (DeviceDatabase database = new DeviceDatabase(application)) {
                        found = database.queryToDevice(codename, model);
                        if (found != null) {
                            JSONObject object = new JSONObject();
                            object.put("manufacturer", found.manufacturer);
                            object.put("codename", found.codename);
                            object.put("model", found.model);
                            // JSONObject.put removes the key when the value is null, so an entry
                            // without a market name is written without market_name and fails the
                            // cache read next time.
                            object.put("market_name", found.marketName);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString(key, object.toString());
                            editor.apply();
                        }
                    } catch (Exception e) {
                        found = null;
                        e.printStackTrace();
                    }
                    if (found != null) {
                        info = found;
                    } else if (codename.equals(Build.DEVICE) && Build.MODEL.equals(model)) {
                        info = new DeviceInfo(Build.MANUFACTURER, codename, codename, model);
                    } else {
                        info = new DeviceInfo(null, null, codename, model);
                    }
                }
                // A non-null market name replaces the formatted model; only the last fallback
                // above leaves it null and keeps the formatted model.
                String marketName = info.marketName;
                if (marketName != null) {
                    deviceName = marketName;
                }
                // For example, a release of "14" gives "Android 14".
                String androidVersion = Intrinsics.stringPlus("Android ", Build.VERSION.RELEASE);
                Context packageContext = fragment.requireContext();
                // Reading the field initializes the time zone holder class
                ZoneId zoneId = TimeZones.zoneId;
                String versionName;
                try {
                    // NameNotFoundException is checked, so sneakyThrow rethrows it unchanged
                    // without a throws clause on onPreferenceClick.
                    versionName = packageContext.getPackageManager().getPackageInfo(packageContext.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    throw sneakyThrow(e);
                }
                // A null versionName is reported as "UNKNOWN" so the encoder below never receives
                // null.
                String appVersion = versionName == null ? "UNKNOWN" : versionName;
                try {
                    // Each value is form-encoded as UTF-8, so "Android 14" is sent as
                    // "Android+14".
                    intent.putExtra("url",
                            "https://app-site.example/feedback?client=android&entry.870518445="
                            + URLEncoder.encode(deviceName, "utf-8") + "&entry.1043278126=" + URLEncoder.encode(androidVersion, "utf-8")
                            + "&entry.2033841879=" + URLEncoder.encode(appVersion, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    // Every Java platform must support UTF-8, so this catch exists to satisfy the
                    // checked signature of URLEncoder.encode.
                    throw sneakyThrow(e);
                }
                intent.putExtra("title", fragment.requireContext().getResources().getString(R.string.feedback_title));
                context.startActivity(intent);

                AnalyticsLogger.log(((AboutActivity) fragment.requireActivity()).getFirebaseAnalytics(), AnalyticsEvent.ABOUT_FEEDBACK, emptyParams);
                break;
            }
            case 3: {
                Intent intent = new Intent(fragment.requireContext(), WebViewActivity.class);
                intent.putExtra("url", "https://app-site.example/privacy?client=android");
                intent.putExtra("title", fragment.requireContext().getResources().getString(R.string.privacy_policy_title));
                fragment.startActivity(intent);
                AnalyticsLogger.log(((AboutActivity) fragment.requireActivity()).getFirebaseAnalytics(), AnalyticsEvent.ABOUT_PRIVACY_POLICY, emptyParams);
                break;
            }
            case 5: {
                Intent intent = new Intent(fragment.requireContext(), WebViewActivity.class);
                // Loads a page bundled in the app's assets, so this case needs no network.
                intent.putExtra("url", "file:///android_asset/music_credits.html");
                intent.putExtra("title", fragment.requireContext().getResources().getString(R.string.music_credits));
                fragment.startActivity(intent);
                AnalyticsLogger.log(((AboutActivity) fragment.requireActivity()).getFirebaseAnalytics(), AnalyticsEvent.ABOUT_MUSIC_CREDITS, emptyParams);
                break;
            }
            case 1: {
                // Sends plain text built from the share_app_text string with the store link filled
                // in; the link carries its own URL-encoded referrer parameter.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT",
                        fragment.getResources().getString(R.string.share_app_text,
                                "https://play.google.com/store/apps/details?id=com.lanronex.galleryx&referrer=utm_source%3Dshare_app"));
                intent.setType("text/plain");
                // The chooser makes the user pick the target app each time, with no title, since
                // the second argument is null.
                fragment.requireContext().startActivity(Intent.createChooser(intent, null));
                AnalyticsLogger.log(((AboutActivity) fragment.requireActivity()).getFirebaseAnalytics(), AnalyticsEvent.ABOUT_SHARE_APP, emptyParams);
                break;
            }
        }
        // Returning true marks the click as handled for every index.
        return true;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the compiler asks for no
        // declaration, and the erased cast lets the original checked exception propagate; the
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
