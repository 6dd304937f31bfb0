/*
 * Finds the keyboard's keys under one parent view and keeps them as final fields. inflate adds
 * normal_keyboard.xml's children straight into the parent, then bind searches that parent by id,
 * one view at a time, and throws a NullPointerException naming the first id it cannot find, so an
 * instance exists only once every key was found. A protected constructor hands the same found
 * views to a subclass, which is how PasswordKeyboardBinding reuses this lookup for its own layout.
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
 * Written by hand in place of the view-binding class for layout/normal_keyboard.xml, a &lt;merge&gt;
 * layout that KeyBoardLogin inflates into itself: the keys, looked up once in the parent.
 */
public class NormalKeyboardBinding implements ViewBinding {
    /**
     * The view that bind searched, not a root of the keyboard's own: a merge layout has no root,
     * so for inflate this is the parent passed in, which also holds whatever else that parent
     * contains.
     */
    @NonNull
    private final View rootView;

    /**
     * Each key field holds the view found under the id of matching name, e.g. key1 from R.id.key_1
     * and keyQ from R.id.key_q; all are set once in the constructor and never reassigned.
     */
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
    public final CustomTextView key0;
    @NonNull
    public final CustomTextView keyQ;
    @NonNull
    public final CustomTextView keyW;
    @NonNull
    public final CustomTextView keyE;
    @NonNull
    public final CustomTextView keyR;
    @NonNull
    public final CustomTextView keyT;
    @NonNull
    public final CustomTextView keyY;
    @NonNull
    public final CustomTextView keyU;
    @NonNull
    public final CustomTextView keyI;
    @NonNull
    public final CustomTextView keyO;
    @NonNull
    public final CustomTextView keyP;
    @NonNull
    public final CustomTextView keyA;
    @NonNull
    public final CustomTextView keyS;
    @NonNull
    public final CustomTextView keyD;
    @NonNull
    public final CustomTextView keyF;
    @NonNull
    public final CustomTextView keyG;
    @NonNull
    public final CustomTextView keyH;
    @NonNull
    public final CustomTextView keyJ;
    @NonNull
    public final CustomTextView keyK;
    @NonNull
    public final CustomTextView keyL;
    @NonNull
    public final CustomTextView keyDot;
    /**
     * buttonShift is typed CustomImageView, unlike the CustomTextView keys; bind casts the view
     * found at button_shift to that type on assignment, so a view of another class there fails
     * with ClassCastException.
     */
    @NonNull
    public final CustomImageView buttonShift;
    @NonNull
    public final CustomTextView keyZ;
    @NonNull
    public final CustomTextView keyX;
    @NonNull
    public final CustomTextView keyC;
    @NonNull
    public final CustomTextView keyV;
    @NonNull
    public final CustomTextView keyB;
    @NonNull
    public final CustomTextView keyN;
    @NonNull
    public final CustomTextView keyM;
    @NonNull
    public final CustomTextView keyAt;
    @NonNull
    public final CustomImageView buttonDelete;
    /**
     * groupCharacter is a ConstraintLayout Group, a helper whose visibility is applied to the
     * views it references; NumberKeyboardBinding looks up the same group_character id.
     */
    @NonNull
    public final Group groupCharacter;

