package com.qualatec.imkit.event.actionevent;

import com.qualatec.protocol.im.interf.MessageEventListener;

/**
 * A message event listener to extend: every event does nothing unless the subclass overrides it.
 */
public abstract class BaseMessageEvent implements MessageEventListener {
}
