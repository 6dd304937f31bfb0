/*
 * Sets the SYSTEM_ALERT_WINDOW app-op to the given mode for every package in the "dialers"
 * string-set preference. It does this by piping appops commands into a root shell on a background
 * thread. Nothing happens on API 21 and below, and the caller returns before the commands run.
 */
package gb.xxy.hr.helpers.dialertoggle;

import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;

import gb.xxy.hr.helpers.Log;

import java.io.DataOutputStream;
import java.util.Set;

public class ToggleDialer {
    public static void ToggleDialer(String toggle, Context context) {
        if (Build.VERSION.SDK_INT > 21) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Process su;
                        // The root shell starts before the preference is read, so the null branch
                        // below has to destroy it.
                        su = Runtime.getRuntime().exec("su");
                        Set<String> dialers = PreferenceManager
                                .getDefaultSharedPreferences(context)
                                .getStringSet("dialers", null);
                        if (dialers == null) {
                            su.destroy();
                            return;
                        }

                        Log.d("HU-DIALER", "We got the following dialers: " + dialers);

                        DataOutputStream os = new DataOutputStream(su.getOutputStream());
                        for (String packageName : dialers) {
                            // Commands are joined with semicolons on one line. The trailing
                            // "exit\n" ends that line, so the shell runs them and quits, and
                            // waitFor can return.
                            String cmd = "appops set " + packageName + " SYSTEM_ALERT_WINDOW " + toggle + "; ";
                            os.writeBytes(cmd);
                        }
                        os.writeBytes("exit\n");
                        os.flush();
                        su.waitFor();
                    } catch (Exception e) {
                        Log.e("HU-SERVICE", "Exception e: " + e, e);
                    }
                }
            }).start();
        }
    }
}