    /**
     * Only bind and the copy constructor call this. Parameter order matches bind's lookup order;
     * because most parameters are CustomTextView, swapping two of them would still compile but
     * wire a key to the wrong field.
     */
    private NormalKeyboardBinding(@NonNull View rootView, @NonNull CustomTextView key1, @NonNull CustomTextView key2, @NonNull CustomTextView key3, @NonNull CustomTextView key4, @NonNull CustomTextView key5, @NonNull CustomTextView key6, @NonNull CustomTextView key7, @NonNull CustomTextView key8, @NonNull CustomTextView key9, @NonNull CustomTextView key0, @NonNull CustomTextView keyQ, @NonNull CustomTextView keyW, @NonNull CustomTextView keyE, @NonNull CustomTextView keyR, @NonNull CustomTextView keyT, @NonNull CustomTextView keyY, @NonNull CustomTextView keyU, @NonNull CustomTextView keyI, @NonNull CustomTextView keyO, @NonNull CustomTextView keyP, @NonNull CustomTextView keyA, @NonNull CustomTextView keyS, @NonNull CustomTextView keyD, @NonNull CustomTextView keyF, @NonNull CustomTextView keyG, @NonNull CustomTextView keyH, @NonNull CustomTextView keyJ, @NonNull CustomTextView keyK, @NonNull CustomTextView keyL, @NonNull CustomTextView keyDot, @NonNull CustomImageView buttonShift, @NonNull CustomTextView keyZ, @NonNull CustomTextView keyX, @NonNull CustomTextView keyC, @NonNull CustomTextView keyV, @NonNull CustomTextView keyB, @NonNull CustomTextView keyN, @NonNull CustomTextView keyM, @NonNull CustomTextView keyAt, @NonNull CustomImageView buttonDelete, @NonNull Group groupCharacter) {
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
        this.key0 = key0;
        this.keyQ = keyQ;
        this.keyW = keyW;
        this.keyE = keyE;
        this.keyR = keyR;
        this.keyT = keyT;
        this.keyY = keyY;
        this.keyU = keyU;
        this.keyI = keyI;
        this.keyO = keyO;
        this.keyP = keyP;
        this.keyA = keyA;
        this.keyS = keyS;
        this.keyD = keyD;
        this.keyF = keyF;
        this.keyG = keyG;
        this.keyH = keyH;
        this.keyJ = keyJ;
        this.keyK = keyK;
        this.keyL = keyL;
        this.keyDot = keyDot;
        this.buttonShift = buttonShift;
        this.keyZ = keyZ;
        this.keyX = keyX;
        this.keyC = keyC;
        this.keyV = keyV;
        this.keyB = keyB;
        this.keyN = keyN;
        this.keyM = keyM;
        this.keyAt = keyAt;
        this.buttonDelete = buttonDelete;
        this.groupCharacter = groupCharacter;
    }

    /**
     * The keys of another binding, for a layout with the same views (PasswordKeyboardBinding).
     */
    protected NormalKeyboardBinding(@NonNull NormalKeyboardBinding keys) {
        // Passes the other binding's view references through unchanged, so both bindings point at
        // the very same views and the same root; no lookup runs again.
        this(keys.rootView, keys.key1, keys.key2, keys.key3, keys.key4, keys.key5, keys.key6, keys.key7, keys.key8, keys.key9, keys.key0, keys.keyQ, keys.keyW, keys.keyE, keys.keyR, keys.keyT, keys.keyY, keys.keyU, keys.keyI, keys.keyO, keys.keyP, keys.keyA, keys.keyS, keys.keyD, keys.keyF, keys.keyG, keys.keyH, keys.keyJ, keys.keyK, keys.keyL, keys.keyDot, keys.buttonShift, keys.keyZ, keys.keyX, keys.keyC, keys.keyV, keys.keyB, keys.keyN, keys.keyM, keys.keyAt, keys.buttonDelete, keys.groupCharacter);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the searched view; for a binding made by inflate that is the parent ViewGroup
        // itself.
        return rootView;
    }

