/*
 * Shows a web page whose title and URL come from the intent's title and url extras. Both extras
 * are required. JavaScript is enabled, a WebPageClient is attached, and the toolbar's up arrow
 * acts as back.
 */
package com.lanronex.galleryx.webview;

import androidx.viewbinding.ViewBindings;
import web.WebPageClient;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.holder.TripleHolder;
import com.lanronex.galleryx.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;


public final class WebViewActivity extends AppCompatActivity {
    public TripleHolder binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        // i tracks the id being looked up, so the final exception names the first required view
        // that is missing.
        int i = R.id.web_progress;
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.web_progress);
        if (circularProgressIndicator != null) {
            i = R.id.web_view;
            WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.web_view);
            if (webView != null) {
                FrameLayout layout = (FrameLayout) inflate;
                this.binding = new TripleHolder(layout, circularProgressIndicator, webView);
                setContentView(layout);
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
                Bundle extras = getIntent().getExtras();
                String url = null;
                String title = extras != null ? extras.getString("title") : null;
                // A missing title extra, or missing extras altogether, throws a
                // NullPointerException here, before the page loads.
                Intrinsics.checkNotNull(title);
                setTitle(title);

                TripleHolder binding2 = this.binding;
                if (binding2 != null) {
                    ((CircularProgressIndicator) binding2.second).setVisibility(View.VISIBLE);
                    TripleHolder binding = this.binding;
                    if (binding != null) {
                        WebView webView2 = (WebView) binding.third;
                        webView2.getSettings().setJavaScriptEnabled(true);
                        Bundle extras2 = getIntent().getExtras();
                        if (extras2 != null) {
                            url = extras2.getString("url");
                        }
                        // The url extra is required in the same way; a null value throws before
                        // loadUrl.
                        Intrinsics.checkNotNull(url);
                        webView2.loadUrl(url);
                        // The client is attached after loadUrl is called, on the same main-thread
                        // pass.
                        WebPageClient pageClient = new WebPageClient(this);
                        webView2.setWebViewClient(pageClient);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The toolbar's up arrow is routed to onBackPressed; other items go to the default
        // handling.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
