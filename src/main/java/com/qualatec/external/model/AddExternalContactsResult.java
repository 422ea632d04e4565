/*
 * Holds the server's reply to adding external contacts: a success flag, a version number and two
 * lists of user ids.
 */
package com.qualatec.external.model;

import java.util.List;

/**
 * 添加外部联系人返回数据
 */
public class AddExternalContactsResult {

    /**
     * The fragment treats false here, or a null result, as a failed add and shows a toast.
     */
    private boolean operateSuccess;
    private long ver;
    private List<String> sameTeamUids;
    private List<String> joinedUids;

    public List<String> getJoinedUids() {
        return joinedUids;
    }

    public List<String> getSameTeamUids() {
        return sameTeamUids;
    }

    public long getVer() {
        return ver;
    }

    public boolean isOperateSuccess() {
        return operateSuccess;
    }

    public void setJoinedUids(List<String> joinedUids) {
        this.joinedUids = joinedUids;
    }

    public void setOperateSuccess(boolean operateSuccess) {
        this.operateSuccess = operateSuccess;
    }

    public void setSameTeamUids(List<String> sameTeamUids) {
        this.sameTeamUids = sameTeamUids;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }
}
