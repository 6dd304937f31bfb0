/*
 * Content categories, each carrying a fixed integer code in value.
 */
package unnamed

enum class ContentType2(val value: Int) {
	OTHER(0),
	CHANNEL(1),
	MOVIE(2),
	CONTENT(3),
	MUSIC(4),
	HBO(5),
	CEESHOW(6);
}
