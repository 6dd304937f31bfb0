package unnamed;

public final class ByteRangeSegment extends EncodedSegment {
  public final short start;
  public final short length;

  public ByteRangeSegment(EncodedSegment prev, int start, int length) {
    super(prev);
    this.start = (short) start;
    this.length = (short) length;
  }

  @Override
  public void appendTo(BitWriter output, byte[] bytes) {
    for (int i = 0; i < length; i++) {
      // A length header precedes the first byte, and again byte 31 when a run of up to 62 bytes is split
      if (i == 0 || (i == 31 && length <= 62)) {
        output.appendBits(31, 5);
        if (length > 62) {
          // A run longer than 62 bytes gets a single header; for example, length 100 writes 31 and
          // then 69 in 16 bits.
          output.appendBits(length - 31, 16);
        } else if (i == 0) {
          output.appendBits(Math.min(length, 31), 5);
        } else {
          output.appendBits(length - 31, 5);
        }
      }
      output.appendBits(bytes[start + i], 8);
    }
  }

  @Override
  public String toString() {
    // The end is inclusive: start 5 with length 3 prints <5::7>.
    return '<' + String.valueOf(start) + "::" + (start + length - 1) + '>';
  }
}
