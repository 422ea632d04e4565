package com.qualatec.common.business.contacts.model;

/**
 * AudioAndVideo means both streams together, not a choice between them.
 */
public enum CallType {
    Audio,//仅音频
    Video,//仅视频
    AudioAndVideo//音视频兼备

}
