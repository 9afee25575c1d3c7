package web;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanronex.galleryx.webview.WebViewActivity;

/** Page client of WebViewActivity: links open in the same view, and the progress indicator hides once a page has loaded. */
public final class WebPageClient extends WebViewClient {
    public final WebViewActivity activity;

    public WebPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        View progress = activity.findViewById(2131362173);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}
