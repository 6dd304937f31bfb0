/*
 * Shows one setup slide with an image, a title and a description, using the welcome_permissions
 * layout. newInstance puts the three values in fields and also in the argument bundle. onCreate
 * reads them back from that bundle, so a fragment the system rebuilds through the empty
 * constructor still shows them. isPhone reports whether the slide carries the phone-permission
 * drawable.
 */
package gb.xxy.hr.helpers.setup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import gb.xxy.hr.R;

public class LocationSlide extends Fragment {
    /**
     * Drawable resource id shown in the image view; isPhone compares against it.
     */
    private int id;
    private String text;
    private String desc;

    public LocationSlide() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the fields keep whatever newInstance set, or null and 0 after a bare
        // construction.
        if (args != null) {
            id = args.getInt("id");
            text = args.getString("text");
            desc = args.getString("desc");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.welcome_permissions, container, false);
        ((TextView) rootView.findViewById(R.id.textView)).setText(text);
        ((ImageView) rootView.findViewById(R.id.imageView)).setImageResource(id);
        ((TextView) rootView.findViewById(R.id.textView2)).setText(desc);
        return rootView;
    }

    public static LocationSlide newInstance(int imageDrawable, String text, String desc) {
        LocationSlide newFragment = new LocationSlide();
        newFragment.id = imageDrawable;
        newFragment.text = text;
        newFragment.desc = desc;
        Bundle args = new Bundle();
        args.putInt("id", imageDrawable);
        args.putString("text", text);
        args.putString("desc", desc);
        newFragment.setArguments(args);
        return newFragment;
    }

    public boolean isPhone(){
        return id == R.drawable.ic_perm_phone_msg_black_24dp;
    }
}
