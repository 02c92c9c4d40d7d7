/*
 * Checks the web view that MainActivity attaches, and the JsBridge it registers under
 * "androidSelf": string lookup, which page loads for each screen shape, links opening outside the
 * app, hiding on a load error, choosing which app to promote, and package, language and network
 * queries.
 */
package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.launch.LaunchCounter;
import app.launch.StringResources;
import app.ui.PackageGuard;
import com.solvavel.MainActivity;
import com.solvavel.R;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class WebViewInstallerTest {

  /**
   * JUnit builds a new test instance for each test, so each test gets a freshly set-up activity
   * and web view.
   */
  private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  private final WebView webView =
      (WebView) ((LinearLayout) activity.findViewById(R.id.web_container)).getChildAt(0);
  /**
   * Gets the object added under "androidSelf", the name the page's JavaScript uses to reach it.
   */
  private final JsBridge bridge =
      (JsBridge) shadowOf(webView).getJavascriptInterface("androidSelf");

  @Test
  public void stringsResolveByNameOrGiveTheNameWithSpaces() {
    assertEquals("No, thanks", bridge.strings("no_thanks"));
    // No string has this name, so the name comes back with its underscores turned to spaces.
    assertEquals("best score", bridge.strings("best_score"));
    assertEquals("Solitaire", StringResources.lookupString(activity, "app_name"));
    assertEquals("Rate 5 stars", PackageGuard.resolveString(activity, "rate_5_star"));
    assertEquals("new game", PackageGuard.resolveString(activity, "new_game"));
  }

  @Test
  @Config(qualifiers = "w400dp-h700dp-port")
  public void tallPortraitScreenLoadsTheSecondPage() {
    assertTrue(webView.getSettings().getJavaScriptEnabled());
    // A tall portrait screen loads b1.html; the landscape screen below, like the default
    // qualifiers, loads promo.html.
    assertEquals("https://apps.example/self/v4/b1.html", shadowOf(webView).getLastLoadedUrl());
  }

  @Test
  @Config(qualifiers = "w700dp-h600dp-land")
  public void landscapeScreenLoadsThePromoPage() {
    assertEquals("https://apps.example/self/v4/promo.html", shadowOf(webView).getLastLoadedUrl());
  }

  @Test
  public void linkOpensOutsideAndLoadErrorHidesTheView() {
    assertTrue(shadowOf(webView).getWebViewClient()
        .shouldOverrideUrlLoading(webView, "https://apps.example/game"));
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("https://apps.example/game", intent.getDataString());
    // From here on, starting an activity that nothing resolves throws. The client still returns
    // true for "nohandler:game", so it handles that failure itself.
    shadowOf(activity.getApplication()).checkActivities(true);
    assertTrue(shadowOf(webView).getWebViewClient()
        .shouldOverrideUrlLoading(webView, "nohandler:game"));

    shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "not found", "x");
    // INVISIBLE hides the view but keeps its space in the layout.
    assertEquals(View.INVISIBLE, webView.getVisibility());
  }

  @Test
  public void filterAppsSkipsInstalledAppsAndRotatesWithTheLaunchCount() {
    PackageInfo installed = new PackageInfo();
    installed.packageName = "com.b";
    // com.b now counts as installed, so filterApps skips it and picks from com.a and com.c.
    shadowOf(activity.getPackageManager()).installPackage(installed);
    String apps = "{\"apps\": [\"com.a\", \"com.b\", \"com.c\"]}";

    assertEquals("com.a", bridge.filterApps(apps));
    new LaunchCounter(activity).recordLaunch();
    // One more recorded launch moves the pick from com.a to com.c.
    assertEquals("com.c", bridge.filterApps(apps));
    assertEquals("", bridge.filterApps("{\"apps\": [\"com.b\"]}"));
    // Both a list whose apps are all installed and unparsable JSON give an empty string.
    assertEquals("", bridge.filterApps("{apps"));
  }

  @Test
  public void bridgeTellsPackageLanguageAndNetwork() {
    assertEquals("com.solvavel", bridge.getPackageName());
    Locale.setDefault(Locale.FRENCH);
    assertEquals("fr", bridge.getDeviceLanguage());
    // Robolectric reports an active network by default; clearing it makes the bridge report false.
    assertTrue(bridge.isNetworkAvailable());
    shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
        .setActiveNetworkInfo(null);
    assertFalse(bridge.isNetworkAvailable());
  }
}
