package unnamed

/**
 * ConferenceTvFragment.createPlayer registers this alongside its own state listener.
 */
class ConferencePlayerErrorListener : VideoPlayer.PlayerErrorListener {

    override fun onError(e: Exception?) {
        // Player errors are ignored here.
    }

}
