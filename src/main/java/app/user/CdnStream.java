package app.user;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

/**
 * The room's live (CDN) stream, pulled from a CDN server rather than from the media server; the
 * room hands it to its listener when it is published or unpublished.
 */
public interface CdnStream extends RCRTCInputStream {
}
