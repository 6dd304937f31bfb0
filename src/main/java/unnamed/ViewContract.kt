/*
 * A marker interface that adds no members of its own to gg3.
 */
package unnamed

interface ViewContract : gg3
