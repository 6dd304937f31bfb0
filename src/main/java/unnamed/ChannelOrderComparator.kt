package unnamed

import java.util.Comparator
import vn.privavel.b2c.androidtv.common.model.ContentModel

class ChannelOrderComparator(val cateId: String) : Comparator<ContentModel.Data> {

    override fun compare(o1: ContentModel.Data?, o2: ContentModel.Data?): Int {
        if (cateId.isNotEmpty() && o1 != null && o2 != null
            && o1.listId != null && o2.listId != null
            && o1.sortOrderInList != null && o2.sortOrderInList != null
        ) {
            val o1Index = o1.listId?.split(",")?.indexOf(cateId) ?: -1
            val o2Index = o2.listId?.split(",")?.indexOf(cateId) ?: -1
            if (o1Index < 0 || o2Index < 0) {
                return -1
            }
            val o1Order = o1.sortOrderInList?.split(",")?.get(o1Index) ?: "0"
            val o2Order = o2.sortOrderInList?.split(",")?.get(o2Index) ?: "0"

            return if (o1Order.toInt() > o2Order.toInt())
                1
            else
                if (o1Order.toInt() == o2Order.toInt()) 0 else -1
        } else {
            return -1
        }
    }
}
