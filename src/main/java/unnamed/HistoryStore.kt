package unnamed

import java.util.Locale

/**
 * The keywords of the search screens, latest first: the ones searched on this screen, then the
 * server's history (syncWithLocal). Two keywords are the same when they match without case and
 * Vietnamese marks. histories is the list as search/history-add takes it (a JSON array), "" when
 * it is empty.
 */
class HistoryStore {
    private val keywords = mutableListOf<String>()

    val histories: String
        get() = if (keywords.isEmpty()) "" else JsonUtils.gson.toJson(keywords)

    fun pushToHistory(keyword: String) {
        val value = keyword.trim()
        if (value.isEmpty()) return
        keywords.removeAll { compareString(it, value) }
        keywords.add(0, value)
    }

    fun syncWithLocal(serverHistories: List<String>) {
        for (h in serverHistories) {
            if (h.isNotBlank() && keywords.none { compareString(it, h) }) keywords.add(h.trim())
        }
    }

    fun deleteAll() {
        keywords.clear()
    }

    fun compareString(first: String, second: String): Boolean = normalize(first) == normalize(second)

    private fun normalize(value: String) = removeVNCharacter(value.trim()).lowercase(Locale.getDefault())
}
