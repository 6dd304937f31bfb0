package unnamed

open class CharUtils : wc3() {

    companion object {

        /**
         * Compares two characters to determine if they are equal optionally ignoring case
         *
         * @param charSequence1 the first character
         * @param charSequence2 the second character
         * @param ignoreCase    is this comparison case insensitive
         */
        @Suppress("IfThenToElvis")
        @JvmStatic
        fun equals(
            charSequence1: Char,
            charSequence2: Char,
            ignoreCase: Boolean
        ): Boolean {
            // An exact match returns early and needs no case conversion.
            if (charSequence1 == charSequence2) {
                return true
            }
            if (!ignoreCase) {
                return false
            }

            // Compare the upper-case forms, then the lower-case forms of those
            val a = Character.toUpperCase(charSequence1)
            val b = Character.toUpperCase(charSequence2)
            return if (a == b) {
                true
            } else {
                Character.toLowerCase(a) == Character.toLowerCase(b)
            }
        }
    }
}
