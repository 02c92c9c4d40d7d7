package app.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small reusable helpers for wiring up, configuring and inspecting the web view.
 */
public class WebUtils {

  /**
   * Creates a fresh WebView with the shared settings: transparent background,
   * JavaScript enabled, a WebViewClient that hides the view on errors and opens
   * links externally, and a plain WebChromeClient.
   *
   * Illustrative usage:
   *   WebView web = WebUtils.createWebView(context);
   */
  public static WebView createWebView(Context context) {
    WebView webView = new WebView(context);
    webView.setBackgroundColor(Color.TRANSPARENT);
    // JavaScript must be enabled for the page to call the androidSelf bridge.
    webView.getSettings().setJavaScriptEnabled(true);

    webView.setWebViewClient(new WebViewClient() {
      // The view stays invisible after an error; this client never makes it visible again.
      @Override
      public void onReceivedError(WebView view, int errorCode, String description,
                                  String failingUrl) {
        // Hide the web view which should show "website not found" or an equivalent error.
        webView.setVisibility(View.INVISIBLE);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        // DO NOTHING
      }

      // Every navigation the page starts goes to an external app via ACTION_VIEW, and returning
      // true keeps the web view on its current page. If no app handles the URL, nothing opens.
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
          view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
          // No installed app opens this link, so the page stays as it is.
        }
        return true;
      }
    });

    webView.setWebChromeClient(new WebChromeClient() {});
    return webView;
  }
  
  /**
   * URL of the landing page to load. Depending on the screen orientation and
   * size different versions of the page are available.
   */
  public static String getLaunchUrl(Activity activity) {
    String url = "https://apps.example/self/v4/promo.html";
    // Screens under 500dp tall and landscape screens get the first page. Only portrait screens of
    // at least 500dp get the second; for example, 1920px at density 2.625 is 731dp.
    if (getScreenHeightDp(activity)<500) {
      return url;
    }
    if (isLandscape(activity)) {
      return url;
    }

    return "https://apps.example/self/v4/b1.html";
  }

  /**
   * Returns only the packages that are NOT currently installed on the device.
   *
   * Illustrative usage:
   *   List<String> apps = Arrays.asList("com.foo.app", "com.bar.app");
   *   List<String> missing = WebUtils.filterInstalled(context, apps);
   */
  public static List<String> filterInstalled(Context context, List<String> packageIds) {
    // Input order and duplicates are kept, and an empty input gives an empty list.
    List<String> notInstalled = new ArrayList<String>();
    for (String packageId : packageIds) {
      if (!isPackageInstalled(context, packageId)) {
        notInstalled.add(packageId);
      }
    }
    return notInstalled;
  }

  /**
   * A JSONException ends the loop, and entries read before it are kept.
   */
  public static List<String> toStringList(JSONArray jsonArray) {
    List<String> strings = new ArrayList<>();
    try {
      for (int i = 0; i < jsonArray.length(); i++) {
        strings.add(jsonArray.getString(i));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return strings;
  }

  /**
   * Provides the JSONArray from which app package ids can be extracted.
   */
  public static JSONArray parseAppsArray(String json) {
    // Any failure, including null input or a missing "apps" key, yields an empty array, and the
    // raw input is logged.
    JSONArray apps = new JSONArray();
    try {
      JSONObject jsonObject = new JSONObject(json);
      apps = jsonObject.getJSONArray("apps");
    } catch (Throwable throwable) {
      Log.e("json", "Could not parse malformed JSON: \"" + json + "\"");
    }
    return apps;
  }

  public static boolean isPackageInstalled(Context context, String packageName) {
    PackageManager packageManager = context.getPackageManager();
    try {
      // On Android 11 and later, packages this app can't see also throw here, so they count as not
      // installed.
      packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * Launch n maps to index (n-1) mod size: with size 3, launch 1 gives 0 and launch 5 gives 1. A
   * launch count of 0 or less, or a size of 0 or less, gives 0, so callers must check for an empty
   * list themselves.
   */
  public static int pickIndex(int size, int launchCount) {
    if (size <= 0) {
      return 0;
    }
    // Integer.MIN_VALUE wraps to MAX_VALUE here, which still yields an index in range.
    launchCount--;
    if (launchCount >= 0) {
      return launchCount %size;
    }
    return 0;
  }



  /**
   * Get screen height in dp.
   * @param activity host activity.
   * @return height of the screen.
   */
  public static int getScreenHeightDp(Activity activity) {
    DisplayMetrics dm = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
    // dp = px / density, rounded; for example, 1920px at density 2.625 gives 731.
    return Math.round(dm.heightPixels / dm.density);
  }

  public static boolean isLandscape(Context context) {
    // Portrait and undefined orientations both count as not landscape.
    if (context.getResources().getConfiguration().orientation ==
        Configuration.ORIENTATION_LANDSCAPE) {
      return true;
    }
    return false;
  }
}
