/*
 * Provides a static method that accepts a publish listener and performs no action.
 */
package cn.rongcloud.sealmeetinglib.client;

        public final class ClientUtils {
    public static void ignorePublishListener(RtcClient.PublishStreamListener listener) {
    }
}
