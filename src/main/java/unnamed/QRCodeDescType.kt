/*
 * A Gson TypeToken for String, which callAPI uses to parse the QR login description as a plain
 * string.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class QRCodeDescType : TypeToken<String>()
