/*
 * Read-only fields describing one program entry for listing and sorting.
 */
package unnamed

import android.text.Spanned

interface ProgramItem {
    val id: String
    val mfCode: String?
    val name: Spanned?
    val scheduleDate: String?
    val imageUrl: String?
    val sortOrder: String?
}
