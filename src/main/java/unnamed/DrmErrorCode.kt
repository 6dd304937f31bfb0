package unnamed

/**
 * The HTTP status codes the DRM session service answers a ping, refresh or end with: an expired
 * token (refreshed, then the call is made again), too many sessions of the account, a request it
 * refuses and a session it does not know.
 */
enum class DrmErrorCode(val code: Int) {
    BAD_REQUEST(400),
    TOKEN_EXPIRE(401),
    NOT_AUTHEN(403),
    MAX_CCU(429);
}
