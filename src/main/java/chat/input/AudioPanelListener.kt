package chat.input

/**
 * Listener of the voice-recording panel: a recording started, was locked (hands-free), was
 * canceled, or its clip is to be sent.
 */
interface AudioPanelListener {
    fun onRecordStarted()

    fun onRecordLocked()

    fun onRecordCanceled()

    fun onSendAudio()
}
