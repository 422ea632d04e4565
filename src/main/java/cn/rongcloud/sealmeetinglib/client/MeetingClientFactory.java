/*
 * Lazily created singleton that builds meeting clients. The nested holder class is initialized
 * only on the first getInstance call, and class initialization makes that thread-safe without
 * explicit locking.
 */
package cn.rongcloud.sealmeetinglib.client;

import android.content.Context;

import cn.rongcloud.sealmeetinglib.lib.MeetingClient;

public class MeetingClientFactory {

    private static class FactoryHolder {
        private static final MeetingClientFactory instance = new MeetingClientFactory();

        public static MeetingClientFactory getInstance() {
            return instance;
        }
    }

    public static MeetingClientFactory getInstance() {
        return MeetingClientFactory.FactoryHolder.getInstance();
    }

    private MeetingClientFactory(){}

    /**
     * Each call returns a new client, and no client is cached here.
     */
    public MeetingClient createMeetingClient(Context context, String serverBaseUrl) {
        return new MeetingClient(context, serverBaseUrl);
    }

}
