package app.launch;

import android.app.Activity;

import com.solvavel.R;

/**
 * Switches launch counting on or off through the launch_gate bool resource.
 */
public class LaunchGate {

  public static boolean isEnabled(Activity activity) {
    return activity.getResources().getBoolean(R.bool.launch_gate);
  }
}
