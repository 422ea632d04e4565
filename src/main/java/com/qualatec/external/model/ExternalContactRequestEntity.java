/*
 * One entry of an add request, pairing a user id with its organization code; the fragment fills in
 * a default code when the picked contact has none.
 */
package com.qualatec.external.model;

/**
 * 添加外部联系人请求
 */
public class ExternalContactRequestEntity {
    // 外部联系人所在组织
    private String externalOid;
    // 外部联系人id
    private String externalUid;

    public String getExternalOid() {
        return externalOid;
    }

    public String getExternalUid() {
        return externalUid;
    }

    public void setExternalOid(String externalOid) {
        this.externalOid = externalOid;
    }

    public void setExternalUid(String externalUid) {
        this.externalUid = externalUid;
    }
}
