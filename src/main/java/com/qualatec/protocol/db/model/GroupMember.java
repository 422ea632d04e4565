package com.qualatec.protocol.db.model;

/**
 * A member of a group as the mention conversion reads it: the user id and the member's name in
 * that group (empty when the member set none).
 */
public class GroupMember {
    public String userId;
    public String memberName;
}
