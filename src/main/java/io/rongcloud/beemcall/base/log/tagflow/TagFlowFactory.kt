/*
 * Returns a new RelationTagFlow chosen by two flags. A single call gets RelationAudioTagFlow or
 * RelationVideoTagFlow, and any other call gets the Multi variant, with isAudio choosing audio.
 */
package io.rongcloud.beemcall.base.log.tagflow

object TagFlowFactory {
    @JvmStatic
    fun createFlow(isSingle: Boolean, isAudio: Boolean): RelationTagFlow {
        return if (isSingle) {
            if (isAudio) RelationAudioTagFlow() else RelationVideoTagFlow()
        } else {
            if (isAudio) MultiAudioTagFlow() else MultiVideoTagFlow()
        }
    }
}
