package com.solvavel;

import android.os.Bundle;
import android.widget.ImageView;

import app.analytics.AnalyticsActivity;
import app.launch.LaunchCounter;
import app.ui.BitmapLoader;
import app.ui.PackageGuard;
import app.ui.RatingPrompt;
import app.web.WebViewInstaller;

/**
 * The app's start: the splash, the game screen and the promo web view.
 */
public class MainActivity extends AnalyticsActivity {

  // The launch on which the rating dialog shows.
  public static final int LAUNCH_COUNT_FOR_RATING = 3;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    PackageGuard.enforcePackage(this);
    new LaunchCounter(this).recordLaunch();
    new RatingPrompt(this).maybeShowRating(LAUNCH_COUNT_FOR_RATING);
    ((ImageView) findViewById(R.id.splash))
        .setImageBitmap(BitmapLoader.loadAssetBitmap(this, "splash.png"));
    WebViewInstaller.attachWebView(this, this, R.id.web_container);
  }
}
