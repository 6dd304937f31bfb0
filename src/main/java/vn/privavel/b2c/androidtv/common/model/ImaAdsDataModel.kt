/*
 * ImaAdsDataModel pairs a replaceable ads tag with a skip-focus flag that defaults to true.
 */
package vn.privavel.b2c.androidtv.common.model

data class ImaAdsDataModel(var adsTag: String, val defaultFocusSkip: Boolean = true)
