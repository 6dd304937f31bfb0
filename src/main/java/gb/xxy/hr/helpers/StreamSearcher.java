package gb.xxy.hr.helpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Cuts a stream at each occurrence of a byte pattern (Knuth-Morris-Pratt, one byte at a time).
 */
public class StreamSearcher {
    private final byte[] pattern;
    /** failure[i]: length of the longest proper prefix of pattern[0..i] that is also its suffix. */
    private final int[] failure;

    public StreamSearcher(byte[] pattern) {
        this.pattern = pattern.clone();
        failure = new int[pattern.length];
        for (int i = 1, k = 0; i < pattern.length; i++) {
            while (k > 0 && pattern[i] != pattern[k]) k = failure[k - 1];
            if (pattern[i] == pattern[k]) k++;
            failure[i] = k;
        }
    }

    /**
     * Reads up to and including the next occurrence of the pattern and returns all bytes read.
     * Returns null when the stream ends before the pattern; bytes read then are dropped.
     */
    public byte[] search(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int matched = 0;
        int b;
        while ((b = in.read()) != -1) {
            out.write(b);
            while (matched > 0 && (byte) b != pattern[matched]) matched = failure[matched - 1];
            if ((byte) b == pattern[matched]) matched++;
            if (matched == pattern.length) return out.toByteArray();
        }
        return null;
    }
}
