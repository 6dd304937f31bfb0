package tvstart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import tvserver.PhoneRemote;
import tvserver.TvServer;
import unnamed.SurveyPreferences;

/**
 * The start command (named so that plain test runs skip it):
 * mvn -B -o -pl tv test -Dtest=TvStart -Dsurefire.failIfNoSpecifiedTests=false
 *     -Dkeys=DPAD_DOWN,DPAD_CENTER -Dshots=target/shots
 * starts the stand-in server, boots the TV app from its launcher activity pointed at it, replays
 * the remote keys given (KeyEvent.KEYCODE_ names; NAME:ms runs ms after that key instead of
 * stepMillis, e.g. DPAD_UP:0 for the hidden key sequences' 500 ms), and saves a PNG of the screen after each step:
 * (-Daccount=user:password first stores that account as the login screen does, so the app starts
 * signed in; a step phone.pair, phone.KEY_name or phone.text.WORD is one of the stand-in phone
 * remote: it pairs with the code the socket server issued last, sends that key, types that word)
 * 00-start.png as the launcher screen has begun its work (600 ms of its clock), 01-run.png once
 * the app has run for stepMillis (default 4000) of real time, then one per key.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class TvStart {
    @Test
    public void run() throws Exception {
        String keys = System.getProperty("keys", "");
        File shots = new File(System.getProperty("shots", "target/shots"));
        long stepMillis = Long.parseLong(System.getProperty("stepMillis", "4000"));
        TvServer server = TvServer.start(0);
        TvDriver tv = new TvDriver(server);
        String account = System.getProperty("account", "");
        if (account.contains(":")) {
            SurveyPreferences.INSTANCE.saveUserInfo(account.substring(0, account.indexOf(':')),
                    account.substring(account.indexOf(':') + 1), "", 0);
        }
        PhoneRemote phone = null;
        try {
            tv.start();
            tv.tick(600);
            save(tv, shots, 0, "start");
            tv.run(stepMillis);
            save(tv, shots, 1, "run");
            int step = 2;
            for (String key : keys.split(",")) {
                if (key.trim().isEmpty()) continue;
                String[] k = key.trim().split(":"); // KEY:ms lets this key run ms instead of stepMillis
                long ms = k.length > 1 ? Long.parseLong(k[1]) : stepMillis;
                if (k[0].startsWith("phone.")) {
                    phone = phone(server, phone, k[0].substring("phone.".length()));
                    tv.run(ms);
                } else {
                    tv.press(k[0], ms);
                }
                save(tv, shots, step++, k[0]);
            }
        } finally {
            if (phone != null) phone.close();
            tv.stop();
            server.stop();
        }
    }

    private static PhoneRemote phone(TvServer server, PhoneRemote phone, String step) throws Exception {
        if (phone == null) phone = new PhoneRemote(server.socket().url(), "phone-1");
        List<String> codes = server.socket().issuedCodes();
        if (step.equals("pair")) {
            System.out.println("phone paired: " + phone.pair(codes.isEmpty() ? "" : codes.get(codes.size() - 1), "Phone"));
        } else if (step.startsWith("text.")) {
            phone.sendText(step.substring("text.".length()));
        } else {
            phone.sendKey(step);
        }
        return phone;
    }

    private static void save(TvDriver tv, File dir, int step, String name) throws Exception {
        File png = new File(dir, String.format("%02d-%s.png", step, name));
        tv.saveScreen(png);
        System.out.println("screen " + png + ": " + (tv.top() == null ? "(closed)" : tv.top().getClass().getSimpleName())
                + (tv.dialog() != null ? " + dialog" : ""));
    }
}
