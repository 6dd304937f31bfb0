package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import android.widget.FrameLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_base_home_content.xml (the base of the channel, service and kids' homes, HomeContentFragment): the
 * views with ids, looked up once when the layout is bound.
 */
public class HomeContentBinding extends ViewDataBinding {
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final CustomImageView poster;
    @NonNull
    public final StyledPlayerView playerView;
    @NonNull
    public final CustomTextView title;
    @NonNull
    public final CustomTextView description;
    @NonNull
    public final LinearLayoutCompat groupEvent;
    @NonNull
    public final CustomImageView iconEvent;
    @NonNull
    public final LinearLayoutCompat buttonPlay;
    @NonNull
    public final CustomImageView buttonPrev;
    @NonNull
    public final CustomImageView buttonNext;
    @NonNull
    public final CustomVerticalGridView recycler;
    @NonNull
    public final LoadingProgress loadingProgress;

    public HomeContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        searchView = new SearchView(root.findViewById(R.id.search_view));
        content = root.findViewById(R.id.content);
        poster = root.findViewById(R.id.poster);
        playerView = root.findViewById(R.id.player_view);
        title = root.findViewById(R.id.title);
        description = root.findViewById(R.id.description);
        groupEvent = root.findViewById(R.id.group_event);
        iconEvent = root.findViewById(R.id.icon_event);
        buttonPlay = root.findViewById(R.id.button_play);
        buttonPrev = root.findViewById(R.id.button_prev);
        buttonNext = root.findViewById(R.id.button_next);
        recycler = root.findViewById(R.id.recycler);
        loadingProgress = new LoadingProgress(root.findViewById(R.id.loading_progress));
        setRootTag(root);
    }

    /** The included search field: its container. */
    public static final class SearchView {
        @NonNull
        public final LinearLayoutCompat container;

        SearchView(@NonNull LinearLayoutCompat container) {
            this.container = container;
        }
    }

    /** The included loading cover. */
    public static final class LoadingProgress {
        @NonNull
        public final FrameLayout loading;

        LoadingProgress(@NonNull FrameLayout loading) {
            this.loading = loading;
        }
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
    public static HomeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_base_home_content, root, attachToRoot);
    }
}
