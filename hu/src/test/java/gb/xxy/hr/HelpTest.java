package gb.xxy.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job "help": the bug report mail with the debug log, the online page, the contact. */
public class HelpTest extends HuTestBase {

    @Test
    public void bugReportMailsTheDebugLog() {
        prefs().edit().putBoolean("enabledebug", true).commit();
        startHome(); // MainActivity opens the log, and the app writes to it
        click(R.id.help_and_support);
        click(R.id.bug_report_button);

        Intent chooser = driver.outside();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@helpdesk.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(Uri.parse("content://gb.xxy.hr.provider/logs/hur.log"), mail.getData());
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the mail app finds the log through the app's GenericFileProvider
        try (android.database.Cursor log = RuntimeEnvironment.getApplication().getContentResolver().query(mail.getData(), null, null, null, null)) {
            assertTrue(log.moveToFirst());
            assertEquals("hur.log", log.getString(log.getColumnIndexOrThrow(android.provider.OpenableColumns.DISPLAY_NAME)));
            assertTrue(log.getLong(log.getColumnIndexOrThrow(android.provider.OpenableColumns.SIZE)) > 0);
        }
    }

    @Test
    public void withoutALogItOffersToTurnOnDebugging() {
        startHome();
        click(R.id.help_and_support);
        click(R.id.bug_report_button);
        AlertDialog offer = (AlertDialog) driver.dialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        assertTrue(prefs().getBoolean("enabledebug", false));
    }

    @Test
    public void onlineAndContactOpenOtherApps() {
        startHome();
        click(R.id.help_and_support);
        click(R.id.online_button);
        assertEquals(Intent.ACTION_VIEW, driver.outside().getAction());
        assertEquals("https", driver.outside().getData().getScheme());
        click(R.id.contact_button);
        assertEquals("https://m.me/examplepage", driver.outside().getDataString());
    }
}
