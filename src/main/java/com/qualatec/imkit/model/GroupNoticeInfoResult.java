/*
 * Models a notice with a status and a type code, an id, two time fields, and three small nested
 * holders for the receiver, the requester and the group, each an id plus a name.
 */
package com.qualatec.imkit.model;

public class GroupNoticeInfoResult {

    public int status;

    public int type;

    public Receiver receiver;

    public Requester requester;

    public String id;

    /**
     * A numeric timestamp and a string createdAt are carried side by side; nothing here keeps the
     * two consistent.
     */
    public long timestamp;

    public String createdAt;

    public Group group;

    public static class Receiver {
        public String id;

        public String nickname;

        public Receiver(String id, String nickname) {
            this.id = id;
            this.nickname = nickname;
        }
    }

    public static class Requester {
        public String id;

        public String nickname;

        public Requester(String id, String nickname) {
            this.id = id;
            this.nickname = nickname;
        }
    }

    public static class Group {
        public String id;                                   // 群ID

        public String name;                                 // 群名称

        public Group(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
