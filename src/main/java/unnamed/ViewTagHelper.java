/*
 * Stores a ViewModelStoreOwner on a view as a keyed tag.
 */
package unnamed;

import android.view.View;

public class ViewTagHelper {

    public static void set(View view, ViewModelStoreOwner viewModelStoreOwner) {
        view.setTag(TagKeys.VIEW_MODEL_STORE_OWNER, viewModelStoreOwner);
    }
}
