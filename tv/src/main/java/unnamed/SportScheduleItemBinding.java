/*
 * Keeps final references to the nine views of one match row in a sport schedule: local time, match
 * time, both team names and logos, status, score and penalty text. Each id is mapped to a slot
 * from 1 to 9, and mapBindings fills those slots once. The constructor then casts each slot into
 * its field. No variables or flags exist, so callers set the views themselves and a rebind changes
 * nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.util.SparseIntArray;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;

/** Written by hand in place of the data-binding compiler's class for layout/item_sport_schedule.xml: the views its adapter sets. */
public class SportScheduleItemBinding extends ViewDataBinding {
    /**
     * Slot 0 is left out. The largest slot is 9, so the array passed through mapBindings must hold
     * 10 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.time_local, 1);
        sViewsWithIds.put(R.id.match_time, 2);
        sViewsWithIds.put(R.id.home_name, 3);
        sViewsWithIds.put(R.id.away_name, 4);
        sViewsWithIds.put(R.id.text_status, 5);
        sViewsWithIds.put(R.id.score, 6);
        sViewsWithIds.put(R.id.penalty, 7);
        sViewsWithIds.put(R.id.home_logo, 8);
        sViewsWithIds.put(R.id.away_logo, 9);
    }
    @NonNull public final TextView timeLocal;
    @NonNull public final TextView matchTime;
    @NonNull public final TextView homeName;
    @NonNull public final TextView awayName;
    @NonNull public final TextView textStatus;
    @NonNull public final TextView score;
    @NonNull public final TextView penalty;
    @NonNull public final ImageView homeLogo;
    @NonNull public final ImageView awayLogo;

    public SportScheduleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Any id not found in the tree leaves a null slot, and that null is stored in the field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private SportScheduleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the real view class in the layout, or construction throws
        // ClassCastException. For example, team logos must be ImageViews.
        timeLocal = (TextView) bindings[1];
        matchTime = (TextView) bindings[2];
        homeName = (TextView) bindings[3];
        awayName = (TextView) bindings[4];
        textStatus = (TextView) bindings[5];
        score = (TextView) bindings[6];
        penalty = (TextView) bindings[7];
        homeLogo = (ImageView) bindings[8];
        awayLogo = (ImageView) bindings[9];
        // Tags the root so the binding can be recovered from the view. No rebind is requested
        // afterwards.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // Schedules a pass, which finds no pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Fixed at false, so executeBindings is never reached through executePendingBindings.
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
    public static SportScheduleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The unchecked generic cast relies on the mapper returning this class for
        // item_sport_schedule.
        return DataBindingUtil.inflate(inflater, R.layout.item_sport_schedule, root, attachToRoot);
    }
}
