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
    public final CustomTextView t;
    public final AppCompatTextView u;
    public final LinearLayoutCompat v;
    public final LinearLayoutCompat w;
    public final NavigationBarBinding x;
    public final CustomImageView y;
    public final CustomVerticalGridView z;
    public final CustomHorizontalGridView A;
    public final CustomVerticalGridView B;
    public final IncludedLayoutBinding C;
    public final AppCompatTextView D;
    public final AppCompatTextView E;
    public final CustomTextView F;
    protected final NavigationBarBinding progressBinding;

    protected BaseCategoryBinding(Object component, View root, int localFieldCount, CustomTextView cateName,
            AppCompatTextView labelGroup, AppCompatTextView labelHs, AppCompatTextView labelMatch,
            AppCompatTextView labelPoint, AppCompatTextView labelRank, AppCompatTextView labelTeam,
            LinearLayoutCompat headerRanking, LinearLayoutCompat subCate, NavigationBarBinding progress,
            CustomImageView logo, CustomVerticalGridView recycler, CustomHorizontalGridView recyclerCate,
            CustomVerticalGridView recyclerRanking, IncludedLayoutBinding searchView,
            AppCompatTextView subcateRankings, AppCompatTextView subcateSchedule, CustomTextView textError) {
        super(component, root, localFieldCount);
        t = cateName; u = labelGroup; v = headerRanking; w = subCate; x = progress; progressBinding = progress;
        y = logo; z = recycler; A = recyclerCate; B = recyclerRanking; C = searchView;
        D = subcateRankings; E = subcateSchedule; F = textError;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
