package app.rtc.events

import com.qualatec.rtc.common.domain.rtc.stream.Stream

/**
 * Base class for all RTC events
 */
sealed class RtcEvent {

    /**
     * Terminal state events that indicate a complete stop of RTC operations
     */
    sealed class Terminal : RtcEvent() {
        /** Close network connection, clear local resources, reset protocol status. */
        object Closed : Terminal()

        /** If there are exceptions such as stream pulling failure or publishing failure */
        object Failed : Terminal()

        /** In this meeting room, the master disconnects, and no slaves are left.Or,
         * Kicked by master. */
        object Ended : Terminal()

        /** The master rejects this call, only for caller */
        object Rejected : Terminal()
    }

    /**
     * Nested in RtcEvent but not a subtype of it, so a `when` over RtcEvent never matches these
     * results; they have to be handled separately.
     */
    sealed class StreamResult {
        /**
         * Stream publication success event
         * @property streams Set of successfully published streams
         */
        class PublishSuccess(val streams: Set<Stream>) : StreamResult() {
            /**
             * PublishSuccess is a plain class, so equality is by identity. This override gives it
             * the readable log output a data class would have.
             */
            override fun toString(): String = "PublishSuccess(streams=$streams)"
        }

        /**
         * Stream subscription success event
         * @property streams Set of successfully subscribed streams
         */
        data class SubscribeSuccess(val streams: Set<Stream>) : StreamResult()

        /**
         * Stream subscription event for new streams
         * @property streams Set of new available streams
         */
        class Subscribe(val streams: Set<Stream>) : StreamResult()

        /**
         * Stream unsubscription event
         * @property unSubStreams Set of unsubscribed streams
         */
        class Unsubscribe(val unSubStreams: Set<Stream>) : StreamResult()

    }
}
