package app.ui;

import android.app.Activity;
import android.content.Context;

/**
 * Small safety/validation helpers:
 *   - enforcePackage: ensures the APK's package matches what's expected.
 *   - resolveString: looks up a string resource by name.
 */
public class PackageGuard {

  /**
   * Builds the expected package id from split literals.
   */
  public static String secretPackage(Context context, String packageName) {
    // Both parameters are ignored; every call returns the same fixed id built from the pieces
    // below.
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("ex");
    stringBuilder.append("am");
    stringBuilder.append("ple");
    stringBuilder.append(".ca");
    stringBuilder.append("rd");
    stringBuilder.append("ga");
    stringBuilder.append("me");
    return stringBuilder.toString();
  }

  /**
   * Closes the current activity if the running package doesn't match the expected one.
   * Usage: PackageGuard.enforcePackage(this)
   */
  public static void enforcePackage(Activity activity) {
    String packageName = activity.getPackageName();
    // Any package id other than that one finishes this activity. finish() only schedules the
    // close, so code after this call in the caller still runs.
    if (!packageName.equals(secretPackage(activity, packageName))) {
      // Wrong package id detected -- finish the activity.
      activity.finish();
    }
  }

  /**
   * Returns the value of a string resource by its name, or the name with underscores
   * replaced by spaces when there is no such resource.
   *
   * Usage: String label = PackageGuard.resolveString(activity, "string_name");
   */
  public static String resolveString(Context context, String name) {
    // The cast throws ClassCastException when the context isn't an Activity.
    Activity activity = (Activity) context;
    int resolvedId = activity.getResources().getIdentifier(
        name, "string", context.getPackageName());

    // 0 means there is no resource id with that name.
    if (resolvedId != 0) {
      return activity.getResources().getString(resolvedId);
    }
    // replaceAll takes a regex, but "_" has no special meaning, so "new_game" becomes "new game".
    return name.replaceAll("_", " ");
  }
}
