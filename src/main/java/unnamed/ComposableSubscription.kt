/*
 * Marker interface adding no members beyond those inherited from BaseApi.
 */
package unnamed

interface ComposableSubscription: BaseApi {
}
