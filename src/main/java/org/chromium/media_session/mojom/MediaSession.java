/*
 * Declares the calls a Mojo client can make on a media session: playback commands, seeking, volume
 * and naming, plus three queries whose answers come back through callbacks. MANAGER is the same
 * object as MediaSession_Internal.MANAGER, so proxies and stubs are built through that class.
 */
package org.chromium.media_session.mojom;

public interface MediaSession
        extends org.chromium.mojo.bindings.Interface {

    public static final Manager<MediaSession, Proxy> MANAGER =
            MediaSession_Internal.MANAGER;

    public interface Proxy
            extends MediaSession, org.chromium.mojo.bindings.Interface.Proxy {
    }

    void stop();


    void addObserver(
            MediaSessionObserver observer);


    void play();


    void pause();


    void suspend(
            int type);


    void resume();


    void unduck();


    void duck();


    void next();


    void previous();


    void seekTo(
            org.chromium.mojo_base.mojom.TimeDelta seekTime);


    void seek(
            org.chromium.mojo_base.mojom.TimeDelta seekTime);


    void seekRelative(
            org.chromium.mojo_base.mojom.TimeDelta seekTime);


    void skipAd();


    void setVolume(
            int volume);


    void setName(
            String name);


    void setMuted(
            boolean mute);


    void setCapabilities(
            int capabilities);


    void flush();


    void resetState();




    /**
     * The bitmap result is delivered through this one-argument callback rather than as a return
     * value.
     */
    interface GetMediaImageBitmap_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<MediaImageBitmap> {}

    void getMediaImageBitmap(
            MediaImage image, 
            int desiredSizePx, 
            int minimumSizePx, 
            GetMediaImageBitmap_Response callback);



    interface GetMediaSessionInfo_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<MediaSessionInfo> {}

    void getMediaSessionInfo(
GetMediaSessionInfo_Response callback);



    interface GetDebugInfo_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<MediaSessionDebugInfo> {}

    void getDebugInfo(
GetDebugInfo_Response callback);


    /**
     * Helpers for the int passed to suspend: normalize returns its input unchanged and checkValue
     * accepts any value, so suspend types travel as bare ints.
     */
    static final class SuspendType {
        

        
        public static int normalize(int value) {
            return value;
        }

        // Every value is accepted; no range check is made.
        public static void checkValue(int value) {
        }

        public @interface EnumType {}
    }
}
