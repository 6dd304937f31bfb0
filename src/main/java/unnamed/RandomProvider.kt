package unnamed

import java.util.Random

class RandomProvider : wb3() {

    private val implStorage = RandomStorage()

    /**
     * Each thread gets its own Random, so no instance is shared across threads.
     */
    override fun getImpl(): Random = implStorage.get()
}

/*
 * Provides a separate random per thread.
 */
class RandomStorage : ThreadLocal<Random>() {
    override fun initialValue() = Random()
}
