package app.web;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * Facade that glues the pieces together: creates the web view, attaches the JS
 * bridge, points it at the right landing page for the device/orientation, and
 * installs it into the layout.
 *
 * Illustrative usage (ID of the LinearLayout container from your layout XML):
 *   WebViewInstaller.attachWebView(activity, activity, R.id.someContainerId);
 */
public class WebViewInstaller {

  public static void attachWebView(Activity activity, Context context, int containerId) {
    WebView webView = WebUtils.createWebView(context);
    JsBridge jsBridge = new JsBridge(activity);
    // Registered before loadUrl because an injected object only appears in JavaScript from the
    // next page load on.
    webView.addJavascriptInterface(jsBridge, "androidSelf");

    String url = WebUtils.getLaunchUrl(activity);
    webView.loadUrl(url);

    // Must run after setContentView. A missing id returns null and addView then throws, and a
    // container that isn't a LinearLayout fails the cast.
    LinearLayout layout = activity.findViewById(containerId);
    layout.addView(webView);
  }
}
