package gb.xxy.hr.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import gb.xxy.hr.TransporterService;
import gb.xxy.hr.helpers.messageprocessors.InputMessage;

/**
 * The broadcasts TransporterService listens to: media buttons go to the phone as keys, the
 * night-mode toggle flips night mode, and when the unit loses power the link is ended.
 */
public class MyReceiver extends BroadcastReceiver {
    private final TransporterService service;

    public MyReceiver(TransporterService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d("HU-RECEIVER", "Broadcast: " + action);
        if (action == null) return;
        switch (action) {
            case Intent.ACTION_MEDIA_BUTTON:
                KeyEvent key = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (key != null) InputMessage.sendKey(key.getKeyCode(), key.getAction() == KeyEvent.ACTION_DOWN, key.getEventTime());
                break;
            case "gb.xxy.hr.togglenight":
                service.updateNight(!service.isnightset);
                break;
            case Intent.ACTION_POWER_DISCONNECTED:
                service.stopSelf();
                break;
        }
    }
}
