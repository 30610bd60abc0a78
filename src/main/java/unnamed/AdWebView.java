/*
 * Builds a transparent, JavaScript-enabled web view with hidden scrollbars, and can hand out one
 * shared instance instead of a new one for each call. getInstance chooses between sharing and
 * creating based on a setting. When it reuses the view it sets clearHistoryOnLoad, which the
 * chrome client set up in the constructor consumes at the next fully loaded page. loadHtml renders
 * markup passed in as a string.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class AdWebView extends BaseWebView {

    /**
     * Held only when reuse is on; the non-reuse path neither reads nor replaces it.
     */
    private static AdWebView instance;
    private boolean clearHistoryOnLoad;

    public AdWebView(AdWebViewClient client, Context context) {
        super(context);

        setBackgroundColor(Color.TRANSPARENT);

        final WebSettings settings = getSettings();

        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptEnabled(true);

        setWebViewClient(client);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 marks a finished load; resetting the flag first limits the history
                // wipe to the first page that completes after a reuse.
                if (newProgress == 100 && clearHistoryOnLoad) {
                    clearHistoryOnLoad = false;
                    view.clearHistory();
                }
            }
        });

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    public static AdWebView getInstance(Settings2 settings, AdWebViewClient client, Context context) {
        if (settings.getBoolean(SettingKeys.REUSE_INSTANCE)) {
            if (instance == null) {
                instance = new AdWebView(client, context);
            } else {
                // A reused view is blanked and, once the blank page has loaded, its history cleared so
                // the previous page neither shows nor stays reachable by going back. It keeps the
                // context it was first built with.
                instance.clearHistoryOnLoad = true;
                instance.loadUrl("about:blank");
                instance.setWebViewClient(client);
            }
            return instance;
        } else {
            return new AdWebView(client, context);
        }
    }

    public void loadHtml(String html) {
        // The markup is loaded as text/html with base URL "/", so relative references inside it
        // resolve against that root.
        loadDataWithBaseURL("/", html, "text/html", null, "");
    }
}
