/*
 * Singleton factory turning an int role code plus an index into a GroupRole, passing the index
 * unchanged to the chosen role's of factory.
 */
package app.group.role;

/**
 * 群成员角色工厂
 */
public class RoleFactory {
    public static final RoleFactory INSTANCE = new RoleFactory();

    public static RoleFactory getInstance() {
        return INSTANCE;
    }

    /**
     * 根据角色类型创建对应的GroupRole实现
     * @param role 角色类型值
     * @return 对应的GroupRole对象
     */
    public GroupRole createRole(int role, int index) {
        // Codes 30, 20 and 90 pick specific roles; any other code, whether unknown or negative,
        // yields a MemberRole.
        switch (role) {
            case 30: // TYPE_OWNER
                return OwnerRole.of(index);
            case 20: // TYPE_ADMIN
                return AdminRole.of(index);
            case 90:
                return GuestRole.of(index);
            default:
                return MemberRole.of(index);
        }
    }
}
