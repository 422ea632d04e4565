/*
 * A registry that adds and removes MediaPlayerCore instances. It is the type passed to
 * setCallbackListener.
 */
package app.media2;

public interface PlayerListenerRegistry {

    void addListener(MediaPlayerCore listener);

    void removeListener(MediaPlayerCore listener);
}
