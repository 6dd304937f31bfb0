package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import pio.enf.navigatiON.R;

/**
 * Written by hand in place of the view-binding class for layout/layout_otp.xml, a &lt;merge&gt;
 * layout that OtpView inflates into itself: its slots have no ids, so the binding holds only the
 * parent.
 */
public final class OtpBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private OtpBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OtpBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.layout_otp, parent);
        return bind(parent);
    }

    @NonNull
    public static OtpBinding bind(@NonNull View rootView) {
        return new OtpBinding(rootView);
    }
}
