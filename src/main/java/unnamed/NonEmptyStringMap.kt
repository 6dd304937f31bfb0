package unnamed

import android.text.TextUtils

open class NonEmptyStringMap : HashMap<String, String?>() {
    // Empty values are not stored; "" is returned instead.
    override fun put(key: String, value: String?): String? {
        if (TextUtils.isEmpty(value)) return ""
        return super.put(key, value)
    }
}
