/*
 * Copies length bytes of input, starting at offset, into a new array via Arrays.copyOfRange.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayRangeCopier implements ArrayCopier {

    @Override
    public final byte[] copyRange(byte[] input, int offset, int length) {
        return Arrays.copyOfRange(input, offset, length + offset);
    }
}
