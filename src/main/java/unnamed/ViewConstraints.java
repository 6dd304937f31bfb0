/*
 * Abstract base for per-view constraint data holding visibility, rotation, alpha, a tag and custom
 * attributes, with subclasses loading, cloning and listing attributes.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

public abstract class ViewConstraints {
    /**
     * Marks rotation and alpha as not yet set.
     */
    public static int UNSET = -1;
    public int visibility;
    public int rotation = UNSET;
    public int alpha = UNSET;
    public String tag = null;
    public HashMap<String, CustomAttribute> customAttributes;

    public abstract void addValues(HashMap<String, ConstraintValue> values);
    public abstract void load(Context context, AttributeSet attrs);

    /**
     * Copies the fields from src and returns this for chaining; customAttributes is shared by
     * reference, so edits to the map show through both objects.
     */
    public ViewConstraints copy(ViewConstraints src) {
        this.alpha = src.alpha;
        this.rotation = src.rotation;
        this.tag = src.tag;
        this.visibility = src.visibility;
        this.customAttributes = src.customAttributes;
        return this;
    }

    public void setInterpolation(HashMap<String, Integer> value) {
    }

    @Override
    public abstract ViewConstraints clone();

    public abstract void getAttributeNames(HashSet<String> nameSet);

}
