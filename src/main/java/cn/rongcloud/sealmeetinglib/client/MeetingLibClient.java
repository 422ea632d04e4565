/*
 * Singleton factory for meeting models. Each init call builds a new MeetingLibModel for the given
 * context and room id. Nothing is cached or reused between calls.
 */
package cn.rongcloud.sealmeetinglib.client;

import android.content.Context;

import cn.rongcloud.sealmeetinglib.lib.MeetingLibModel;

public class MeetingLibClient {

    private MeetingLibClient() {
    }

    public static class MeetingLibClientHelper {
        private static final MeetingLibClient MEETING_LIB_CLIENT = new MeetingLibClient();
    }

    public static MeetingLibClient getInstance() {
        return MeetingLibClientHelper.MEETING_LIB_CLIENT;
    }

    /**
     * Every call returns a fresh model, so two calls with the same roomId give two separate
     * objects.
     */
    public MeetingLibModel init(final Context context, final String roomId) {
        return new MeetingLibModel(context, roomId);
    }
}
