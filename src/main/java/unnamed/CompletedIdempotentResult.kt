/*
 * Holds a single nullable result of any type and prints it in toString.
 */
package unnamed

public class CompletedIdempotentResult {
    @JvmField
    var result: Any? = null

    override fun toString(): String = "CompletedIdempotentResult[$result]"
}
