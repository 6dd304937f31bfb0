/*
 * Maps integer section ids to item kinds. find returns the entry whose value matches, and an
 * unknown id such as 7 yields HORIZONTAL rather than UNDEFINE.
 */
package unnamed

enum class ItemType(val value: Int) {
    UNDEFINE(-1),
    BANNER(1),
    CHANNEL(2),
    VERTICAL(3),
    HORIZONTAL(4),
    LIVESTREAM(5),
    GO_TO_TOP(100),
    APPLICATION(101),
    TOPTEN_KID(1000),
    CHANNEL_KID(1001),
    ITEM_IMAGE(102);

    companion object{

        fun find(sectionId: Int): ItemType {
            return values().find { it.value == sectionId }?:HORIZONTAL
        }
    }
}
