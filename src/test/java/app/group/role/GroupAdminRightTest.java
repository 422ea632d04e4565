package app.group.role;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualatec.im.db.model.type.GroupMemberRoleType;

import org.junit.Test;

/** Naming a group's admins is the owner's right: admins and members have it not, in any kind of group. */
public class GroupAdminRightTest {

    @Test
    public void onlyTheOwnerNamesAdmins() {
        for (int groupType = 0; groupType < 3; groupType++) {
            assertTrue(RoleFactory.getInstance().createRole(GroupMemberRoleType.TYPE_OWNER.getValue(), groupType).hasPermission());
            assertFalse(RoleFactory.getInstance().createRole(GroupMemberRoleType.TYPE_ADMIN.getValue(), groupType).hasPermission());
            assertFalse(RoleFactory.getInstance().createRole(GroupMemberRoleType.TYPE_NORMAL.getValue(), groupType).hasPermission());
        }
    }
}
