/*
 * Maps a sequence lazily. Each iterator() call starts a fresh source iterator, and transform runs
 * once per next call with no caching of results.
 */
package unnamed

class TransformingSequence<T, R>
constructor(
    private val source: Sequence<T>,
    private val transform: (T) -> R
) : Sequence<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = source.iterator()
        override fun hasNext() = iterator.hasNext()
        override fun next() = transform(iterator.next())
    }
}
