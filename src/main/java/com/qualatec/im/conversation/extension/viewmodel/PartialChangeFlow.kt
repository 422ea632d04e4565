/*
 * Reads the current progress from the ChangeSource once and emits it to the collector as a single
 * StopRecordPlayAudioUpdateProgress change.
 */
package com.qualatec.im.conversation.extension.viewmodel

import intent.ChangeSource
import kotlinx.coroutines.flow.FlowCollector
import app.conversation.input.RecordChange

class PartialChangeFlow(private val changeSource: ChangeSource) {
    suspend operator fun invoke(collector: FlowCollector<RecordChange.StopRecordPlayAudioUpdateProgress>) {
        val progress = changeSource.progress
        collector.emit(RecordChange.StopRecordPlayAudioUpdateProgress(progress))
    }
}
