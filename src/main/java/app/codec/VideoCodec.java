package app.codec;

/** The video codec a compressed video is encoded with. */
public enum VideoCodec {
    /** H.264 / AVC. */
    AVC
}
