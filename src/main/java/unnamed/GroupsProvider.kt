/*
 * Exposes a read-only GroupList through the groups property.
 */
package unnamed

interface GroupsProvider {
    public val groups: GroupList
}
