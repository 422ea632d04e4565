/*
 * Returns the controller's current room id, suspending until it is available.
 */
package io.rongcloud.beemcall.main.model

class PublicKeyFetcher(private val controller: CallBusinessController) {
    suspend operator fun invoke(): String {
        return controller.awaitCurrentRoomId()
    }
}
