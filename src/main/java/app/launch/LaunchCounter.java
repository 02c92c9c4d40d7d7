package app.launch;

import android.app.Activity;

import app.config.AppConstants;
import app.storage.TextFileStore;

/**
 * Tracks how many times the app has been launched by delegating to a file-backed
 * text store located in the app's private storage.
 *
 * To consume launches from elsewhere:
 *   1. Access the launch count via the getLaunchCount() method.
 */
public class LaunchCounter {

  private String fileName = AppConstants.launchCountFile;

  private Activity activity;
  /**
   * This field is static. Every new LaunchCounter reloads it from the file, and getLaunchCount
   * returns whichever value was set last.
   */
  private static int launchCount;

  public LaunchCounter(Activity activity) {
    this.activity = activity;
    // A missing file reads as null, which gives 0.
    launchCount = parseIntOrDefault(this.readCount(), 0);
  }

  /**
   * Parses text into an integer without blowing up on bad input.
   *
   * @param text the string you believe contains a number
   * @param fallback value returned when there's no parseable number
   * @return the parsed int, 0 for null text, or the fallback if the text isn't a number
   */
  private int parseIntOrDefault(String text, int fallback) {
    if (text == null) {
      return 0;
    }
    // Basic check on the format of the string for safety.
    if (text.matches("\\d+")) {
      try {
        fallback = Integer.parseInt(text);
      } catch (NumberFormatException e) {
        System.out.println(e);
      }
    }

    return fallback;
  }

  private void saveCount(String count) {
    TextFileStore fileStore = new TextFileStore(this.activity, this.fileName);
    fileStore.writeText(count);
  }

  private void incrementCount() {
    if ((this.readCount()) != null) {
      // The file is read a second time here. Text that isn't a number restarts the count, so it is
      // saved as "1".
      launchCount = parseIntOrDefault(this.readCount(), 0);
      launchCount++;
      this.saveCount(launchCount + "");
    } else {
      // This is the first recorded launch, with no file yet.
      this.saveCount("1");
      launchCount = 1;
    }
  }


  private String readCount() {
    TextFileStore fileStore = new TextFileStore(this.activity, this.fileName);
    return fileStore.readText();
  }


  public static int getLaunchCount() {
    return launchCount;
  }

  private boolean isAllowed() {
    if (LaunchGate.isEnabled(activity)) {
      return true;
    }
    return false;
  }

  public void recordLaunch() {
    // When LaunchGate is disabled, the count stays at the value the constructor loaded and the
    // file is left untouched.
    if(isAllowed()) {
      this.incrementCount();
    }
  }
}
