/*
 * Kinds of rows a contact list can show: team members, departments, external contacts, local
 * contacts, conversations, and placeholder rows for empty data, missing permission or unregistered
 * contacts.
 */
package app.contacts2;

public enum ContactListItemType {
    TeamContact, // 团队通讯录人员
    TeamDepartment, // 团队通讯录部门
    TeamExternalContact, //团队外部联系人
    TeamExternalItem,   // 团队外部联系人(带有团队文字)

    PrivateContact, // 本地通讯录
    Conversation, // 会话
    TeamList, // 创建团队首页团队项
    EmptyItem,      //空数据项
    ItemWithContent, // 带有内容的项
    HeadersItem,
    BottomTipsItem,
    EmptyContactWithPermission, // 带有无权限提示的空项
    HasUnInServerContactsWithPermission, //有未注册用户，带有邀请提示的项
    WithoutPermission,  // 无权限项
    UnInServerContacts, // 未注册用户
    HasInAndUnInServerContactsWithPermission; //有自己已经注册和未注册用户，带无权限项

    /**
     * Builds a fresh array of every constant in declaration order; a newly added constant must
     * also be added here or it will be missing from the result.
     */
    public static ContactListItemType[] allValues() {
        return new ContactListItemType[]{
                TeamContact,
                TeamDepartment,
                TeamExternalContact,
                TeamExternalItem,
                PrivateContact,
                Conversation,
                TeamList,
                EmptyItem,
                ItemWithContent,
                HeadersItem,
                BottomTipsItem,
                EmptyContactWithPermission,
                HasUnInServerContactsWithPermission,
                WithoutPermission,
                UnInServerContacts,
                HasInAndUnInServerContactsWithPermission
        };
    }
}
