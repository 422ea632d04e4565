/*
 * Names business action categories by the string code each one carries. They cover team,
 * department, invite, import and member limiters, contact settings, meeting, calendar and to-do
 * operations, file storage and templates, and member or group counts. getValue returns the code,
 * so BUSINESS_ACTION_TYPE_TEAM_MEMBERS gives "TeamMembers".
 */
package com.qualatec.protocol.model.business;

public enum BusinessActionApiType {
    BUSINESS_ACTION_TYPE_TEAM_OPERATION("TeamOperation"), //团队消息限制器
    BUSINESS_ACTION_TYPE_DEPT_OPERATION("DeptOperation"), // 部门消息限制器
    BUSINESS_ACTION_TYPE_INVITE_OPERATION("InviteOperation"),// 邀请消息限制器
    BUSINESS_ACTION_TYPE_MEMBER_IMPORT_OPERATION("MemberImportOperation"),//导入消息限制器
    BUSINESS_ACTION_TYPE_MEMBER_OPERATION("MemberOperation"),// 成员操作限制器

    BUSINESS_ACTION_TYPE_CONTACTS_CONFIG("ContactsConfig"),
    BUSINESS_ACTION_TYPE_CONTACTS_VIEWS("ContactsViews"),

    BUSINESS_ACTION_TYPE_QUANTITY_DISPLAY("Quantitydisplay"),//数量显示
    BUSINESS_ACTION_TYPE_MEETING_OPERATION("MeetingOperation"),//会议操作
    BUSINESS_ACTION_TYPE_CALENDAR_OPERATION("CalendarOperation"),//日历操作
    BUSINESS_ACTION_TYPE_MEETING_RECODRING("MeetingRecodring"),//会议录制操作
    BUSINESS_ACTION_TYPE_MEETING_STORAGE("MeetingStorage"),//会议存储空间操作
    BUSINESS_ACTION_TYPE_TODO_OPERATION("TodoOperation"),//日历待办空间操作

    BUSINESS_ACTION_TYPE_DRIVE_OPERATION("DriveOperation"),//文件存储空间操作
    BUSINESS_ACTION_TYPE_DRIVE_TEMPLATE("DriveTemplate"),//文件模板空间操作

    BUSINESS_ACTION_TYPE_MEETING_MEMBERS("MeetingMembers"),//会议成员数量
    BUSINESS_ACTION_TYPE_TEAM_ADMIN_MEMBERS("TeamAdminMembers"),//企业组群管理员数量
    BUSINESS_ACTION_TYPE_TEAM_MEMBERS("TeamMembers");//企业组群数量


    /**
     * Each enum constant is a single shared instance and this field is not final. A call to
     * setValue anywhere therefore changes the code that every later getValue returns for that
     * constant, across the whole process.
     */
    String value;

    BusinessActionApiType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
