/*
 * Declares an empty final class in the client package.
 */
package cn.rongcloud.sealmeetinglib.client;

public final class RtcClientMarker {
}
