package app.ui;

import android.app.Activity;

import com.solvavel.R;

/**
 * Switches the rating prompt on or off through the rating_gate bool resource.
 */
public class RatingGate {

  public static boolean isEnabled(Activity activity) {
    return activity.getResources().getBoolean(R.bool.rating_gate);
  }
}
