package com.qualatec.im.conversation.extension.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Carries recording flags from sendRecording to collectors of boolFlow over a rendezvous channel,
 * each flag reaching one collector while its launched send waits in the caller's scope.
 */
object RecordingStateBus {

    private val boolChannel = Channel<Boolean>()
    val boolFlow = boolChannel.receiveAsFlow()

    private val recordingChannel = Channel<Boolean>()
    val recordingFlow = recordingChannel.receiveAsFlow()

    fun sendRecording(scope: CoroutineScope, isRecording: Boolean) {
        scope.launch {
            boolChannel.send(isRecording)
        }
    }


}
