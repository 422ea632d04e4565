/*
 * Pairs a payload's bytes with the LocalRoom it is tied to.
 */
package rtc.engine.api;

public interface RoomPacket {
    byte[] getPayload();
    LocalRoom getRoom();
}
