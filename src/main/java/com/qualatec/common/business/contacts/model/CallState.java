package com.qualatec.common.business.contacts.model;

/**
 * GroupCallInviteMember is deprecated. DependFrom takes single or group from a conversation.
 */
public enum CallState {


    ///标识为单人的通话
    SingleCall,

    ////标识为多人的会话
    GroupCall,

    ///在会话中邀请人 好友添加到通话中
    @Deprecated
    GroupCallInviteMember,

    ///以某个会话为依托 可能是 GroupCall 也可能是SingleCall
    DependFrom,

}
