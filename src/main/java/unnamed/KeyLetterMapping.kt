package unnamed

import android.view.KeyEvent

/**
 * The character each remote or keyboard key types on the on-screen keyboards: digits (also on the
 * number pad), letters in lower case, and the few signs account names use.
 */
object KeyLetterMapping {
    val letterMapping: Map<Int, String> = HashMap<Int, String>().apply {
        for (digit in 0..9) {
            put(KeyEvent.KEYCODE_0 + digit, digit.toString())
            put(KeyEvent.KEYCODE_NUMPAD_0 + digit, digit.toString())
        }
        for (letter in 0 until 26) {
            put(KeyEvent.KEYCODE_A + letter, ('a' + letter).toString())
        }
        put(KeyEvent.KEYCODE_PERIOD, ".")
        put(KeyEvent.KEYCODE_AT, "@")
        put(KeyEvent.KEYCODE_MINUS, "-")
        put(KeyEvent.KEYCODE_SPACE, " ")
    }
}
