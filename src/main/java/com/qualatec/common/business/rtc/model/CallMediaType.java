/*
 * Enumeration distinguishing audio calls from video calls.
 */
package com.qualatec.common.business.rtc.model;

public enum CallMediaType {
    CALL_MEDIA_TYPE_AUDIO, // 音频
    CALL_MEDIA_TYPE_VIDEO, //视频
}
