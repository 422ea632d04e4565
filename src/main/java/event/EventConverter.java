/*
 * Converts between the two trace event types, MessageEvent and PacketEvent. An event already of
 * the wanted type is returned as is; otherwise a new event of the other type is built with a
 * mapped direction and the same id, timestamp and content. Both methods treat any input that is
 * not the target type as the other type, so an Event2 of some third kind fails with a
 * ClassCastException.
 */
package event;

import app.check.Preconditions;

import app.trace.Event2;
import app.trace.MessageEvent;
import app.trace.PacketEvent;

/**
 * 事件转换器
 *
 */
public final class EventConverter {

    public static MessageEvent toMessageEvent(final Event2 event) {
        Preconditions.checkNotNull(event, "event");
        if (event instanceof MessageEvent) {
            return (MessageEvent) event;
        }else {
            // Any event that is not a MessageEvent is cast here; RECV maps to RECEIVED and every
            // other packet direction maps to SENT.
            PacketEvent ce = (PacketEvent) event;
            MessageEvent.Direction dir = ce.getDirection() == PacketEvent.Direction.RECV ? MessageEvent.Direction.RECEIVED
                    : MessageEvent.Direction.SENT;
            return MessageEvent.of(dir, ce.getId())
                    .timestamp(ce.getTimestamp())
                    .content(ce.getContent())
                    .build();
        }
    }

    public static PacketEvent toPacketEvent(final Event2 event) {
        Preconditions.checkNotNull(event, "event");
        if (event instanceof PacketEvent) {
            return (PacketEvent) event;
        }else {
            MessageEvent me = (MessageEvent) event;
            PacketEvent.Direction dir = me.getDirection() == MessageEvent.Direction.RECEIVED ? PacketEvent.Direction.RECV
                    : PacketEvent.Direction.SENT;
            return PacketEvent.of(dir, me.getId())
                    .timestamp(me.getTimestamp())
                    .content(me.getContent())
                    .build();
        }
    }

}
