/*
 * Shows whether a phone is paired and offers the matching buttons. Each rebind reads the pairing
 * state and device name from RemotePairingManager, sets the status text, and shows either the two
 * pairing buttons or the disconnect button. Once a screen is set through setView, the pass also
 * points the three buttons at that screen. Pairing state is read, not observed, so the display
 * changes only when setView or invalidateAll schedules another pass.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_remote_device.xml
 * (RemoteDeviceFragment): its variable is the screen ("view"); binding shows the paired phone and
 * Disconnect, or, with none paired, the two ways to pair, whose clicks call the screen.
 */
public class FragmentRemoteDeviceBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_layout, 0);
        sViewsWithIds.put(R.id.remote_status, 1);
        sViewsWithIds.put(R.id.button_connect_qr, 2);
        sViewsWithIds.put(R.id.button_connect_code, 3);
        sViewsWithIds.put(R.id.button_disconnect, 4);
    }

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CustomTextView remoteStatus;
    @NonNull
    public final CustomButton buttonConnectQr;
    @NonNull
    public final CustomButton buttonConnectCode;
    @NonNull
    public final CustomButton buttonDisconnect;

    /**
     * Read only inside executeBindings. While it is null, the status text and button visibility
     * are still bound, but no click listeners are set.
     */
    @Nullable
    private RemoteDeviceFragment mView;
    private long mDirtyFlags = -1L;

    public FragmentRemoteDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentRemoteDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentLayout = (LinearLayout) bindings[0];
        this.remoteStatus = (CustomTextView) bindings[1];
        this.buttonConnectQr = (CustomButton) bindings[2];
        this.buttonConnectCode = (CustomButton) bindings[3];
        this.buttonDisconnect = (CustomButton) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public RemoteDeviceFragment getView() {
        return mView;
    }

    public void setView(@Nullable RemoteDeviceFragment view) {
        this.mView = view;
        synchronized (this) {
            // Uses the same bit as invalidateAll, so setting the screen redoes the whole binding,
            // text and visibility included.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Copied to a local so the lambdas below keep the screen that was set when this pass ran,
        // even if setView changes the field later.
        RemoteDeviceFragment view = mView;
        boolean paired = RemotePairingManager.Companion.isPaired();
        Context context = getRoot().getContext();
        // For example, with a phone paired, the status uses remote_paired_with filled with the
        // device name, the two pairing buttons become GONE and Disconnect becomes VISIBLE; when
        // unpaired it is the reverse.
        remoteStatus.setText(paired
                ? context.getString(R.string.remote_paired_with, RemotePairingManager.Companion.getDeviceName())
                : context.getString(R.string.remote_not_paired));
        buttonConnectQr.setVisibility(paired ? View.GONE : View.VISIBLE);
        buttonConnectCode.setVisibility(paired ? View.GONE : View.VISIBLE);
        buttonDisconnect.setVisibility(paired ? View.VISIBLE : View.GONE);
        if (view != null) {
            // The QR button calls connect(1) and the code button calls connect(2). Listeners are
            // replaced on every pass, so each click goes to the screen held at the latest bind.
            buttonConnectQr.setOnClickListener(v -> view.connect(1));
            buttonConnectCode.setOnClickListener(v -> view.connect(2));
            buttonDisconnect.setOnClickListener(v -> view.disconnect());
        }
    }
}
