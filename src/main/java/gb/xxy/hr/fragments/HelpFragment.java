/*
 * Shows the help screen and routes all its button clicks through one handler. The data-bound
 * layout gets this fragment as its handlers object, and helpClick dispatches on the clicked view's
 * ID. The targets are a placeholder message, a bug-report email built from a log file, an external
 * forum page, a contact attempt through one messaging app with email as fallback, and a step back
 * in navigation.
 */
package gb.xxy.hr.fragments;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import gb.xxy.hr.R;
import gb.xxy.hr.databinding.HelpLayoutBinding;
import gb.xxy.hr.helpers.Messages;

public class HelpFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        HelpLayoutBinding help;
        // The binding is inflated unattached, because the fragment system adds the returned root
        // to the container itself.
        help = DataBindingUtil.inflate(inflater, R.layout.help_layout, container, false);
        // Links the layout's click expressions to helpClick on this instance; without it the
        // buttons have no target.
        help.setHandlers(this);
        return help.getRoot();
    }

    /**
     * Clicks from views whose IDs are not listed in the switch do nothing.
     */
    public void helpClick(View v) {
        Log.d("HelpFragmen", "Clikc");
        switch (v.getId()) {
            case R.id.faq_button:
                Messages.show("Comming soon", getActivity(), true);
                break;
            case R.id.bug_report_button: {
                // A null URI is taken to mean no report file exists, and the dialog then offers to
                // turn on debug logging.
                Uri file_uri = gb.xxy.hr.helpers.Log.getBugReport(getActivity());
                android.util.Log.d("HelpFragment", "File URI: " + file_uri);
                if (file_uri == null) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setTitle(getResources().getString(R.string.no_bug_report));
                    alertDialog.setMessage(getResources().getString(R.string.tun_on_debug));
                    alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // commit writes synchronously, so the flag is stored before recreate
                            // restarts the activity.
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("enabledebug", true).commit();
                            getActivity().recreate();
                        }
                    });
                    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert = alertDialog.create();
                    alert.show();
                    // Leaves the switch without building an email, since there is no file to
                    // attach.
                    break;
                }
                String[] TO = {"support@helpdesk.example"};

                // Attaches the log as a stream, then sets the action to SEND and the data and MIME
                // type to the same URI. The read-grant flag lets the chosen mail app open the
                // file.
                Intent email = ShareCompat.IntentBuilder.from(getActivity()).setStream(file_uri).setSubject("HUR Bug Report").setEmailTo(TO).setChooserTitle("Email bug report").getIntent().setAction(Intent.ACTION_SEND).setDataAndType(file_uri, "message/rfc822").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                startActivity(Intent.createChooser(email, "Send mail..."));
            }
            break;
            case R.id.online_button:
                // Opening the page needs an app that handles ACTION_VIEW for web URIs; if none
                // exists, the catch asks the user to install a browser.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://forum.xda-developers.com/general/paid-software/android-4-1-headunit-reloaded-android-t3432348"));
                    startActivity(intent);
                } catch (ActivityNotFoundException activityNotFound) {
                    Messages.show("No application can handle this request." + " Please install a webbrowser", getActivity());
                    activityNotFound.printStackTrace();
                }
                break;
            case R.id.contact_button:
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // Limiting the intent to one package makes startActivity throw
                    // ActivityNotFoundException when that app is missing, which sends control to
                    // the email fallback.
                    intent.setPackage("com.facebook.orca");
                    intent.setData(Uri.parse("https://m.me/examplepage"));
                    startActivity(intent);
                } catch (ActivityNotFoundException a) {
                    try {
                        String[] TO2 = {"support@helpdesk.example"};
                        // Builds a mailto URI with subject and body query parameters, so the mail
                        // app opens with a prefilled draft.
                        Uri uri = android.net.Uri.parse("mailto:support@helpdesk.example").buildUpon()
                                .appendQueryParameter("subject", "Headunit Reloaded Question")
                                .appendQueryParameter("body", "Hi, \n\n Can you please help me with the following problem:\n")
                                .build();
                        Intent email = new Intent(Intent.ACTION_SENDTO, uri);

                        email.putExtra(Intent.EXTRA_EMAIL, TO2);

                        startActivity(Intent.createChooser(email, "Send mail..."));
                    } catch (Exception e) {
                        Messages.show("Neither Facebook messenger, neither email client is present.", getActivity(), true);
                    }
                }
                break;
            case R.id.back_arrow:
                // Pops the navigation back stack, returning to the screen that opened help.
                NavHostFragment.findNavController(HelpFragment.this).popBackStack();
        }
    }
}
