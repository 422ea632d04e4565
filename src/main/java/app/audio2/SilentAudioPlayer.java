/*
 * Runs one background thread that writes a zero-filled buffer to an AudioTrack until asked to
 * stop. start5 and stop are synchronized, and repeating either is harmless, so at most one thread
 * is held at a time. stop only signals the thread, which pauses and releases its track after the
 * write in progress returns.
 */
package app.audio2;

import android.media.AudioTrack;

import app.util3.AudioUtils;
import app.util3.RtcLog;

public class SilentAudioPlayer {
    public SilentPlayerThread player;

    public synchronized void start5() {
        if (this.player == null) {
            SilentPlayerThread thread = new SilentPlayerThread();
            this.player = thread;
            thread.start();
        }
    }

    public synchronized void stop() {
        SilentPlayerThread thread = this.player;
        if (thread != null) {
            thread.requestStop();
            this.player = null;
        }
    }

    public static class SilentPlayerThread extends Thread {
        /**
         * Volatile so that the write loop sees the false written by requestStop from another
         * thread.
         */
        public volatile boolean running = true;

        public void requestStop() {
            this.running = false;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[960];
            AudioTrack track = AudioUtils.createAudioTrack(48000, 2, 2, 3);
            // With no track the thread just ends, and the owner still holds it until stop is
            // called.
            if (track == null) {
                RtcLog.logVerbose("SilentPlayer", "SilentPlayer: failed to create audio track.");
                return;
            }
            track.play();
            // Keeps writing silence until stopped
            while (this.running && !isInterrupted()) {
                track.write(buffer, 0, 960);
            }
            track.pause();
            track.release();
        }
    }
}
