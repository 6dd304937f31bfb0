/*
 * Binds account details into text views: three fields of a UserInfo object and the area code of an
 * AuthenResponseModel. The constructor finds the views through ViewDataBinding.mapBindings, hands
 * them to the base class, removes their layout tags and calls invalidateAll, which sets the
 * full-rebind bit and schedules a bind. executeBindings takes the dirty bits and clears them under
 * the lock. It then reads and writes only the groups whose bits are set: 0x2 or 0x4 for the
 * user-info fields, and 0x1 or 0x4 for the area code.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pio.enf.navigatiON.R;

public class AccountInfoBinding extends AccountBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps six static views to binding slots 5 to 10; these views receive no bound text, while
        // slot 0 is the root and slots 1 to 4 are the tagged text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.username_title, 7);
        sViewsWithIds.put(R.id.area_title, 8);
        sViewsWithIds.put(R.id.tariff_title, 9);
        sViewsWithIds.put(R.id.account_id_title, 10);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x4
     * before any bind runs.
     */
    public long mDirtyFlags = -1L;

    public AccountInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indexes 0 to 10, so the array reaches the highest slot listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public AccountInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields for the base class to track; the casts
        // must match the slot each view was mapped to.
        super(bindingComponent, root, 0
                , (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[10]
                , (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[4]
                , (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[8]
                , (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[2]
                , (android.view.View) bindings[6]
                , (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[9]
                , (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[3]
                , (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[5]
                , (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[7]
                , (vn.privavel.b2c.androidtv.common.widget.CustomTextView) bindings[1]
        );
        // Clearing the tags removes the layout's binding markers once mapBindings has found the
        // views.
        this.memberIdText.setTag(null);
        this.areaCodeText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productNameText.setTag(null);
        this.usernameText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the text views are filled even if no value is set later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks in executeBindings, so the next pass refreshes all four
            // text views.
            mDirtyFlags = 0x4L;
        }
        // The rebind is requested outside the lock, so the lock is never held while scheduling.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change made during the bind
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when their source is null, so a null userInfo or authenResponse writes
        // null text into the matching views.
        java.lang.String userInfoUsername = null;
        java.lang.String userInfoProductName = null;
        vn.brivinia.mytvb2c.model.UserInfo userInfo = mUserinfo;
        vn.brivinia.mytvb2c.model.AuthenResponseModel authenResponse = mAuthenResponse;
        java.lang.String authenResponseAreaCode = null;
        java.lang.String userInfoMemberId1 = null;

        // 0x6: user info changed or a full rebind was requested
        if ((dirtyFlags & 0x6L) != 0) {
            if (userInfo != null) {
                // read userInfo.username
                userInfoUsername = userInfo.getUsername();
                // read userInfo.productName
                userInfoProductName = userInfo.getProductName();
                // read userInfo.memberId
                userInfoMemberId1 = userInfo.getMemberId();
            }
        }
        // 0x5: authentication response changed or a full rebind was requested
        if ((dirtyFlags & 0x5L) != 0) {
            if (authenResponse != null) {
                // read authenResponse.areaCode
                authenResponseAreaCode = authenResponse.getAreaCode();
            }
        }
        // Example: with dirtyFlags 0x1 only the area code view is updated, and the three user-info
        // views keep their current text.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewAdapters.setText(this.memberIdText, userInfoMemberId1);
            TextViewAdapters.setText(this.productNameText, userInfoProductName);
            TextViewAdapters.setText(this.usernameText, userInfoUsername);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewAdapters.setText(this.areaCodeText, authenResponseAreaCode);
        }
    }
}
