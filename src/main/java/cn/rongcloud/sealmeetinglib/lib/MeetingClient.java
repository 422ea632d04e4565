package cn.rongcloud.sealmeetinglib.lib;

import android.content.Context;

/**
 * The meeting-control client that MeetingClientFactory hands out: a MeetingRequestService bound to
 * one context and server base URL.
 */
public class MeetingClient extends MeetingRequestService {

    public MeetingClient(Context context, String serverBaseUrl) {
        super(context, serverBaseUrl);
    }
}
