package unnamed

/**
 * Response type that checkEnableCaptchaCancel hands to callAPI for the captcha check.
 */
class CaptchaCheckResponseType: zg2<tf2>()
