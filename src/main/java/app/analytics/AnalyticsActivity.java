/*
 * Activity base whose onCreate runs the superclass setup first and then obtains the
 * FirebaseAnalytics instance for this activity, discarding it.
 */
package app.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Base activity that sets up Firebase Analytics.
 */
public class AnalyticsActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FirebaseAnalytics.getInstance(this);
  }
}
