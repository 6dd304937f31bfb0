/*
 * Enumerates API, IMA ad timeout, ad error and ad skip cases, each paired with a fixed string
 * value.
 */
package unnamed

enum class PlayerErrorType(val value: String) {
    API_TIMEOUT("timeout_api"),
    API_ERROR("error_api"),
    TIMEOUT_IMA_AD_START("timeout_ima_ad_start"),
    TIMEOUT_IMA_AD_COMPLETE("timeout_ima_ad_complete"),
    AD_ERROR("ad_error"),
    AD_SKIP("ad_skip");
}
