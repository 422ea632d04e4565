package voip;

/**
 * Media of a call started from the contact picker (VoipParams.callType). VoipParams parcels it by
 * ordinal, so the order of the constants is part of that format.
 */
public enum CallMediaType2 {
    Audio,
    Video,
    /** The caller chooses audio or video after picking the members. */
    AudioAndVideo
}
