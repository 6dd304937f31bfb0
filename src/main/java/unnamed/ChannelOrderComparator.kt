/*
 * Sorts channel items by their position within one category, putting items that are not listed in
 * that category last.
 */
package unnamed

import java.util.Comparator
import vn.privavel.b2c.androidtv.common.model.ContentModel

class ChannelOrderComparator(val cateId: String) : Comparator<ContentModel.Data> {

    override fun compare(o1: ContentModel.Data?, o2: ContentModel.Data?): Int {
        if (cateId.isNotEmpty()) {
            // listId and sortOrderInList are parallel comma lists, so the index of cateId in
            // listId picks the matching order entry; with listId "3,7", sortOrderInList "5,2" and
            // cateId "7", the index is 1 and the order is 2.
            val o1Index = if (o1 != null && o1.sortOrderInList != null) o1.listId?.split(",")?.indexOf(cateId) ?: -1 else -1
            val o2Index = if (o2 != null && o2.sortOrderInList != null) o2.listId?.split(",")?.indexOf(cateId) ?: -1 else -1
            if (o1Index < 0 || o2Index < 0) {
                // An item missing from the category sorts after one that is present, and two
                // missing items compare equal.
                return if (o1Index < 0 && o2Index < 0) 0 else if (o1Index < 0) 1 else -1
            }
            val o1Order = o1?.sortOrderInList?.split(",")?.get(o1Index) ?: "0"
            val o2Order = o2?.sortOrderInList?.split(",")?.get(o2Index) ?: "0"

            return if (o1Order.toInt() > o2Order.toInt())
                1
            else
                if (o1Order.toInt() == o2Order.toInt()) 0 else -1
        } else {
            // With an empty cateId every pair compares equal, so the input order is kept.
            return 0
        }
    }
}
