package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import pio.enf.navigatiON.R;

/**
 * Written by hand in place of the view-binding class for layout/password_keyboard.xml, a &lt;merge&gt;
 * layout that KeyBoardLogin inflates into itself. It has the views of normal_keyboard.xml, so the
 * keys are looked up as NormalKeyboardBinding does.
 */
public final class PasswordKeyboardBinding extends NormalKeyboardBinding {
    private PasswordKeyboardBinding(@NonNull NormalKeyboardBinding keys) {
        super(keys);
    }

    @NonNull
    public static PasswordKeyboardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.password_keyboard, parent);
        return bind(parent);
    }

    @NonNull
    public static PasswordKeyboardBinding bind(@NonNull View rootView) {
        return new PasswordKeyboardBinding(NormalKeyboardBinding.bind(rootView));
    }
}
