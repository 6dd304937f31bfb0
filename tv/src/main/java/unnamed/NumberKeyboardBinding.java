/*
 * Finds the number keyboard's keys under one parent view and keeps them as final fields. inflate
 * adds number_keyboard.xml's children straight into the parent, then bind looks up the twelve
 * views by id and throws a NullPointerException naming the first missing one, so an instance
 * exists only when all were found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the view-binding class for layout/number_keyboard.xml, a &lt;merge&gt;
 * layout that KeyBoardLogin inflates into itself: the keys, looked up once in the parent.
 */
public final class NumberKeyboardBinding implements ViewBinding {
    /**
     * The view that bind searched; for inflate, the parent passed in, as a merge layout has no
     * root of its own.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final CustomTextView key1;
    @NonNull
    public final CustomTextView key2;
    @NonNull
    public final CustomTextView key3;
    @NonNull
    public final CustomTextView key4;
    @NonNull
    public final CustomTextView key5;
    @NonNull
    public final CustomTextView key6;
    @NonNull
    public final CustomTextView key7;
    @NonNull
    public final CustomTextView key8;
    @NonNull
    public final CustomTextView key9;
    @NonNull
    public final CustomImageView buttonDelete;
    @NonNull
    public final CustomTextView key0;
    /**
     * Uses the same ids as NormalKeyboardBinding for the views it shares, including
     * group_character, with the same view types, so any view that passes
     * NormalKeyboardBinding.bind also passes this bind.
     */
    @NonNull
    public final Group groupCharacter;

    /**
     * Parameter order follows bind's lookup order, where buttonDelete comes before key0; ten of
     * the arguments are CustomTextView, so swapping two of them still compiles.
     */
    private NumberKeyboardBinding(@NonNull View rootView, @NonNull CustomTextView key1, @NonNull CustomTextView key2, @NonNull CustomTextView key3, @NonNull CustomTextView key4, @NonNull CustomTextView key5, @NonNull CustomTextView key6, @NonNull CustomTextView key7, @NonNull CustomTextView key8, @NonNull CustomTextView key9, @NonNull CustomImageView buttonDelete, @NonNull CustomTextView key0, @NonNull Group groupCharacter) {
        this.rootView = rootView;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.buttonDelete = buttonDelete;
        this.key0 = key0;
        this.groupCharacter = groupCharacter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NumberKeyboardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaches to parent, as a merge layout requires; a null or unattached root makes
        // LayoutInflater throw InflateException.
        inflater.inflate(R.layout.number_keyboard, parent);
        return bind(parent);
    }

    @NonNull
    public static NumberKeyboardBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and stop at the first missing id, so no half-filled binding
        // is returned; a wrong view class under an id throws ClassCastException on assignment.
        CustomTextView key1 = rootView.findViewById(R.id.key_1);
        if (key1 == null) throw missing(rootView, R.id.key_1);
        CustomTextView key2 = rootView.findViewById(R.id.key_2);
        if (key2 == null) throw missing(rootView, R.id.key_2);
        CustomTextView key3 = rootView.findViewById(R.id.key_3);
        if (key3 == null) throw missing(rootView, R.id.key_3);
        CustomTextView key4 = rootView.findViewById(R.id.key_4);
        if (key4 == null) throw missing(rootView, R.id.key_4);
        CustomTextView key5 = rootView.findViewById(R.id.key_5);
        if (key5 == null) throw missing(rootView, R.id.key_5);
        CustomTextView key6 = rootView.findViewById(R.id.key_6);
        if (key6 == null) throw missing(rootView, R.id.key_6);
        CustomTextView key7 = rootView.findViewById(R.id.key_7);
        if (key7 == null) throw missing(rootView, R.id.key_7);
        CustomTextView key8 = rootView.findViewById(R.id.key_8);
        if (key8 == null) throw missing(rootView, R.id.key_8);
        CustomTextView key9 = rootView.findViewById(R.id.key_9);
        if (key9 == null) throw missing(rootView, R.id.key_9);
        CustomImageView buttonDelete = rootView.findViewById(R.id.button_delete);
        if (buttonDelete == null) throw missing(rootView, R.id.button_delete);
        CustomTextView key0 = rootView.findViewById(R.id.key_0);
        if (key0 == null) throw missing(rootView, R.id.key_0);
        Group groupCharacter = rootView.findViewById(R.id.group_character);
        if (groupCharacter == null) throw missing(rootView, R.id.group_character);
        return new NumberKeyboardBinding(rootView, key1, key2, key3, key4, key5, key6, key7, key8, key9, buttonDelete, key0, groupCharacter);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message carries the full resource name of the missing id, which ends in id/ and the
        // id, e.g. id/button_delete.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
