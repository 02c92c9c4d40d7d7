/*
 * Reads and writes one named text file in the app's private file area through the given Context.
 * readText returns null when the file is absent and joins every line with the line breaks dropped,
 * so "1\n2" reads as "12". On a read error it returns the exception's toString instead of
 * throwing. writeText replaces the whole file and only prints failures.
 */
package app.storage;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

/**
 * Simple abstraction for reading/writing small text data files stored in the app's private
 * file directory (Context#openFileInput / openFileOutput with MODE_PRIVATE).
 *
 * Illustrative usage:
 *   TextFileStore store = new TextFileStore(context, fileName);
 *   store.writeText("1");
 *   String content = store.readText();
 */
public class TextFileStore {

  private Context context;
  private String fileName;
  /**
   * Holds the stream opened by the most recent writeText call.
   */
  FileOutputStream stream;

  public TextFileStore(Context context, String fileName) {
    this.context = context;
    this.fileName = fileName;
  }

  private boolean fileExists() {
    // getFileStreamPath resolves the name in the same directory that openFileInput reads from.
    File file = context.getFileStreamPath(this.fileName);
    if (file.exists()) {
      return true;
    }
    return false;
  }

  public String readText() {
    if (fileExists()) {
      try {
        FileInputStream inputStream = context.openFileInput(this.fileName);
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

        StringBuilder readText = new StringBuilder();
        String current;
        while ((current = bufferedReader.readLine()) != null) {
          readText.append(current);
        }
        bufferedReader.close();
        return readText.toString();
      } catch (Exception e) {
        return e.toString();
      }
    }
    return null;
  }


  public void writeText(String content) {
    try {
      this.stream = context.openFileOutput(this.fileName, Context.MODE_PRIVATE);
      stream.write(content.getBytes());
      stream.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
