/*
 * A growable byte buffer that adds copying reads from an offset and in-place removal of leading
 * bytes, with every method synchronized.
 */
package gb.xxy.hr.QByteArray;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class QByteArray extends ByteArrayOutputStream {

    public QByteArray() {
        super();
    }

    public QByteArray(int size) {
        super(size);
    }

    public QByteArray(byte[] array, int length) {
        this(length);
        write(array, 0, length);
    }

    public synchronized byte[] get(int position) {
        return get(position, count);
    }

    public synchronized byte[] get(int position, int length) {
        // Caps the length at the bytes left after position, so with 5 bytes, get(2, 100) copies
        // indices 2 to 4.
        int end = position + Math.min(length, count - position);
        return Arrays.copyOfRange(buf, position, end);
    }

    public synchronized void mid(int start) {
        mid(start, count);
    }

    // Drops the first start bytes; the new content runs up to the smaller of end and count.
    public synchronized void mid(int start, int end) {
        // The backing array is replaced by an exactly sized copy, and later writes grow it again.
        buf = Arrays.copyOfRange(buf, start, Math.min(end, count));
        count = Math.min(end, count) - start;
    }

}
