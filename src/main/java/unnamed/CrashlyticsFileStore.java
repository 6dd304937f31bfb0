/*
 * FileStore that keeps Crashlytics files in a hidden subdirectory of the app's internal files
 * directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CrashlyticsFileStore implements FileStore {
  public final Context context;

  public CrashlyticsFileStore(Context context) {
    this.context = context;
  }

  @Override
  public File getFilesDir() {
    return ensureDirectory(new File(context.getFilesDir(), ".com.google.firebase.crashlytics"));
  }

  @Override
  public String getFilesDirPath() {
    return new File(context.getFilesDir(), ".com.google.firebase.crashlytics").getPath();
  }

  /**
   * Returns dir if it already exists or mkdirs succeeds; otherwise it logs and returns null, so
   * callers of getFilesDir must handle null.
   */
  public File ensureDirectory(File dir) {
    if (dir != null) {
      if (dir.exists() || dir.mkdirs()) {
        return dir;
      }
      Logger.getLogger().w("Couldn't create file");
    } else {
      Logger.getLogger().d("Null File");
    }

    return null;
  }
}
