package voip;

/**
 * Screen a call's contact picker was opened from (VoipParams.callFrom). VoipParams parcels it by
 * ordinal, so the order of the constants is part of that format.
 */
public enum CallScene {
    /** Adding members to a call in progress. */
    Calling,
    CallLog,
    MainPage,
    GroupChat
}
