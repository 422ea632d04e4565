/*
 * Carries a single long version, read through getVer.
 */
package com.qualatec.contact.core.model.response;

public class RemoveExternalContactsResponse {

    private long ver;

    public long getVer() {
        return ver;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }
}
