package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.LinearLayoutCompat;
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_movie_detail.xml (the movie and clip detail, MovieDetailFragment and ClipDetailFragment; the letters are the tree's names): the
 * views with ids, looked up once when the layout is bound.
 */
public class DetailBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView t;
    @NonNull
    public final LinearLayoutCompat u;
    @NonNull
    public final LinearLayoutCompat v;
    @NonNull
    public final LinearLayoutCompat w;
    @NonNull
    public final LinearLayoutCompat x;
    @NonNull
    public final LinearLayoutCompat y;
    @NonNull
    public final CustomTextView z;
    @NonNull
    public final LinearLayoutCompat A;
    @NonNull
    public final LinearLayoutCompat B;
    @NonNull
    public final CustomTextView C;
    @NonNull
    public final CustomTextView D;
    @NonNull
    public final View E;
    @NonNull
    public final View F;
    @NonNull
    public final View G;
    @NonNull
    public final CustomTextView H;
    @NonNull
    public final CustomTextView I;
    @NonNull
    public final LinearLayoutCompat J;
    @NonNull
    public final CustomImageView K;
    @NonNull
    public final CustomImageView L;
    @NonNull
    public final CustomImageView M;
    @NonNull
    public final View O;
    @NonNull
    public final CustomTextView P;
    @NonNull
    public final CustomImageView Q;
    @NonNull
    public final CustomHorizontalGridView R;
    @NonNull
    public final CustomTextView S;
    @NonNull
    public final CustomTextView T;
    @NonNull
    public final LinearLayoutCompat U;
    @NonNull
    public final CustomTextView V;
    @NonNull
    public final CustomTextView W;
    @NonNull
    public final CustomTextView X;
    @NonNull
    public final LayoutProgressBinding N;

    public DetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        t = root.findViewById(pio.enf.navigatiON.R.id.actors);
        u = root.findViewById(pio.enf.navigatiON.R.id.button_add_mylist);
        v = root.findViewById(pio.enf.navigatiON.R.id.button_choose_episode);
        w = root.findViewById(pio.enf.navigatiON.R.id.button_dislike);
        x = root.findViewById(pio.enf.navigatiON.R.id.button_like);
        y = root.findViewById(pio.enf.navigatiON.R.id.button_play);
        z = root.findViewById(pio.enf.navigatiON.R.id.button_play_text);
        A = root.findViewById(pio.enf.navigatiON.R.id.button_trailer);
        B = root.findViewById(pio.enf.navigatiON.R.id.content);
        C = root.findViewById(pio.enf.navigatiON.R.id.description);
        D = root.findViewById(pio.enf.navigatiON.R.id.director);
        E = root.findViewById(pio.enf.navigatiON.R.id.divider_duration);
        F = root.findViewById(pio.enf.navigatiON.R.id.divider_genre);
        G = root.findViewById(pio.enf.navigatiON.R.id.divider_total_episode);
        H = root.findViewById(pio.enf.navigatiON.R.id.duration);
        I = root.findViewById(pio.enf.navigatiON.R.id.genre);
        J = root.findViewById(pio.enf.navigatiON.R.id.group_title);
        K = root.findViewById(pio.enf.navigatiON.R.id.ic_add_mylist);
        L = root.findViewById(pio.enf.navigatiON.R.id.ic_dislike);
        M = root.findViewById(pio.enf.navigatiON.R.id.ic_like);
        O = root.findViewById(pio.enf.navigatiON.R.id.mask_poster);
        P = root.findViewById(pio.enf.navigatiON.R.id.movie_age);
        Q = root.findViewById(pio.enf.navigatiON.R.id.poster);
        R = root.findViewById(pio.enf.navigatiON.R.id.recycler);
        S = root.findViewById(pio.enf.navigatiON.R.id.text_add_mylist);
        T = root.findViewById(pio.enf.navigatiON.R.id.title);
        U = root.findViewById(pio.enf.navigatiON.R.id.title_related);
        V = root.findViewById(pio.enf.navigatiON.R.id.title_related_text);
        W = root.findViewById(pio.enf.navigatiON.R.id.total_episode);
        X = root.findViewById(pio.enf.navigatiON.R.id.year);
        N = LayoutProgressBinding.bind(root.findViewById(pio.enf.navigatiON.R.id.layout_progress));
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.fragment_movie_detail, root, attachToRoot);
    }
}
