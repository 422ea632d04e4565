/*
 * Marker interface that page events implement. It declares no methods.
 */
package com.qualatec.im.conversation.event.uievent;

public interface PageEvent {
}
