/*
 * Starts MainActivity through Robolectric and checks what onCreate sets up: the promo page, the
 * game view and the splash bitmap. It also checks the launch count kept in a text file, the rating
 * dialog on the third launch with its market or web store link, and asset bitmap loading. Several
 * starts within one test share the count file, and each test expects the count to begin empty.
 */
package com.solvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.config.AppConstants;
import app.storage.TextFileStore;
import app.ui.BitmapLoader;
import com.solvavel.infrastructure.solitaire.draw.Game;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private static MainActivity start() {
    // setup drives the activity through create, start and resume, so onCreate's whole sequence has
    // run.
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private static TextFileStore countFile(MainActivity activity) {
    return new TextFileStore(activity, AppConstants.launchCountFile);
  }

  @Test
  public void startShowsTheScreensRecordsTheLaunchAndKeepsTheGuard() {
    MainActivity activity = start();

    LinearLayout container = activity.findViewById(R.id.web_container);
    WebView webView = (WebView) container.getChildAt(0);
    assertEquals("https://apps.example/self/v4/promo.html", shadowOf(webView).getLastLoadedUrl());
    assertTrue(activity.findViewById(R.id.game) instanceof Game);
    ImageView splash = activity.findViewById(R.id.splash);
    assertNotNull(((BitmapDrawable) splash.getDrawable()).getBitmap());
    // The first start writes the count "1".
    assertEquals("1", countFile(activity).readText());
    // Its package isn't the one the guard expects.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void eachStartCountsOneAndTextThatIsNoNumberRestartsAtOne() {
    start();
    MainActivity activity = start();
    // Two starts give "2".
    assertEquals("2", countFile(activity).readText());

    countFile(activity).writeText("two");
    start();
    // Text that isn't a number makes the next start write "1", not add to it.
    assertEquals("1", countFile(activity).readText());
  }

  @Test
  public void ratingDialogShowsOnTheThirdLaunchAndOpensTheMarket() {
    start();
    start();
    // Two launches show no dialog; the third, matching LAUNCH_COUNT_FOR_RATING of 3, does.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    MainActivity activity = start();

    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Rate us 5 stars", shadowOf(dialog).getTitle().toString());
    assertEquals("We are working hard to make this game better.\nYour 5 stars help us a lot!",
        shadowOf(dialog).getMessage().toString());
    assertEquals("Rate 5 stars", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
    assertEquals("No, thanks", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idling the main looper lets work posted by the click run before the started intent is read.
    shadowOf(Looper.getMainLooper()).idle();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    // The market link carries the app's package id.
    assertEquals("market://details?id=com.solvavel", intent.getDataString());
  }

  @Test
  public void ratingOpensTheWebStoreWhenNothingHandlesMarket() {
    start();
    start();
    MainActivity activity = start();
    Intent web = new Intent(Intent.ACTION_VIEW,
        Uri.parse("http://play.google.com/store/apps/details?id=com.solvavel"));
    // Only the web store intent resolves. checkActivities(true) makes the market intent, which
    // nothing handles, throw, so the web link is started instead.
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
    shadowOf(activity.getApplication()).checkActivities(true);

    ((AlertDialog) ShadowAlertDialog.getLatestDialog())
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void assetBitmapDecodesOrIsNullWhenMissing() {
    MainActivity activity = start();
    // The splash asset decodes at 160 px wide; a missing asset gives null rather than throwing.
    assertEquals(160, BitmapLoader.loadAssetBitmap(activity, "splash.png").getWidth());
    assertNull(BitmapLoader.loadAssetBitmap(activity, "missing.png"));
  }
}
