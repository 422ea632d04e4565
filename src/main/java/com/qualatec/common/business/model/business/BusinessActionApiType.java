/*
 * Maps each business action category to the string code it carries, read through getValue. The
 * constructor stores the code in a public field that setValue can later overwrite. Each constant
 * is a single shared instance, so such a change is seen by every user of that constant.
 */
package com.qualatec.common.business.model.business;

public enum BusinessActionApiType {

    BUSINESS_ACTION_TYPE_TEAM_OPERATION("TeamOperation"),
    BUSINESS_ACTION_TYPE_DEPT_OPERATION("DeptOperation"),
    BUSINESS_ACTION_TYPE_INVITE_OPERATION("InviteOperation"),
    BUSINESS_ACTION_TYPE_MEMBER_IMPORT_OPERATION("MemberImportOperation"),
    BUSINESS_ACTION_TYPE_MEMBER_OPERATION("MemberOperation"),
    BUSINESS_ACTION_TYPE_CONTACTS_CONFIG("ContactsConfig"),
    BUSINESS_ACTION_TYPE_CONTACTS_VIEWS("ContactsViews"),
    BUSINESS_ACTION_TYPE_QUANTITY_DISPLAY("Quantitydisplay"),
    BUSINESS_ACTION_TYPE_MEETING_OPERATION("MeetingOperation"),
    BUSINESS_ACTION_TYPE_CALENDAR_OPERATION("CalendarOperation"),
    BUSINESS_ACTION_TYPE_MEETING_RECODRING("MeetingRecodring"),
    BUSINESS_ACTION_TYPE_MEETING_STORAGE("MeetingStorage"),
    BUSINESS_ACTION_TYPE_TODO_OPERATION("TodoOperation"),
    BUSINESS_ACTION_TYPE_DRIVE_OPERATION("DriveOperation"),
    BUSINESS_ACTION_TYPE_DRIVE_TEMPLATE("DriveTemplate"),
    BUSINESS_ACTION_TYPE_MEETING_MEMBERS("MeetingMembers"),
    BUSINESS_ACTION_TYPE_TEAM_ADMIN_MEMBERS("TeamAdminMembers"),
    BUSINESS_ACTION_TYPE_TEAM_MEMBERS("TeamMembers");

    /**
     * Holds the code exactly as written in the constant list, with its spelling and letter case,
     * such as "Quantitydisplay".
     */
    public String value;

    private BusinessActionApiType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
