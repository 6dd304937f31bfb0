/*
 * Collects events in three parallel lists, one index per event, only while the shared companion
 * flag enabled is on; otherwise push ignores them.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

class EventLogger2 {

    companion object {
        var enabled = false
    }

    val eventNames = mutableListOf<String>()
    val dataStore = JSONArray()
    val callbacks = mutableListOf<((Array<out Any>) -> Unit)?>()

    fun push(eventName: String, data: JSONObject, listener: ((Array<out Any>) -> Unit)?) {
        if (!enabled) return
        eventNames.add(eventName)
        dataStore.put(data)
        callbacks.add(listener)
    }

}
