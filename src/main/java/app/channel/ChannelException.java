/*
 * Final checked exception, an IOException subclass, that passes either a message or a message and
 * cause straight to its superclass and adds no state.
 */
package app.channel;

import java.io.IOException;

public final class ChannelException extends IOException {
    private static final long serialVersionUID = 6712549938359321378L;

    public ChannelException(String message){
        super(message);
    }

    public ChannelException(String message, Throwable throwable){
        super(message, throwable);
    }
}
