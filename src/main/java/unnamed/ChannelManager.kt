/*
 * Holds the process-wide channel list, kept sorted by numeric sort order, and turns remote key
 * events into channel switches. handleKeyPress sends channel up and down to the wrap-around
 * stepping methods and every other key code to the digit accumulator. Each path updates the shared
 * currentIndex, channelNumber and pendingNumber, then announces the result with a play broadcast.
 * setContext must be called before any broadcast can go out, and setChannelList must fill the list
 * before navigation does anything. reset clears the navigation state but keeps the list.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import com.google.gson.JsonObject
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel

@SuppressLint("StaticFieldLeak")
object ChannelManager {
    /**
     * Kept sorted ascending by sortOrder after each setChannelList. getChannelList returns this
     * same mutable list to callers when no category filter applies.
     */
    val channelList = mutableListOf<ContentModel.Data>()

    /**
     * Number last chosen, sent as the channel_num extra. Digit keys restart it at 0 before the new
     * digit is added.
     */
    var channelNumber = 0
    /**
     * -1 means no digit sequence is in progress; otherwise it holds the number typed so far.
     */
    private var pendingNumber = -1
    /**
     * Position in channelList of the channel now playing, or -1 when unknown.
     */
    private var currentIndex = -1
    private var appContext: Context? = null
    private var currentChannel: ContentModel.Data? = null
    private var channelCateList = mutableListOf<CateModel.Data>()

    fun setContext(context: Context) {
        ChannelManager.appContext = context
    }

    fun setChannelCateList(cateList: List<CateModel.Data>) {
        channelCateList.clear()
        channelCateList.addAll(cateList)
    }

    fun setChannelList(data: List<ContentModel.Data>) {
        channelList.clear()
        channelList.addAll(data)

        if (channelList.size > 1) {
            channelList.sortWith(SortOrderComparator())
        }
    }

    fun handleKeyPress(data: JsonObject) {
        // With an empty list every key does nothing, which also keeps the stepping methods from
        // indexing into it.
        if (channelList.isEmpty()) return
        val keyCode = data["key_code"].asInt
        when (keyCode) {
            KeyEvent.KEYCODE_CHANNEL_DOWN -> {
                val currentId = data["current_channel_id"].asString
                playPreviousChannel(currentId)
            }
            KeyEvent.KEYCODE_CHANNEL_UP -> {
                val currentId = data["current_channel_id"].asString
                playNextChannel(currentId)
            }
            else -> {
                handleNumericKey(keyCode)
            }
        }
    }

    fun setCurrentIndex(channel: ContentModel.Data?) {
        // The placeholder from findChannelBySortOrder(0) and ids not in the list leave
        // currentIndex unchanged; only a null channel resets it to 0.
        if (channel != null && channel.contentId != "channel_zero") {
            if (channelList.isEmpty()) {
                currentIndex = -1
                return
            }
            channelList.forEachIndexed { index, data ->
                if (data.contentId == channel.contentId) {
                    currentIndex = index
                    return
                }
            }
            return
        }
        if (channel == null) {
            currentIndex = 0
        }
    }

    fun handleNumericKey(keyCode: Int) {
        // Codes outside both digit ranges leave numericKey at 0 and keep channelNumber, so they
        // append a zero to the number.
        var numericKey = 0
        when (keyCode) {
            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> {
                numericKey = keyCode - KeyEvent.KEYCODE_0
                channelNumber = 0
            }
            in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9 -> {
                numericKey = keyCode - KeyEvent.KEYCODE_NUMPAD_0
                channelNumber = 0
            }
        }
        // Digits accumulate into a channel number of at most three digits
        if (pendingNumber == -1) {
            pendingNumber = channelNumber
        }
        // Digits build the number left to right, and a fourth digit restarts it with that digit:
        // pressing 1, 2, 3, 4 gives 1, 12, 123, then 4.
        pendingNumber = pendingNumber * 10 + numericKey
        if (pendingNumber > 999) {
            pendingNumber = numericKey
        }
        channelNumber = pendingNumber
        val channel = findChannelBySortOrder(channelNumber)
        // A missing channel, or one with enableRemoteNumber "0", still broadcasts with a null
        // model, so the typed number is sent anyway.
        if (channel == null || channel.enableRemoteNumber == "0") {
            sendPlayBroadcast(null)
        } else {
            setCurrentIndex(channel)
            sendPlayBroadcast(channel)
        }
    }

    fun getChannelList(cateId: String = ""): List<ContentModel.Data> {
        // Both an empty id and "0" return the full, unfiltered list.
        if (cateId.isNotEmpty()  && cateId != "0") {
            val filteredList = mutableListOf<ContentModel.Data>()
            for (data in channelList) {
                // listId is a comma-separated list of category ids matched as whole tokens, so
                // "3,12" matches "12" but not "1".
                val filteredIds = data.listId?.split(",")
                if (filteredIds != null && filteredIds.contains(cateId)) {
                    filteredList.add(data)
                }
            }
            return filteredList
        }
        return channelList
    }

    fun getChannelCateList(): List<CateModel.Data> {
        return channelCateList
    }

    fun findChannelByChannelName(channelName: String): ContentModel.Data? {
        channelList.forEach {
            // Case-insensitive substring match; the first hit in sort order wins.
            if (it.contentTitle.lowercase().contains(channelName.lowercase())) {
                return it
            }
        }
        return null
    }

    fun playNextChannel(channelId: String) {
        // With no known position, an empty id starts at the first channel without stepping. An id
        // not in the list resolves to null, which sets index 0 before the step below.
        if (currentIndex == -1) {
            if (channelId == "") {
                currentIndex = 0
                currentChannel = channelList[0]
                channelNumber = currentChannel!!.sortOrder.toInt()
                sendPlayBroadcast(currentChannel)
                return
            } else {
                setCurrentIndex(findChannelById(channelId))
            }
        }
        // Wraps from the last index to 0: with size 3, index 2 becomes 0.
        currentIndex = if (currentIndex == channelList.size - 1) 0 else currentIndex + 1
        currentChannel = channelList[currentIndex]
        if (currentChannel == null || currentChannel!!.enableRemoteNumber == "0") {
            // Disabled channels are skipped by recursing. The any check stops the recursion when
            // no channel is enabled, and because currentIndex is no longer -1, each call steps
            // once more.
            if (channelList.any { it.enableRemoteNumber != "0" }) playNextChannel(channelId)
        } else {
            channelNumber = currentChannel!!.sortOrder.toInt()
            sendPlayBroadcast(currentChannel)
        }
    }

    fun playPreviousChannel(channelId: String) {
        if (currentIndex == -1) {
            if (channelId == "") {
                currentIndex = 0
                currentChannel = channelList[0]
                channelNumber = currentChannel!!.sortOrder.toInt()
                sendPlayBroadcast(currentChannel)
                return
            } else {
                setCurrentIndex(findChannelById(channelId))
            }
        }
        // Wraps from index 0 to the last index: with size 3, index 0 becomes 2.
        currentIndex = if (currentIndex == 0) channelList.size - 1 else currentIndex - 1
        currentChannel = channelList[currentIndex]
        if (currentChannel == null || currentChannel!!.enableRemoteNumber == "0") {
            // Skips disabled channels the same way as playNextChannel.
            if (channelList.any { it.enableRemoteNumber != "0" }) playPreviousChannel(channelId)
        } else {
            channelNumber = currentChannel!!.sortOrder.toInt()
            sendPlayBroadcast(currentChannel)
        }
    }

    fun findChannelBySortOrder(sortOrder: Int): ContentModel.Data? {
        // Number 0 maps to a placeholder channel
        if (sortOrder == 0) {
            // The placeholder is not in channelList, and setCurrentIndex ignores it by its id.
            return ContentModel.Data("channel_zero")
        }
        channelList.forEach {
            // sortOrder is parsed on each comparison, and the first match in the sorted list is
            // returned.
            if (it.sortOrder.toInt() == sortOrder) {
                return it
            }
        }
        return null
    }

    fun findChannelById(channelId: String): ContentModel.Data? {
        if (TextUtils.isEmpty(channelId)) return null
        channelList.forEach {
            if (it.contentId == channelId) {
                return it
            }
        }
        return null
    }

    fun reset() {
        // Clears navigation state but keeps both lists. resetAll also empties channelList, while
        // the category list stays.
        channelNumber = 0
        pendingNumber = -1
        currentIndex = -1
    }

    fun resetAll() {
        channelList.clear()
        reset()
    }

    fun sendPlayBroadcast(channel: ContentModel.Data?) {
        // Nothing is sent until setContext has supplied a context.
        appContext?.let {
            val intent = Intent().apply {
                action = "b2c.play.channel"
                putExtra(
                    "channel_model",
                    channel
                )
                // Carries channelNumber as a string, even when the number matched no channel.
                putExtra("channel_num", channelNumber.toString())
            }
            it.sendBroadcast(intent)
        }
    }

    class SortOrderComparator : Comparator<ContentModel.Data> {
        override fun compare(o1: ContentModel.Data?, o2: ContentModel.Data?): Int {
            // compareValues orders a null value before any number.
            return compareValues(o1?.sortOrder?.toInt(), o2?.sortOrder?.toInt())
        }
    }
}
