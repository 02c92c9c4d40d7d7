package app.launch;

import android.app.Activity;
import android.content.Context;

/**
 * Resolves string resources located in the app's resource bundle.
 */
public class StringResources {

  /**
   * Returns the value of a string resource by its name. Useful for resolving
   * localized strings coming from the web view layer. Falls back to the name
   * with underscores replaced by spaces when there is no such resource.
   *
   * Illustrative usage:
   *   String label = StringResources.lookupString(activity, "string_name");
   */
  public static String lookupString(Context context, String name) {
    // The cast throws ClassCastException when the context isn't an Activity. Lookups use this
    // app's own package.
    Activity activity = (Activity) context;
    int resourceId = activity.getResources().getIdentifier(
        name, "string", context.getPackageName());

    // 0 means there is no resource id with that name.
    if (resourceId != 0) {
      return activity.getResources().getString(resourceId);
    }
    // "_" carries no regex meaning, so "best_score" becomes "best score" when no such resource
    // exists.
    return name.replaceAll("_", " ");
  }
}
