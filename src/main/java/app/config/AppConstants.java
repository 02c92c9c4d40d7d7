package app.config;

/**
 * App-wide string constants.
 */
public class AppConstants {

    // File name (within the app's private directory) that stores the launch counter.
    public static String launchCountFile = "app_launch_count.txt";

}
