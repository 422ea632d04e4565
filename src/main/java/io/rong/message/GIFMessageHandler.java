package io.rong.message;

import android.content.Context;

/**
 * The handler of GIF messages. The file itself is fetched when the message is shown, so the
 * hooks do nothing here; the app's handler (BeemGifMessageHandler) adds the first frame's
 * thumbnail on encode and decode.
 */
public class GIFMessageHandler extends MessageHandler<GIFMessage> {

    public GIFMessageHandler(Context context) {
        super(context);
    }
}
