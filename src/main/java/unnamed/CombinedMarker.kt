/*
 * Combines PropertyReference and ValueHolder into one type and adds no members of its own.
 */
package unnamed

interface CombinedMarker : PropertyReference, ValueHolder
