/*
 * Job node that forwards each completion cause, null included, to the handler given at
 * construction.
 */
package unnamed

class InvokeOnCompletion(
    job: Job,
    private val handler: (Throwable?) -> Unit
) : JobNode<Job>(job) {
    override fun invoke(cause: Throwable?) = handler.invoke(cause)

    override fun toString(): String = "InvokeOnCompletion[${this.classSimpleName}@${this.hexAddress}]"
}
