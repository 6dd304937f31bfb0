package unnamed

import org.json.JSONArray as EventDataStore

class EventLogger2 {

    companion object {
        var enabled = false
    }

    val eventNames = mutableListOf<String>()
    val dataStore = EventDataStore()
    val callbacks = mutableListOf<((Array<out Any>) -> Unit)?>()

    /**
     * Events are dropped unless enabled. The three lists grow together, one entry per event.
     */
    fun push(eventName: String, data: EventData, listener: ((Array<out Any>) -> Unit)?) {
        if (!enabled) return
        eventNames.add(eventName)
        dataStore.put(data)
        callbacks.add(listener)
    }

}
