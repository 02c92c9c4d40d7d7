/*
 * Stand-in for Firebase Analytics, which no registry here serves: only what
 * app.analytics.AnalyticsActivity calls. It sends nothing anywhere.
 */
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

  private static FirebaseAnalytics instance;

  private FirebaseAnalytics() {
  }

  /** The process's one instance. */
  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }
}
