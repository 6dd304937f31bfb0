/*
 * Maps named server outcomes to their numeric HTTP-style status codes.
 */
package unnamed

enum class ServerResponseCode(val code: Int) {

    SUCCESS(200),
    SUCCESS_2(202),
    TOKEN_EXPIRE(426),
    NOT_AUTHEN(401),
    MAX_CCU(405),
    BAD_REQUEST(400)

    ;

}
