package unnamed

/**
 * Animations of FragmentNavigator's transactions: forward when a screen is pushed, back when one
 * is shown again.
 */
object TransitionAnimations {
    val forwardEnter = android.R.anim.slide_in_left
    val forwardExit = android.R.anim.fade_out
    val backEnter = android.R.anim.fade_in
    val backExit = android.R.anim.slide_out_right
}
