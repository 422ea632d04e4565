/*
 * Carries the version number returned after removing an external contact.
 */
package com.qualatec.external.model;

/**
 * 移除外部联系人服务端返回数据
 */
public class RemoveExternalContactsResponse {
    private long ver;

    public long getVer() {
        return ver;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }
}
