/*
 * Immutable left/top/right/bottom inset value with conversions to and from android.graphics.Insets
 * and Rect. The static factories all route through of(int, int, int, int), which returns the
 * shared EMPTY instance when all four sides are zero. The public constructor skips that step, so
 * compare instances with equals, not identity.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

public final class CompatInsets {

    public static final CompatInsets EMPTY = new CompatInsets(0, 0, 0, 0);

    public static CompatInsets toCompatInsets(Insets insets) {
        return CompatInsets.of(insets.left, insets.top, insets.right, insets.bottom);
    }

    /**
     * Takes the maximum of each side separately, e.g. (0,24,0,0) and (0,10,0,48) give (0,24,0,48).
     */
    public static CompatInsets max(CompatInsets a, CompatInsets b) {
        return CompatInsets.of(
                Math.max(a.left, b.left),
                Math.max(a.top, b.top),
                Math.max(a.right, b.right),
                Math.max(a.bottom, b.bottom)
        );
    }

    public static CompatInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        } else {
            return new CompatInsets(left, top, right, bottom);
        }
    }

    public static CompatInsets of(Rect r) {
        return CompatInsets.of(r.left, r.top, r.right, r.bottom);
    }

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public CompatInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        CompatInsets insets = (CompatInsets) obj;

        if (bottom != insets.bottom) return false;
        if (left != insets.left) return false;
        if (right != insets.right) return false;

        return top == insets.top;
    }

    /**
     * Folds the sides in left, top, right, bottom order with multiplier 31, consistent with
     * equals; e.g. (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810.
     */
    @Override
    public int hashCode() {
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    /**
     * android.graphics.Insets is a platform class from API 29, so this method and toCompatInsets
     * need that level at runtime.
     */
    public Insets toPlatformInsets() {
        return Insets.of(left, top, right, bottom);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Insets{");
        sb.append("left=").append(left);
        sb.append(", top=").append(top);
        sb.append(", right=").append(right);
        sb.append(", bottom=").append(bottom);
        sb.append('}');
        return sb.toString();
    }
}
