/*
 * Combines the BreakPointApi and BaseApi contracts into a single interface type.
 */
package unnamed

interface BaseViewModelContract : BreakPointApi, BaseApi
