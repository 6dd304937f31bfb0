/*
 * Process-wide singleton holding a pending deep-link Intent and a support string.
 */
package unnamed

import android.content.Intent

object DeepLinkHolder {
    var intentDeepLink: Intent? = null
    var supportDeepLink: String = ""
}
