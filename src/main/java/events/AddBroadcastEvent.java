package events;

import broadcast2.Broadcast;

/**
 * Posted on LiveDataBus "key_add_broadcast_event" once a broadcast list has been created
 * (CreateGroupHelper). form is the entry the creation started from (1, 2: home button; 3, 4:
 * contacts list); NewGroupActivity closes itself for forms 2 and 4.
 */
public class AddBroadcastEvent {

    public final Broadcast broadcast;
    public int form;

    public AddBroadcastEvent(Broadcast broadcast) {
        this.broadcast = broadcast;
    }
}
