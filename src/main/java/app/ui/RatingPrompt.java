package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.solvavel.R;

import app.launch.LaunchCounter;

/**
 * Shows a "rate us" dialog on a given launch number.
 * Encapsulates all of the dialog / store-opening behavior for rating the app.
 */
public class RatingPrompt {

  private Activity activity;

  public RatingPrompt(Activity activity) {
    this.activity = activity;
  }

  private String buildRatingMessage() {
    // The two strings are joined by a single newline, so the dialog shows them as two lines.
    Resources resources = activity.getResources();
    return resources.getString(R.string.we_are_working) + "\n" + resources.getString(
        R.string.your_5);
  }

  @SuppressLint({"InlinedApi", "NewApi"})
  private void showRatingDialog() {
    AlertDialog.Builder ratingDialog = new AlertDialog.Builder(activity);
    ratingDialog.setMessage(buildRatingMessage()).setTitle(R.string.rate_us_5_star)
        .setIcon(R.mipmap.ic_launcher).setPositiveButton(R.string.rate_5_star,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int id) {
            openStore();
          }
        }).setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
      // Empty listener: this button only dismisses the dialog.
      @Override
      public void onClick(DialogInterface dialog, int id) {
      }
    });

    ratingDialog.create().show();
  }

  /**
   * True when the rating gate allows it and the current launch count equals the launch
   * count at which we want to prompt the user to rate the app.
   */
  private boolean isRatingDue(int launchCountForRating) {
    // Equality, not "at least", so the prompt shows on one launch only. If the count skips that
    // number, or the gate is off on that launch, it never shows. The count is the static value
    // last loaded or recorded by LaunchCounter, or 0 if none ran.
    if (RatingGate.isEnabled(activity) && LaunchCounter.getLaunchCount() == launchCountForRating) {
      return true;
    }
    return false;
  }

  private void openStore() {
    // runOnUiThread runs the block at once when already on the UI thread, as when called from the
    // dialog button.
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
          // If the web fallback below also has no handler, its ActivityNotFoundException isn't
          // caught and leaves run.
          activity.startActivity(gotoMarket);
        } catch (ActivityNotFoundException e) {
          // No Google Play (market://) handler available; fall back to the web store.
          activity.startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
      }
    });
  }

  /**
   * Displays the rating dialog when the launch counter matches the given launch count.
   *
   * @param launchCountForRating the launch number that should trigger the prompt
   */
  public void maybeShowRating(int launchCountForRating) {
    if (isRatingDue(launchCountForRating)) {
      showRatingDialog();
    }
  }
}
