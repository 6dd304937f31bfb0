package unnamed

/**
 * Interface đại diện cho một subscription cơ bản có thể hủy đăng ký
 */
interface Unsubscribable {
    /**
     * Hủy subscription
     */
    fun unsubscribe()
}
