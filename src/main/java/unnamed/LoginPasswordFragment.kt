package unnamed

/**
 * Beginning of the login's password step (LoginActivity commits it when check-login does not ask
 * for an OTP). Entering the password is written with the login issue.
 */
class LoginPasswordFragment : ScreenTrackingFragment()
