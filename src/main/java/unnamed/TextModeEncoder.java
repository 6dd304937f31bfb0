/*
 * Finds the shortest bit encoding of a byte array across five character modes by keeping a set of
 * candidate EncodingStates. For each byte, or each recognised two-byte pair, every state is
 * expanded into its latch, shift and binary-shift continuations. removeDominated then drops any
 * state that another kept state is at least as good as. encode returns the bits of the remaining
 * state with the fewest bits. CHAR_MAP gives each mode's code for a byte, and LATCH_TABLE gates
 * which shifts are offered.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class TextModeEncoder {
    public static final String[] MODE_NAMES = new String[]{"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};
    private static final int MODE_UPPER = 0;
    private static final int MODE_LOWER = 1;
    private static final int MODE_DIGIT = 2;
    private static final int MODE_MIXED = 3;
    private static final int MODE_PUNCT = 4;
    public static final int[][] SHIFT_TABLE;
    public static final int[][] CHAR_MAP;
    public static final int[][] LATCH_TABLE;
    public final byte[] bytes;

    static {
        // Each entry packs a bit count (high 16 bits) and a code (low 16 bits)
        SHIFT_TABLE = new int[][]{
                {0, 327708, 327710, 327709, 656318},
                {590318, 0, 327710, 327709, 656318},
                {262158, 590300, 0, 590301, 932798},
                {327709, 327708, 656318, 0, 327710},
                {327711, 656380, 656382, 656381, 0}};

        // Code of each byte value per mode, 0 where the mode has none
        CHAR_MAP = new int[5][256];
        // Codes start at 1 so that 0 can mean absent. Space is 1 and letters run from 2, so 'C'
        // maps to 4.
        CHAR_MAP[MODE_UPPER][' '] = 1;
        for (int c = 'A'; c <= 'Z'; c++) {
            CHAR_MAP[MODE_UPPER][c] = c - 'A' + 2;
        }
        CHAR_MAP[MODE_LOWER][' '] = 1;
        for (int c = 'a'; c <= 'z'; c++) {
            CHAR_MAP[MODE_LOWER][c] = c - 'a' + 2;
        }
        CHAR_MAP[MODE_DIGIT][' '] = 1;
        for (int c = '0'; c <= '9'; c++) {
            CHAR_MAP[MODE_DIGIT][c] = c - '0' + 2;
        }
        // ',' and '.' follow the ten digits, which take codes 2 to 11.
        CHAR_MAP[MODE_DIGIT][','] = 12;
        CHAR_MAP[MODE_DIGIT]['.'] = 13;
        int[] mixedTable = {
                0,
                ' ',
                1,
                2,
                3,
                4,
                5,
                6,
                7,
                8,
                9,
                10,
                11,
                12,
                13,
                27,
                28,
                29,
                30,
                31,
                '@',
                '\\',
                '^',
                '_',
                '`',
                '|',
                '~',
                127
        };
        // In this table the index is the code and the value is the character, so the loop inverts
        // it; '@' at index 20 gets code 20.
        for (int i = 0; i < mixedTable.length; i++) {
            CHAR_MAP[MODE_MIXED][mixedTable[i]] = i;
        }

        int[] punctTable = {
                0,
                '\r',
                0,
                0,
                0,
                0,
                '!',
                '\'',
                '#',
                '$',
                '%',
                '&',
                '\'',
                '(',
                ')',
                '*',
                '+',
                ',',
                '-',
                '.',
                '/',
                ':',
                ';',
                '<',
                '=',
                '>',
                '?',
                '[',
                ']',
                '{',
                '}'
        };
        // Zero slots are skipped, which leaves codes 2 to 5 free; encode uses them for the pairs
        // CR LF, '. ', ', ' and ': '.
        for (int i = 0; i < punctTable.length; i++) {
            if (punctTable[i] > 0) {
                CHAR_MAP[MODE_PUNCT][punctTable[i]] = i;
            }
        }

        // -1 marks a pair of modes without an entry
        LATCH_TABLE = new int[6][6];
        for (int[] row : LATCH_TABLE) {
            Arrays.fill(row, -1);
        }
        LATCH_TABLE[MODE_UPPER][MODE_PUNCT] = 0;
        LATCH_TABLE[MODE_LOWER][MODE_PUNCT] = 0;
        LATCH_TABLE[MODE_LOWER][MODE_UPPER] = 28;
        LATCH_TABLE[MODE_MIXED][MODE_PUNCT] = 0;
        LATCH_TABLE[MODE_DIGIT][MODE_PUNCT] = 0;
        LATCH_TABLE[MODE_DIGIT][MODE_UPPER] = 15;
    }

    public TextModeEncoder(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Keeps a state only if no kept state is at least as good as it, and a new state evicts kept
     * states it is at least as good as. On ties the earlier state stays.
     */
    public static Collection<EncodingState> removeDominated(Iterable<EncodingState> states) {
        List<EncodingState> list = new LinkedList<>();
        for (EncodingState state : states) {
            boolean remove = true;
            Iterator<EncodingState> iterator = list.iterator();
            while (iterator.hasNext()) {
                EncodingState encodingState = iterator.next();
                if (encodingState.isBetterThanOrEqualTo(state)) {
                    remove = false;
                    break;
                } else if (state.isBetterThanOrEqualTo(encodingState)) {
                    iterator.remove();
                }
            }
            if (remove) {
                list.add(state);
            }
        }
        return list;
    }

    public static void addTransitions(final EncodingState state, final int index, final int ch, final Collection<EncodingState> result) {
        // Every mode transition for the pair starts from the state with its binary shift ended at
        // index.
        final EncodingState latchState = state.endBinaryShift(index);
        result.add(latchState.latchAndAppend(MODE_PUNCT, ch));
        if (state.getMode() != MODE_PUNCT) {
            result.add(latchState.shiftAndAppend(MODE_PUNCT, ch));
        }
        // Pairs 3 and 4 can also go through digit mode: 16 - 3 = 13 is '.' and 16 - 4 = 12 is ',',
        // followed by space, code 1.
        if (ch == 3 || ch == 4) {
            result.add(latchState.latchAndAppend(MODE_DIGIT, 16 - ch).latchAndAppend(MODE_DIGIT, 1));
        }
        // An open binary shift can instead absorb both bytes of the pair.
        if (state.getBinaryShiftByteCount() > 0) {
            result.add(state.addBinaryShiftChar(index).addBinaryShiftChar(index + 1));
        }
    }

    public static Collection<EncodingState> expandShiftTransitions(Iterable<EncodingState> edges, int index, int ch) {
        final LinkedList<EncodingState> result = new LinkedList<>();
        for (EncodingState edge : edges) {
            addTransitions(edge, index, ch, result);
        }
        return removeDominated(result);
    }

    public final void addCharTransitions(EncodingState state, int index, Collection<EncodingState> result) {
        // Masking makes the byte unsigned, so bytes above 127 index slots 128 to 255 rather than a
        // negative slot.
        int cc = bytes[index] & 0xFF;
        boolean canRemain = false;
        if (CHAR_MAP[state.getMode()][cc] > 0) {
            canRemain = true;
        }
        EncodingState latchState = null;

        for (int encoding = 0; encoding <= MODE_PUNCT; encoding++) {
            int ch = CHAR_MAP[encoding][cc];
            if (ch > 0) {
                // The ended-binary-shift state is built once, and only if some mode can encode the
                // byte.
                if (latchState == null) {
                    latchState = state.endBinaryShift(index);
                }

                // When the current mode already has the character, only staying or latching to
                // digit mode is tried. Otherwise, every mode with a code is a latch candidate.
                if (!canRemain || encoding == state.getMode() || encoding == MODE_DIGIT) {
                    result.add(latchState.latchAndAppend(encoding, ch));
                }
                // Shifts are offered only when the byte is not in the current mode and LATCH_TABLE
                // holds a non-negative entry for the mode pair, such as lower to upper or digit to
                // punct.
                if (!canRemain && LATCH_TABLE[state.getMode()][encoding] >= 0) {
                    result.add(latchState.shiftAndAppend(encoding, ch));
                }
            }
        }
        // A byte the current mode cannot encode, or any byte while a binary shift is open, also
        // gets a binary-shift candidate.
        if (state.getBinaryShiftByteCount() > 0 || CHAR_MAP[state.getMode()][cc] == 0) {
            result.add(state.addBinaryShiftChar(index));
        }
    }

    public final Collection<EncodingState> expandCharTransitions(Iterable<EncodingState> edges, int index) {
        LinkedList<EncodingState> result = new LinkedList<>();
        for (EncodingState edge : edges) {
            addCharTransitions(edge, index, result);
        }
        return removeDominated(result);
    }

    public BitWriter encode() {
        // With no bytes the loop is skipped and the initial state's bits are returned.
        Collection<EncodingState> edges = Collections.singletonList(EncodingState.INITIAL_STATE);
        for (int i = 0; i < bytes.length; i++) {
            // The lookahead is 0 past the end, which matches none of the pair cases.
            int ch = (i + 1) < bytes.length ? bytes[i + 1] : 0;
            // Two-byte sequences handled as one pair code
            int encoding;
            switch (bytes[i]) {
                case '\r':
                    encoding = ch == '\n' ? 2 : 0;
                    break;
                case ',':
                    encoding = ch == ' ' ? 4 : 0;
                    break;
                case '.':
                    encoding = ch == ' ' ? 3 : 0;
                    break;
                case ':':
                    encoding = ch == ' ' ? 5 : 0;
                    break;
                default:
                    encoding = 0;
                    break;
            }
            if (encoding > 0) {
                // Passes i, then the post-increment plus the loop step move past both bytes of the
                // pair; "a. b" consumes indexes 1 and 2 in one step.
                edges = expandShiftTransitions(edges, i++, encoding);
            } else {
                edges = expandCharTransitions(edges, i);
            }
        }
        // Picks the state with the fewest bits; on equal counts Collections.min keeps the first
        // one in iteration order.
        return Collections.min(edges, new Comparator<EncodingState>() {
            @Override
            public int compare(EncodingState o1, EncodingState o2) {
                return o1.getBitCount() - o2.getBitCount();
            }
        }).toBits(bytes);
    }
}
