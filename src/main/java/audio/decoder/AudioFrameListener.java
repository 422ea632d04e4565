package audio.decoder;

/**
 * Receives what an {@link AudioDecoder} produces, on its process thread.
 */
public interface AudioFrameListener {
    /**
     * One decoded buffer of PCM bytes, with its presentation time in microseconds.
     */
    void onPcm(byte[] pcm, long presentationTimeUs);

    /**
     * The decoder drained the end-of-stream buffer; no more PCM follows.
     */
    void onPcmEnd();

    /**
     * The file reached its end and decoding starts over from the beginning (a repeat is left).
     */
    void onOneLoopEnd();
}
