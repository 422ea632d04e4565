/*
 * Lists the flows that can start a contact selection; Others covers the remaining cases.
 */
package com.qualatec.common.business.contacts;

public enum From {
    Calendar,
    AddExternal,
    Forward,//转发
    CreateTeamGroup,
    InviteJoinTeam,
    VOIP,
    Others,
}
