/*
 * Runs the first-run wizard: three permission slides for location, microphone and phone, then the
 * ScreenSetup video test slide. Debug output is switched on in preferences while the wizard runs.
 * Done switches it off, sets "first" and starts MainActivity. Reaching ScreenSetup disables the
 * navigation buttons. They are turned back on when the test player returns and the user answers
 * Yes in the dialog that follows.
 */
package gb.xxy.hr.helpers.setup;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.github.appintro.AppIntro;

import gb.xxy.hr.MainActivity;
import gb.xxy.hr.R;

public class Welcome extends AppIntro {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on every onCreate, so a recreated wizard turns debug on again.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("enabledebug",true).apply();
        addSlide(LocationSlide.newInstance(R.drawable.ic_location_on_black_24dp, getString(R.string.location_needed_title), getString(R.string.location_needed_desc)));
        addSlide(LocationSlide.newInstance(R.drawable.ic_mic_black_24dp, getString(R.string.mic_permission), getString(R.string.mic_permission_desc)));
        addSlide(LocationSlide.newInstance(R.drawable.ic_perm_phone_msg_black_24dp, getString(R.string.phone_permission), getString(R.string.phone_permission_desc)));
        addSlide(new ScreenSetup());

        setBarColor(getResources().getColor(R.color.colorPrimary));
        // Skip stays off for the whole wizard; onSlideChanged turns it off again on every change.
        setSkipButtonEnabled(false);
        setButtonsEnabled(true);
        // The second argument ties each request to a slide, counting from 1 in the order the
        // slides were added above. Only the location request is marked required.
        askForPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1, true);
        askForPermissions(new String[]{Manifest.permission.RECORD_AUDIO},2);
        askForPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},3);
    }

    @Override
    public void onSkipPressed(@Nullable Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Do something when users tap on Skip button.
        goToNextSlide(false);
    }

    @Override
    public void onDonePressed(@Nullable Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // Do something when users tap on Done button.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edits = preferences.edit();
        // apply updates the in-memory preferences at once, so MainActivity already sees these
        // values when it starts.
        edits.putBoolean("enabledebug",false);
        edits.putBoolean("first", true);
        edits.apply();
        Intent sIntent = new Intent(this, MainActivity.class);
        startActivity(sIntent);
        finish();
    }

    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
        // Do something when the slide changes.
        setSkipButtonEnabled(false);
        if(newFragment instanceof ScreenSetup) {
            // Buttons stay off on the test slide until the dialog in onActivityResult re-enables
            // them.
            setButtonsEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the wizard is not the root of its task, its task is moved to the front on API 19
        // and later before the dialog is shown.
        if(Build.VERSION.SDK_INT >= 19 && !isTaskRoot()){
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            am.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
        }
        // No request or result code is checked, so any returning activity brings up the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppDialogTheme);
        builder.setTitle(getResources().getString(R.string.vid_test_completed));
        builder.setMessage(getResources().getString(R.string.vid_test_completed_desc));
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Only Yes re-enables navigation. No just closes the dialog, so the test has to be
                // run again.
                setButtonsEnabled(true);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
