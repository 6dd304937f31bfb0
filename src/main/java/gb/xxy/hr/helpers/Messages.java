package gb.xxy.hr.helpers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a short message to the user from any thread.
 */
public class Messages {
    public static void show(String message, Context context) {
        show(message, context, false);
    }

    /** longDuration keeps the message up for Toast.LENGTH_LONG. */
    public static void show(final String message, final Context context, final boolean longDuration) {
        Log.d("HU-MESSAGE", message);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }
}
