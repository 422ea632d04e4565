/*
 * Records PCM audio from an Android AudioRecord on one worker thread and delivers it to a callback
 * in pieces of at most 4096 bytes. The constructor sizes both the record's buffer and the per-read
 * array with getMinBufferSize. start queues a loop that reads, splits and delivers until the
 * volatile recording flag turns false. stop clears that flag and the callback, stops and releases
 * the record, and shuts the executor down, so a later start is rejected by the executor.
 */
package app.util3;

import android.media.AudioRecord;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An audio recorder that can record audio and return audio data by callback on background thread.
 *
 */
public class AudioRecorder {
    public int audioSource;
    public int sampleRate;
    public int channelConfig;
    public int audioFormat;
    /**
     * Volatile so the worker loop sees the false written by stop without further synchronization.
     */
    public volatile boolean recording = false;
    /**
     * A single thread, so the read loop runs off the caller's thread.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(1);
    public AudioRecord audioRecord;
    public int bufferSize;

    public AudioRecorder(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
        this.audioSource = audioSource;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;

        // The same size is used for the record's internal buffer and for every read into
        // tempBuffer.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        audioRecord = new AudioRecord(this.audioSource, this.sampleRate, this.channelConfig,
            this.audioFormat, bufferSize);
    }

    public interface AudioDataCallback {
        //if audio data is successfully ready, this callback will be called.
        void onAudioData(byte[] data, int size);
    }

    public AudioDataCallback callback;

    public void setCallback(AudioDataCallback callback) {
        this.callback = callback;
    }

    public void start() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                recording = true;
                // Local copy, because stop sets the field to null while this loop may still be
                // running.
                AudioRecord record = audioRecord;
                if (record != null) {
                    record.startRecording();
                    byte[] tempBuffer = new byte[bufferSize];
                    while (recording) {
                        int size = record.read(tempBuffer, 0, bufferSize);
                        // Example: a read of 10000 bytes gives times1 = 2 full 4096-byte pieces
                        // and ret1 = 1808 for the tail; a negative error code from read gives no
                        // pieces at all.
                        int segmentSize = 4096;
                        //segmentation for size > threshold
                        int times1 = size / segmentSize;
                        int ret1 = size % segmentSize;
                        for (int j = 0; j < times1; j++) {
                            // A fresh array per piece, so the callback may keep it after the next
                            // read overwrites tempBuffer.
                            byte[] subData = new byte[segmentSize];
                            System.arraycopy(tempBuffer, j * segmentSize, subData, 0, segmentSize);
                            // Read again for each piece, so a null set by stop suppresses further
                            // deliveries even partway through a read.
                            AudioDataCallback currentCallback = callback;
                            if (currentCallback != null) {
                                currentCallback.onAudioData(subData, subData.length);
                            }
                        }
                        //last buffer
                        if (ret1 > 0) {
                            byte[] subData = new byte[ret1];
                            System.arraycopy(tempBuffer, times1 * segmentSize, subData, 0, ret1);
                            AudioDataCallback currentCallback = callback;
                            if (currentCallback != null) {
                                currentCallback.onAudioData(subData, subData.length);
                            }
                        }
                    }
                }
            }
        });
    }

    public void stop() {
        recording = false;
        callback = null;
        AudioRecord temp = audioRecord;
        audioRecord = null;
        if (temp != null) {
            temp.stop();
            temp.release();
        }
        executor.shutdown();
    }
}
