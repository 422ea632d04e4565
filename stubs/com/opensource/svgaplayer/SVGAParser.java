// Stands in for the SVGA animation player (com.opensource.svgaplayer, SVGAPlayer-Android; not served by the registry):
// only the members the project calls; it keeps state and calls its callbacks, but parses and draws nothing.
package com.opensource.svgaplayer;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Decodes animations. The stand-in reads the stream and hands back an empty animation. */
public class SVGAParser {
    private static final SVGAParser SHARED = new SVGAParser();

    private Context context;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Receives the audio files of an animation; the stand-in has no audio and never calls it. */
    public interface PlayCallback {
        void onPlay(List<File> file);
    }

    public static SVGAParser shareParser() {
        return SHARED;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
            boolean closeInputStream, PlayCallback playCallback, String alias) {
        if (context == null) {
            callback.onError();
            return;
        }
        try {
            byte[] buffer = new byte[8192];
            while (inputStream.read(buffer) != -1) {
                // read to the end, as the parser does
            }
        } catch (IOException e) {
            callback.onError();
            return;
        } finally {
            if (closeInputStream) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                    // nothing to release
                }
            }
        }
        callback.onComplete(new SVGAVideoEntity(new SVGARect(0.0, 0.0)));
    }
}
