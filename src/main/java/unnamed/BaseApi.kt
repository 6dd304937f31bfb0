package unnamed

/**
 * Marker of the repositories a presenter talks to.
 */
interface BaseApi
