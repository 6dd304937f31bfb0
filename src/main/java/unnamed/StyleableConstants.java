/*
 * Holds two attribute id arrays and the index constants that locate each entry within them.
 */
package unnamed;

public final class StyleableConstants {
    public static final int FIRST_INDEX;
    public static final int SECOND_INDEX;
    public static final int OTHER_FIRST_INDEX;
    public static final int OTHER_SECOND_INDEX;
    public static final int OTHER_THIRD_INDEX;
    public static final int OTHER_FOURTH_INDEX;
    public static final int OTHER_FIFTH_INDEX;
    public static final int OTHER_SIXTH_INDEX;
    public static final int OTHER_SEVENTH_INDEX;
    public static final int[] ATTRS_PAIR;
    public static final int[] ATTRS_SEVEN;

    static {
        // Indices into ATTRS_PAIR, which has exactly two entries.
        FIRST_INDEX = 0;
        SECOND_INDEX = 1;
        ATTRS_PAIR = new int[]{2130969205, 2130969663};

        // Indices 0 to 6 into ATTRS_SEVEN; they restart at 0 because they address a different
        // array than FIRST_INDEX and SECOND_INDEX.
        OTHER_FIRST_INDEX = 0;
        OTHER_SECOND_INDEX = 1;
        OTHER_THIRD_INDEX = 2;
        OTHER_FOURTH_INDEX = 3;
        OTHER_FIFTH_INDEX = 4;
        OTHER_SIXTH_INDEX = 5;
        OTHER_SEVENTH_INDEX = 6;
        ATTRS_SEVEN = new int[]{16842931, 2130969216, 2130969217, 2130969218, 2130969267, 2130969280, 2130969281};
    }
}
