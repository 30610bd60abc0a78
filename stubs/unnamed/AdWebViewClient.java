// Stand-in for the ad SDK's web view client.
package unnamed;

import android.webkit.WebViewClient;

public class AdWebViewClient extends WebViewClient {
}
