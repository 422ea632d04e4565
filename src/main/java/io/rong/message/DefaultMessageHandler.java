package io.rong.message;

import android.content.Context;

import io.rong.imlib.model.MessageContent;

/**
 * The handler for content that names no handler of its own: it keeps the base's behaviour (a quote
 * still reaches the quoted media's hooks, which do nothing here).
 */
public class DefaultMessageHandler extends MessageHandler<MessageContent> {

    public DefaultMessageHandler(Context context) {
        super(context);
    }
}
