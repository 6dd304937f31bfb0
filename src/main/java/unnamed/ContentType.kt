/*
 * Pairs each content category with a fixed integer code, held in value.
 */
package unnamed

enum class ContentType(val value: Int) {
    OTHER(0),
    CHANNEL(1),
    MOVIE(2),
    CONTENT(3),
    MUSIC(4),
    TVOD(6),
    CEESHOW(5),
    APPLICATION(101),
    PLAYLIST(-10);
}
