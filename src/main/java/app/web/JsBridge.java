package app.web;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.JavascriptInterface;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

import app.launch.LaunchCounter;
import app.launch.StringResources;

/**
 * JavaScript bridge exposed to the web view as `androidSelf`.
 *
 * Provides JS-callable helpers for app/package info, localized strings,
 * connectivity status and app-installed filtering.
 *
 * Illustrative usage from JavaScript:
 *   androidSelf.getDeviceLanguage();
 *   androidSelf.isNetworkAvailable();
 *   androidSelf.strings("some_string_resource_name");
 */
public class JsBridge {

  private Activity activity;

  public JsBridge(Activity activity) {
    this.activity = activity;

    // Loads the stored launch count used by filterApps.
    new LaunchCounter(this.activity);
  }

  /**
   * Retrieves package name of current app.
   *
   * From JavaScript: androidSelf.getPackageName();
   */
  @JavascriptInterface
  public String getPackageName() {
    return this.activity.getPackageName();
  }

  /**
   * Looks up a string by its resource name.
   *
   * From JavaScript: androidSelf.strings("string_name");
   */
  @JavascriptInterface
  public String strings(String name) {
    // Any name the page passes is looked up, and unknown names come back with underscores turned
    // into spaces.
    return StringResources.lookupString(activity, name);
  }

  /**
   * Selects one of the given apps that the device doesn't have installed yet,
   * rotating through them by launch count.
   *
   * From JavaScript: androidSelf.filterApps("{\"apps\": [\"com.foo\", \"com.bar\"]}");
   */
  @JavascriptInterface
  public String filterApps(String json) {
    // Malformed JSON or a missing "apps" key gives an empty list, so "" is returned. For example,
    // apps [a, b, c] with b installed leaves [a, c]; at launch 3, pickIndex(2, 3) is 0, so "a" is
    // returned.
    JSONArray array = WebUtils.parseAppsArray(json);
    List<String> apps = WebUtils.toStringList(array);
    List<String> filtered = WebUtils.filterInstalled(this.activity, apps);
    // "" is also returned when every listed app is already installed.
    String appId = "";
      if (filtered.size() > 0) {
        appId = filtered.get(WebUtils.pickIndex(filtered.size(), LaunchCounter.getLaunchCount()));
      }
    return appId;
  }

  /**
   * Current device language, e.g. "en"
   *
   * From JavaScript: androidSelf.getDeviceLanguage();
   */
  @JavascriptInterface
  public String getDeviceLanguage() {
    return Locale.getDefault().getLanguage();
  }

  /**
   * Current network status of the app.
   *
   * From JavaScript: androidSelf.isNetworkAvailable();
   *
   * @return if network is accessible from the app.
   */
  @JavascriptInterface
  public boolean isNetworkAvailable() {
    // This needs the ACCESS_NETWORK_STATE permission. A null active network means offline, while a
    // connection still being set up counts as available.
    ConnectivityManager connectivityManager = (ConnectivityManager)
        activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    boolean isConnected = activeNetworkInfo != null && activeNetworkInfo
        .isConnectedOrConnecting();
    return isConnected;
  }
}
