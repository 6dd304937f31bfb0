/*
 * Adapter on ListAdapterBase over Object items, exposing a RecyclerView setter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHost extends ListAdapterBase<Object> {

    public void setRecyclerView(RecyclerView recyclerView) {
        throw null;
    }
}
