package unnamed;

import androidx.annotation.NonNull;

/**
 * An EdgeTreatment that wraps another {@link EdgeTreatment} and shifts its center by an offset.
 */
public final class OffsetEdgeTreatment extends EdgeTreatment {

    public final EdgeTreatment edgeTreatment;
    public final float offset;

    /**
     * Constructs a new instance.
     *
     * @param edgeTreatment the EdgeTreatment to wrap.
     * @param offset the offset subtracted from the center.
     */
    public OffsetEdgeTreatment(@NonNull EdgeTreatment edgeTreatment, float offset) {
        this.edgeTreatment = edgeTreatment;
        this.offset = offset;
    }

    @Override
    public boolean forceIntersection() {
        return edgeTreatment.forceIntersection();
    }

    @Override
    public void getEdgePath(
            float length,
            float center,
            float interpolation,
            @NonNull ShapePath shapePath) {
        // Only the center is shifted; length and interpolation pass through unchanged. With center
        // 50 and offset 10, the wrapped treatment draws around 40.
        edgeTreatment.getEdgePath(length, center - offset, interpolation, shapePath);
    }
}
