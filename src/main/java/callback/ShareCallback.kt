package callback

/**
 * Progress of one meeting share request: started, finished, failed or cancelled.
 */
interface ShareCallback {
    fun onStart()

    fun onFinish()

    fun onError()

    fun onCancel()
}
