/*
 * Page event with no fields, so its type alone is what it carries.
 */
package com.qualatec.im.conversation.event.uievent;

public class RefreshMessageEvent implements PageEvent {

    public RefreshMessageEvent() {

    }
}
