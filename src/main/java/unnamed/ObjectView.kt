/*
 * View interface that fixes the BaseView type parameter to Any.
 */
package unnamed

interface ObjectView : BaseView<Any>
