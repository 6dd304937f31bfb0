/*
 * Gives typed access to the 19 views of the player suggestion panel: two avatars, the back and
 * close controls with their icons, collapsed and expanded backgrounds, a divider, the horizontal
 * content list, a news title and WebView, the question text, and a read-more button with three
 * item texts. mapBindings resolves each view once through the id table. The private constructor
 * then casts every slot into a final field. A dirty flag under the binding's lock records pending
 * rebinds, and clearing it is the only work a pass does.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/layout_player_suggestion.xml (SuggestionPlayer, the suggestion panel over a player): the
 * views with ids, looked up once when the layout is bound.
 */
public class SuggestionPlayerBinding extends ViewDataBinding {
    /**
     * Slot numbers run from 0 to 18, and each must match the index read in the private
     * constructor. Moving an id to another slot means changing both places. The largest slot is
     * 18, so 19 entries are requested below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.avatar, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.panel_avatar, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.back_button, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.back_icon, 3);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.close_button, 4);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.close_icon, 5);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.panel_close_button, 6);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.panel_close_icon, 7);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.collapsed_background, 8);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.expanded_background, 9);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.expanded_divider, 10);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.content_list, 11);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.news_title, 12);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.news_web_view, 13);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.question_text, 14);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.read_more_button, 15);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.read_more_item1, 16);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.read_more_item2, 17);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.read_more_item3, 18);
    }

    @NonNull
    public final CustomImageView avatar;

    @NonNull
    public final CustomImageView panelAvatar;

    /**
     * The clickable controls are kept as plain Views, while their icons are cast to
     * CustomImageView. The layout may therefore use any view type for the controls.
     */
    @NonNull
    public final View backButton;

    @NonNull
    public final CustomImageView backIcon;

    @NonNull
    public final View closeButton;

    @NonNull
    public final CustomImageView closeIcon;

    @NonNull
    public final View panelCloseButton;

    @NonNull
    public final CustomImageView panelCloseIcon;

    @NonNull
    public final View collapsedBackground;

    @NonNull
    public final View expandedBackground;

    @NonNull
    public final View expandedDivider;

    @NonNull
    public final CustomHorizontalGridView contentList;

    @NonNull
    public final CustomTextView newsTitle;

    @NonNull
    public final WebView newsWebView;

    @NonNull
    public final CustomTextView questionText;

    @NonNull
    public final CustomButton readMoreButton;

    @NonNull
    public final CustomTextView readMoreItem1;

    @NonNull
    public final CustomTextView readMoreItem2;

    @NonNull
    public final CustomTextView readMoreItem3;

    /**
     * Starts at -1, so the binding counts as pending even before the constructor's invalidateAll
     * sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public SuggestionPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One tree walk fills a 19-slot array. Any id absent from the layout leaves null in its
        // slot, and so in the field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private SuggestionPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.avatar = (CustomImageView) bindings[0];
        this.panelAvatar = (CustomImageView) bindings[1];
        this.backButton = (View) bindings[2];
        this.backIcon = (CustomImageView) bindings[3];
        this.closeButton = (View) bindings[4];
        this.closeIcon = (CustomImageView) bindings[5];
        this.panelCloseButton = (View) bindings[6];
        this.panelCloseIcon = (CustomImageView) bindings[7];
        this.collapsedBackground = (View) bindings[8];
        this.expandedBackground = (View) bindings[9];
        this.expandedDivider = (View) bindings[10];
        // The content list must be a CustomHorizontalGridView in the layout, or this cast throws
        // during construction.
        this.contentList = (CustomHorizontalGridView) bindings[11];
        this.newsTitle = (CustomTextView) bindings[12];
        // The WebView field only references the view. Nothing here loads content into it.
        this.newsWebView = (WebView) bindings[13];
        this.questionText = (CustomTextView) bindings[14];
        this.readMoreButton = (CustomButton) bindings[15];
        this.readMoreItem1 = (CustomTextView) bindings[16];
        this.readMoreItem2 = (CustomTextView) bindings[17];
        this.readMoreItem3 = (CustomTextView) bindings[18];
        // Tags the root with this binding, then marks it dirty so a first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so the write is seen by the thread that later runs
            // executeBindings.
            mDirtyFlags = 1L;
        }
        // Queues executePendingBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings resets the flag to 0.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variable id. Returning false tells the caller that the id is unknown to this
        // binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the entire pass. No view is written.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SuggestionPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns a generic binding, so the mapper must yield this class for
        // layout_player_suggestion, or the implicit cast fails.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_player_suggestion, root, attachToRoot);
    }

    @NonNull
    public static SuggestionPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the layout root gets no layout params
        // generated from a parent.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_player_suggestion, null, false);
    }

    @NonNull
    public static SuggestionPlayerBinding bind(@NonNull View view) {
        // Wraps a view already inflated from layout_player_suggestion. The cast succeeds only if
        // the mapper returns this class for that layout.
        return (SuggestionPlayerBinding) bind(null, view, pio.enf.navigatiON.R.layout.layout_player_suggestion);
    }
}