    @NonNull
    public static NormalKeyboardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the result to parent, which a merge layout requires:
        // with a null root or without attaching, LayoutInflater throws InflateException. The
        // children land directly in parent, after any it already has.
        inflater.inflate(R.layout.normal_keyboard, parent);
        // Searches the whole parent, so the parent should hold one set of these ids: findViewById
        // returns the first match in its traversal, which may be a view from elsewhere in the
        // parent if the ids repeat.
        return bind(parent);
    }

    /**
     * Looks up each view in turn and stops at the first absent id with a NullPointerException, so
     * no partly filled binding is ever returned. Each findViewById result is cast to the local's
     * type on assignment, so a view of the wrong class under a right id throws ClassCastException
     * instead.
     */
    @NonNull
    public static NormalKeyboardBinding bind(@NonNull View rootView) {
        CustomTextView key1 = rootView.findViewById(R.id.key_1);
        // missing only builds the exception; the throw stays here so each branch visibly ends the
        // method. If key_1 is absent, the message names key_1 and no later id is checked.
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
        CustomTextView key0 = rootView.findViewById(R.id.key_0);
        if (key0 == null) throw missing(rootView, R.id.key_0);
        CustomTextView keyQ = rootView.findViewById(R.id.key_q);
        if (keyQ == null) throw missing(rootView, R.id.key_q);
        CustomTextView keyW = rootView.findViewById(R.id.key_w);
        if (keyW == null) throw missing(rootView, R.id.key_w);
        CustomTextView keyE = rootView.findViewById(R.id.key_e);
        if (keyE == null) throw missing(rootView, R.id.key_e);
        CustomTextView keyR = rootView.findViewById(R.id.key_r);
        if (keyR == null) throw missing(rootView, R.id.key_r);
        CustomTextView keyT = rootView.findViewById(R.id.key_t);
        if (keyT == null) throw missing(rootView, R.id.key_t);
        CustomTextView keyY = rootView.findViewById(R.id.key_y);
        if (keyY == null) throw missing(rootView, R.id.key_y);
        CustomTextView keyU = rootView.findViewById(R.id.key_u);
        if (keyU == null) throw missing(rootView, R.id.key_u);
        CustomTextView keyI = rootView.findViewById(R.id.key_i);
        if (keyI == null) throw missing(rootView, R.id.key_i);
        CustomTextView keyO = rootView.findViewById(R.id.key_o);
        if (keyO == null) throw missing(rootView, R.id.key_o);
        CustomTextView keyP = rootView.findViewById(R.id.key_p);
        if (keyP == null) throw missing(rootView, R.id.key_p);
        CustomTextView keyA = rootView.findViewById(R.id.key_a);
        if (keyA == null) throw missing(rootView, R.id.key_a);
        CustomTextView keyS = rootView.findViewById(R.id.key_s);
        if (keyS == null) throw missing(rootView, R.id.key_s);
        CustomTextView keyD = rootView.findViewById(R.id.key_d);
        if (keyD == null) throw missing(rootView, R.id.key_d);
        CustomTextView keyF = rootView.findViewById(R.id.key_f);
        if (keyF == null) throw missing(rootView, R.id.key_f);
        CustomTextView keyG = rootView.findViewById(R.id.key_g);
        if (keyG == null) throw missing(rootView, R.id.key_g);
        CustomTextView keyH = rootView.findViewById(R.id.key_h);
        if (keyH == null) throw missing(rootView, R.id.key_h);
        CustomTextView keyJ = rootView.findViewById(R.id.key_j);
        if (keyJ == null) throw missing(rootView, R.id.key_j);
        CustomTextView keyK = rootView.findViewById(R.id.key_k);
        if (keyK == null) throw missing(rootView, R.id.key_k);
        CustomTextView keyL = rootView.findViewById(R.id.key_l);
        if (keyL == null) throw missing(rootView, R.id.key_l);
        CustomTextView keyDot = rootView.findViewById(R.id.key_dot);
        if (keyDot == null) throw missing(rootView, R.id.key_dot);
        CustomImageView buttonShift = rootView.findViewById(R.id.button_shift);
        if (buttonShift == null) throw missing(rootView, R.id.button_shift);
        CustomTextView keyZ = rootView.findViewById(R.id.key_z);
        if (keyZ == null) throw missing(rootView, R.id.key_z);
        CustomTextView keyX = rootView.findViewById(R.id.key_x);
        if (keyX == null) throw missing(rootView, R.id.key_x);
        CustomTextView keyC = rootView.findViewById(R.id.key_c);
        if (keyC == null) throw missing(rootView, R.id.key_c);
        CustomTextView keyV = rootView.findViewById(R.id.key_v);
        if (keyV == null) throw missing(rootView, R.id.key_v);
        CustomTextView keyB = rootView.findViewById(R.id.key_b);
        if (keyB == null) throw missing(rootView, R.id.key_b);
        CustomTextView keyN = rootView.findViewById(R.id.key_n);
        if (keyN == null) throw missing(rootView, R.id.key_n);
        CustomTextView keyM = rootView.findViewById(R.id.key_m);
        if (keyM == null) throw missing(rootView, R.id.key_m);
        CustomTextView keyAt = rootView.findViewById(R.id.key_at);
        if (keyAt == null) throw missing(rootView, R.id.key_at);
        CustomImageView buttonDelete = rootView.findViewById(R.id.button_delete);
        if (buttonDelete == null) throw missing(rootView, R.id.button_delete);
        Group groupCharacter = rootView.findViewById(R.id.group_character);
        if (groupCharacter == null) throw missing(rootView, R.id.group_character);
        // Argument order must equal the constructor's parameter order; buttonShift sits between
        // keyDot and keyZ here as it does there.
        return new NormalKeyboardBinding(rootView, key1, key2, key3, key4, key5, key6, key7, key8, key9, key0, keyQ, keyW, keyE, keyR, keyT, keyY, keyU, keyI, keyO, keyP, keyA, keyS, keyD, keyF, keyG, keyH, keyJ, keyK, keyL, keyDot, buttonShift, keyZ, keyX, keyC, keyV, keyB, keyN, keyM, keyAt, buttonDelete, groupCharacter);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName returns the full package:type/entry form, e.g. a name ending in id/key_q
        // when keyQ is absent, which makes the failing id readable in the stack trace.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
