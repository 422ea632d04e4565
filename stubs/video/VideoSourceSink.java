// Stands in for a callback of the RongCloud RTC SDK (not served by any registry), under the name its importers use.
package video;

/**
 * A custom video source of a local stream: the stream gives it its Listener on init, starts and
 * stops it, and the source pushes its frames (NV21 bytes or textures) to the listener.
 */
public interface VideoSourceSink {

    interface Listener {
        void onNv21Frame(byte[] data, int width, int height, int rotation);

        void onTextureFrame(int width, int height, int textureId, float[] texMatrix, int rotation, long timestampNs);

        boolean isMirror();
    }

    void onInit(Listener listener);

    void onStart();

    void onStop();

    void onDispose();
}
