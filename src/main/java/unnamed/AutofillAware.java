/*
 * Lets an implementer take one listener, called back with a View on autofill.
 */
package unnamed;

import android.view.View;

public interface AutofillAware {
    void setOnAutofillListener(OnAutofillListener onAutofillListener);

    public interface OnAutofillListener {
        void onAutofill(View view);
    }
}
