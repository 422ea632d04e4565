/*
 * Sealed local-user meeting events: NoUpdate, or BackgroundUpdated carrying an id.
 */
package meeting.event

sealed class BackgroundUpdate : MeetingEvent.MeetingSessionEvent.LocalUserEvent() {

    object NoUpdate : BackgroundUpdate()

    data class BackgroundUpdated(val updateId: String) : BackgroundUpdate()
}
