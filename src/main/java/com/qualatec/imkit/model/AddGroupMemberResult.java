/*
 * Carries the reply to an add-members request: a list of removed ids and a version read from the
 * JSON key "ver".
 */
package com.qualatec.imkit.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 添加群成员返回的结果
 */
public class AddGroupMemberResult {

    private List<String> removed;
    /**
     * Boxed Long, so it stays null when the key is absent.
     */
    @SerializedName("ver")
    private Long version;

    public List<String> getRemoved() {
        return removed;
    }

    public Long getVersion() {
        return version;
    }

    public void setRemoved(List<String> removed) {
        this.removed = removed;
    }

    public void setVersion(Long version) {
        this.version = version;
    }
}
