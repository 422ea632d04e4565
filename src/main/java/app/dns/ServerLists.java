/*
 * Holds two independent lists of strings, one of hosts and one of addresses, kept in insertion
 * order with duplicates allowed.
 */
package app.dns;

import java.util.LinkedList;
import java.util.List;

public class ServerLists {
    public List<String> hostList;
    public List<String> addressList;

    public ServerLists() {
        this.hostList = new LinkedList<>();
        this.addressList = new LinkedList<>();
    }

    /**
     * Returns the live list, so changes made by callers show up here.
     */
    public List<String> getHostList() {
        return this.hostList;
    }

    public void addHost(String host) {
        this.hostList.add(host);
    }

    public List<String> getAddressList() {
        return this.addressList;
    }

    public void addAddress(String address) {
        this.addressList.add(address);
    }
}
