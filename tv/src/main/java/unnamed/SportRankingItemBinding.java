/*
 * Keeps final references to the eight views of one sport-ranking row: group name and group
 * container, rank, team name, total count, goal difference, integral text and team logo. The ids
 * are resolved once by mapBindings into slots 1 through 8. No state changes after construction, so
 * the rebind hooks do nothing and callers write into these fields directly.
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

/** Written by hand in place of the data-binding compiler's class for layout/item_sport_ranking.xml: the views its adapter sets. */
public class SportRankingItemBinding extends ViewDataBinding {
    /**
     * The slots start at 1, so slot 0 of the filled array is never read. The highest slot is 8,
     * which is why mapBindings is asked for 9 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.group_name, 1);
        sViewsWithIds.put(R.id.layout_group, 2);
        sViewsWithIds.put(R.id.team_rank, 3);
        sViewsWithIds.put(R.id.team_name, 4);
        sViewsWithIds.put(R.id.total_count, 5);
        sViewsWithIds.put(R.id.goal_difference, 6);
        sViewsWithIds.put(R.id.integral, 7);
        sViewsWithIds.put(R.id.team_logo, 8);
    }
    @NonNull public final TextView groupName;
    @NonNull public final View layoutGroup;
    @NonNull public final TextView teamRank;
    @NonNull public final TextView teamName;
    @NonNull public final TextView totalCount;
    @NonNull public final TextView goalDifference;
    @NonNull public final TextView integral;
    @NonNull public final ImageView teamLogo;

    public SportRankingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A view missing from the tree leaves its slot null, and the matching field then holds
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SportRankingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        groupName = (TextView) bindings[1];
        // layoutGroup is kept as a plain View, so any view type under id layout_group passes this
        // cast.
        layoutGroup = (View) bindings[2];
        teamRank = (TextView) bindings[3];
        teamName = (TextView) bindings[4];
        totalCount = (TextView) bindings[5];
        goalDifference = (TextView) bindings[6];
        integral = (TextView) bindings[7];
        teamLogo = (ImageView) bindings[8];
        // Unlike the flagged bindings, this constructor requests no rebind.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // Still schedules a pass, but that pass stops at hasPendingBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings finds nothing to do and never reaches the empty
        // executeBindings.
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
    public static SportRankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is an unchecked generic cast, so the mapper must return this class for
        // item_sport_ranking or a ClassCastException follows.
        return DataBindingUtil.inflate(inflater, R.layout.item_sport_ranking, root, attachToRoot);
    }
}
