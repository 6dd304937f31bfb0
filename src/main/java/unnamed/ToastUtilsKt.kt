/*
 * Context extensions that show a Toast from text or a string resource, short by default.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.showToastWith(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

fun Context.showToastWith(@StringRes messageResId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, messageResId, duration).show()
}
