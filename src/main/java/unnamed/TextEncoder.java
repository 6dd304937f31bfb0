/*
 * Encodes characters from an EncoderContext into three-byte groups, each packing four 6-bit
 * values. encode converts each character with appendEncodedChar and writes a group whenever four
 * are buffered. After each group it asks lookAheadTest whether mode 4 should continue. The
 * leftover values, plus a terminating 31, go to writeTail, which decides how many bytes to write
 * or whether to rewind, and which switches the context to encoder 0 on exit.
 */
package unnamed;

public final class TextEncoder implements Encoder {

  /**
   * Characters 32 to 63 keep their value and 64 to 94 lose 64, so 'A' (65) becomes 1; every result
   * fits in 6 bits.
   */
  public static void appendEncodedChar(char codeword, StringBuilder result) {
    if (codeword >= ' ' && codeword <= '?') {
      result.append(codeword);
      return;
    }
    if (codeword < '@' || codeword > '^') {
      EncodingUtil.illegalCharacter(codeword);
      throw null;
    }
    result.append((char) (codeword - 64));
  }

  /**
   * Packs up to four 6-bit values from start into 24 bits and emits one byte per value, up to
   * three bytes. Values 1, 2, 3, 4 give 270532, which becomes bytes 4, 32 and 196. A lone 31 gives
   * a single byte, 124.
   */
  public static String packCodewords(CharSequence charactersLeft, int start) {
    final int count = charactersLeft.length() - start;
    if (count == 0) {
      throw new IllegalStateException("StringBuilder must not be empty");
    }
    int cw0 = 0;
    int cw1 = 0;
    int cw2 = 0;
    int cw3 = 0;

    cw0 = charactersLeft.charAt(start);
    cw1 = count >= 2 ? charactersLeft.charAt(start + 1) : 0;
    cw2 = count >= 3 ? charactersLeft.charAt(start + 2) : 0;
    cw3 = count >= 4 ? charactersLeft.charAt(start + 3) : 0;

    int value = (cw0 << 18) + (cw1 << 12) + (cw2 << 6) + cw3;
    final char c0 = (char) (((value >> 16) & 255));
    final char c1 = (char) (((value >> 8) & 255));
    final char c2 = (char) (value & 255);

    StringBuilder result = new StringBuilder(3);
    result.append(c0);
    if (count >= 2) {
      result.append(c1);
    }
    if (count >= 3) {
      result.append(c2);
    }
    return result.toString();
  }

  public static void writeTail(final EncoderContext context, CharSequence charactersLeft) {
    try {
      int count = charactersLeft.length();
      switch (count) {
        case 0:
          return;
        case 1:
          // Only the terminating 31 is left. If the input is done and at most two data codewords
          // remain free, nothing is written.
          context.updateSymbolInfo();
          if (context.getRemainingCharacters() == 0) {
            int available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
            if (available <= 2) {
              return;
            }
          }
          break;
        default:
          if (count > 4) {
            throw new IllegalStateException("Count must not exceed 4");
          }
          break;
      }

      final int restChars = count - 1;
      final String encoded = packCodewords(charactersLeft, 0);
      boolean endOfSymbolReached = !context.hasMoreCharacters();
      // Leftover characters, at most two here, are handed back instead of packed when the input
      // has ended, unless the grown symbol still has three free codewords.
      boolean restInAscii = endOfSymbolReached && restChars <= 2;

      if (restChars <= 2) {
        context.updateSymbolInfo(context.getCodewordCount() + restChars);
        int available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
        if (available >= 3) {
          restInAscii = false;
          context.updateSymbolInfo(context.getCodewordCount() + encoded.length());
        }
      }

      if (restInAscii) {
        context.resetSymbolInfo();
        // Rewinds pos so the next encoder re-reads the leftover characters.
        context.pos -= restChars;
      } else {
        context.writeCodewords(encoded);
      }
    } finally {
      // Runs on every exit path, including the early returns and thrown exceptions.
      context.signalEncoderChange(0);
    }
  }

  public int getEncodingMode() {
    return 4;
  }

  @Override
  public void encode(EncoderContext context) {
    StringBuilder buffer = new StringBuilder();
    while (context.hasMoreCharacters()) {
      final char c = context.getCurrentChar();
      appendEncodedChar(c, buffer);
      context.pos++;

      if (buffer.length() >= 4) {
        context.writeCodewords(packCodewords(buffer, 0));
        buffer.delete(0, 4);

        int newMode = EncodingUtil.lookAheadTest(context.getMessage(), context.pos, getEncodingMode());
        if (newMode != getEncodingMode()) {
          context.signalEncoderChange(0);
          break;
        }
      }
    }

    buffer.append((char) 31);
    writeTail(context, buffer);
  }

}
