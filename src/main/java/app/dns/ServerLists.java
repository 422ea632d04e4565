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
     * Returns the live list, so changes made by callers show up in this object.
     */
    public List<String> getHostList() {
        return this.hostList;
    }

    public void addHost(String str) {
        this.hostList.add(str);
    }

    public List<String> getAddressList() {
        return this.addressList;
    }

    public void addAddress(String str) {
        this.addressList.add(str);
    }
}
