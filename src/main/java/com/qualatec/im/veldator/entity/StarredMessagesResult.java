/*
 * Plain data holder with no logic, made of an add list of AddBean entries, a del list of strings,
 * a hasMore flag, and uid and ver strings. Each field is read and written through a getter and
 * setter pair. All fields use reference types, so any value that was never set stays null.
 */
package com.qualatec.im.veldator.entity;

import java.util.List;

public class StarredMessagesResult {

    private List<AddBean> add;
    private String uid;
    private String ver;
    /**
     * This is a Boolean rather than a boolean, so a check such as if (getHasMore()) throws a
     * NullPointerException when the value was never set.
     */
    private Boolean hasMore;
    /**
     * The add and del lists are stored and returned as the same references, with no copy made.
     */
    private List<String> del;

    public List<AddBean> getAdd() {
        return add;
    }

    public List<String> getDel() {
        return del;
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    public String getUid() {
        return uid;
    }

    public String getVer() {
        return ver;
    }

    public void setAdd(List<AddBean> add) {
        this.add = add;
    }

    public void setDel(List<String> del) {
        this.del = del;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    /**
     * One entry of the add list, carrying message and conversation identifiers plus a dateTime.
     * Like the outer class it only stores values, and its Integer and Long fields throw a
     * NullPointerException on unboxing when unset.
     */
    public static class AddBean {

        private String channelId;
        private Integer conversationType;
        private Long dateTime;
        private String fromUserId;
        private String messageUid;
        private String objectName;
        private String targetId;

        public String getChannelId() {
            return channelId;
        }

        public Integer getConversationType() {
            return conversationType;
        }

        public Long getDateTime() {
            return dateTime;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public String getMessageUid() {
            return messageUid;
        }

        public String getObjectName() {
            return objectName;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setConversationType(Integer conversationType) {
            this.conversationType = conversationType;
        }

        public void setDateTime(Long dateTime) {
            this.dateTime = dateTime;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public void setMessageUid(String messageUid) {
            this.messageUid = messageUid;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }
    }
}
