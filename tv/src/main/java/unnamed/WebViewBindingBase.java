package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in place of the data-binding compiler's base class for layout/activity_radio.xml (RadioPlayerFragment):
 * the web view (webview) and the frame beside it; WebViewBinding fills them. The layout binds no variables.
 */
public abstract class WebViewBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout relatedView;
    @NonNull
    public final WebView webview;

    protected WebViewBindingBase(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 FrameLayout relatedView, WebView webview) {
        super(bindingComponent, root, localFieldCount);
        this.relatedView = relatedView;
        this.webview = webview;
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
