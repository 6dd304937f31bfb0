/*
 * List of ContentModel.Data that remembers which entry is playing in playingIndex, which starts at
 * -1. The overridden members only delegate to ArrayList. setPlaying finds the playing entry and
 * may drop the last element.
 */
package unnamed

import java.util.ArrayList
import vn.privavel.b2c.androidtv.common.model.ContentModel

class PlayingContentList : ArrayList<ContentModel.Data>() {
    var playingIndex = -1

    override fun contains(element: ContentModel.Data): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: ContentModel.Data): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ContentModel.Data): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: ContentModel.Data): Boolean {
        return super.remove(element)
    }

    /**
     * A contentId match is enough when contentSingle is 1; otherwise the partition must match too.
     * If nothing matches, playingIndex keeps its previous value.
     */
    fun setPlaying(contentId: String, partition: String) {
        val size = this.size
        if (size > 0) {
            for (i in 0 until size) {
                val item = get(i)
                if (item.contentId == contentId) {
                    if (item.contentSingle == 1) {
                        playingIndex = i
                        break
                    }
                    if (item.partition == partition) {
                        playingIndex = i
                        break
                    }
                }
            }
        }
        // This uses the size captured before the search. For example, with size 5 and playingIndex
        // 1, 1 < 3 removes index 4. With size 1 and index -1, nothing is removed.
        if (this.playingIndex < size - 2) {
            removeAt(size - 1)
        }
    }
}
