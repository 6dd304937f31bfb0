/*
 * Holds the typed views of a sport schedule and ranking screen for a subclass, which finds them
 * and passes them all through the protected constructor. The fields are final and set once there,
 * so the set of views cannot change after construction. This class binds no variables and reacts
 * to no observable field. It leaves invalidateAll, hasPendingBindings and executeBindings to the
 * subclass.
 */
package unnamed;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;

/**
 * Written by hand in place of the data-binding compiler's base of CategoryRankingBinding
 * (layout/fragment_sport_schedule.xml): the views SportScheduleFragment reads, under the names it
 * reads them by. The ranking header's column labels are taken and not kept (nothing reads them).
 */
public abstract class BaseCategoryBinding extends ViewDataBinding {
    public final CustomTextView cateName;
    public final AppCompatTextView labelGroup;
    public final LinearLayoutCompat headerRanking;
    public final LinearLayoutCompat subCate;
    /**
     * This is a binding of an included layout rather than a view; the included views are reached
     * through it.
     */
    public final NavigationBarBinding progress;
    public final CustomImageView logo;
    public final CustomVerticalGridView recycler;
    public final CustomHorizontalGridView recyclerCate;
    public final CustomVerticalGridView recyclerRanking;
    public final IncludedLayoutBinding searchView;
    public final AppCompatTextView subcateRankings;
    public final AppCompatTextView subcateSchedule;
    public final CustomTextView textError;
    /**
     * The same object as progress, assigned alongside it in the constructor, under a name visible
     * only to subclasses and this package.
     */
    protected final NavigationBarBinding progressBinding;

    protected BaseCategoryBinding(Object component, View root, int localFieldCount, CustomTextView cateName,
            AppCompatTextView labelGroup, AppCompatTextView labelHs, AppCompatTextView labelMatch,
            AppCompatTextView labelPoint, AppCompatTextView labelRank, AppCompatTextView labelTeam,
            LinearLayoutCompat headerRanking, LinearLayoutCompat subCate, NavigationBarBinding progress,
            CustomImageView logo, CustomVerticalGridView recycler, CustomHorizontalGridView recyclerCate,
            CustomVerticalGridView recyclerRanking, IncludedLayoutBinding searchView,
            AppCompatTextView subcateRankings, AppCompatTextView subcateSchedule, CustomTextView textError) {
        // localFieldCount sizes the base class's table of observed fields; because onFieldChange
        // returns false here, a change in any of them triggers no rebind.
        super(component, root, localFieldCount);
        this.cateName = cateName; this.labelGroup = labelGroup; this.headerRanking = headerRanking; this.subCate = subCate; this.progress = progress; progressBinding = progress;
        this.logo = logo; this.recycler = recycler; this.recyclerCate = recyclerCate; this.recyclerRanking = recyclerRanking; this.searchView = searchView;
        this.subcateRankings = subcateRankings; this.subcateSchedule = subcateSchedule; this.textError = textError;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false means no variable id is accepted, by this class or by a subclass that
        // keeps this method.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
