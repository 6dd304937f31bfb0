package unnamed;

/**
 * <p>Holds a bit matrix together with its result points.</p>
 */
public class DetectorResult {

  public final BitMatrix bits;
  /**
   * Stored and returned by reference, so changes to the array are shared with all holders.
   */
  public final ResultPoint[] points;

  public DetectorResult(BitMatrix bits, ResultPoint[] points) {
    this.bits = bits;
    this.points = points;
  }

  public final BitMatrix getBits() {
    return bits;
  }

  public final ResultPoint[] getPoints() {
    return points;
  }

}
