package gb.xxy.hr.helpers;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.preference.PreferenceManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's log: every line goes to logcat, and while "enabledebug" is on it is also written to
 * the file Constants.filename in the app's files folder, which getBugReport hands out.
 */
public class Log {
    private static PrintWriter writer;

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
        write("D", tag, msg, null);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
        write("E", tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable t) {
        android.util.Log.e(tag, msg, t);
        write("E", tag, msg, t);
    }

    /**
     * Opens the log file for appending when debugging is on; with it off any open file is closed.
     */
    public static synchronized void openFile(Context context) {
        File logFile = new File(context.getFilesDir(), Constants.filename);
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("enabledebug", false)) {
            close();
            return;
        }
        if (writer != null) return;
        try {
            writer = new PrintWriter(new FileWriter(logFile, true), true);
        } catch (IOException e) {
            android.util.Log.e("HU-LOG", "Cannot open " + logFile, e);
        }
    }

    public static synchronized void close() {
        if (writer != null) {
            writer.close();
            writer = null;
        }
    }

    /**
     * A content uri of the log file for sharing, or null when no log has been written.
     */
    public static synchronized Uri getBugReport(Activity activity) {
        File file = new File(activity.getFilesDir(), Constants.filename);
        if (writer != null) writer.flush();
        if (!file.exists() || file.length() == 0) return null;
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
    }

    private static synchronized void write(String level, String tag, String msg, Throwable t) {
        if (writer == null) return;
        writer.println(new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + level + "/" + tag + ": " + msg);
        if (t != null) t.printStackTrace(writer);
    }
}
