/*
 * Declares ten calls for reporting a peer connection's data, events, configuration, state and
 * stats. Every call takes an int id except addPeerConnection, which takes a PeerConnectionInfo.
 * Proxy combines this interface with Interface.Proxy.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.ListValue;

public interface PeerConnectionTrackerHost extends Interface {
    void addDataChannelData(int id, byte[] data);

    void addPeerConnection(PeerConnectionInfo info);

    void addSdpEvent(int id, String name, String value);

    void addStandardStatsList(int id, ListValue stats);

    void addStatsEntry(int id, String name, String value);

    void addTrackerEvent(int id, String name, String value, String details);

    void removePeerConnection(int id);

    /**
     * The two booleans and the two strings are passed positionally, so callers must keep their
     * order.
     */
    void updateConfiguration(int id, boolean firstFlag, boolean secondFlag, String firstValue, String secondValue);

    void updateState(int id, String state);

    void updateStatsList(int id, ListValue stats);

    public interface Proxy extends PeerConnectionTrackerHost, Interface.Proxy {
    }
}
