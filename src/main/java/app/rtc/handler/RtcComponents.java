/*
 * Holds one RoomElement built eagerly from the room context and array listener, plus three room2
 * elements created on first request, and clears whichever exist on release.
 */
package app.rtc.handler;

import app.room2.InviteMessageElement;
import app.room2.InviteNotifyElement;
import app.room2.RoomAttributesElement;
import app.room2.RoomElement;

import rtc.engine.api.RoomContext;

public class RtcComponents {
    public RoomElement channel;
    public InviteMessageElement statsCollector;
    public InviteNotifyElement processor;
    public RoomAttributesElement reporter;

    public RtcComponents(RoomContext mContext,
                         ArrayListener onArrayChange) {
        channel = new RoomElement(mContext,onArrayChange);
    }

    public RoomElement getChannel() {
        return channel;
    }

    /**
     * Lazily creates the InviteMessageElement, stored in statsCollector.
     */
    public InviteMessageElement getProcessor() {
        if (statsCollector == null) {
            statsCollector = new InviteMessageElement();
        }
        return statsCollector;
    }

    /**
     * Lazily creates the InviteNotifyElement, stored in processor.
     */
    public InviteNotifyElement getReporter() {
        if (processor == null) {
            processor = new InviteNotifyElement();
        }
        return processor;
    }

    /**
     * Lazily creates the RoomAttributesElement from channel, stored in reporter.
     */
    public RoomAttributesElement getStatsCollector() {
        if (reporter == null) {
            reporter = new RoomAttributesElement(channel);
        }
        return reporter;
    }

    /**
     * Elements never requested are still null and are skipped. Fields are not reset, so the
     * getters return the cleared objects afterwards.
     */
    public void release() {
        if (channel != null) {channel.clear();}
        if (processor != null) {processor.clear();}
        if (reporter != null) {reporter.clear();}
        if (statsCollector != null) {statsCollector.clear(); }
    }
}
