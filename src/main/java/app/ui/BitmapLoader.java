package app.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Helpers for loading bitmaps bundled with the application (assets).
 */
public class BitmapLoader {

  /**
   * Loads an image from the application's "assets" folder.
   *
   * Usage:
   *   Bitmap splash = BitmapLoader.loadAssetBitmap(this, "splash.png");
   *   Bitmap icon   = BitmapLoader.loadAssetBitmap(context, "icons/banner.jpg");
   *
   * @return the decoded Bitmap, or null if the asset couldn't be found/decoded
   */
  public static Bitmap loadAssetBitmap(Context context, String fileName) {
    AssetManager assets = context.getAssets();
    Bitmap bitmap = null;
    try {
      InputStream stream = assets.open(fileName);
      // decodeStream returns null for data it can't decode, so null means either a missing asset
      // or an undecodable one; only IOException is caught here.
      bitmap = BitmapFactory.decodeStream(stream);
      stream.close();
    } catch (IOException e) {
      // Asset missing or unreadable; return null to signal failure.
      bitmap = null;
    }
    return bitmap;
  }
}
