/*
 * Caches users, groups and organizations in three concurrent maps keyed by ids normalized with
 * TextUtil.nullToEmpty, and passes changes to listener lists held by the UserInfoManagerImpl
 * singleton. Getters normalize the id before lookup. User and group refreshes store an entry when
 * its id is new or its hashCode differs from the cached one, then notify listeners. Organization
 * refresh overwrites the entry and notifies without comparing. Batch methods loop over the
 * single-item refreshes, so each item sends its own notifications.
 */
package app.cache;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.db.interf.GroupInfoListener;
import com.qualatec.im.db.interf.OrganizationListener;
import com.qualatec.im.db.interf.UserInfoListener;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.Organization;
import com.qualatec.im.db.model.User;

import app.util5.TextUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class InfoCache {
    public final String tag = InfoCache.class.getSimpleName();

    /**
     * All three maps are keyed by ids passed through TextUtil.nullToEmpty, so every lookup must
     * normalize the same way or it will miss.
     */
    public final ConcurrentHashMap<String, User> users = new ConcurrentHashMap<String, User>();
    public final ConcurrentHashMap<String, Group> groups = new ConcurrentHashMap<String, Group>();
    public final ConcurrentHashMap<String, Organization> orgs = new ConcurrentHashMap<String, Organization>();

    /**
     * Returns without notifying when the manager has no listener list; the list is fetched once
     * for the null check and again to iterate it.
     */
    public static void notifyUserUpdated(User u) {

        if (UserInfoManagerImpl.getInstance().getUserInfoUpdateListeners() == null) {
            return;
        }
        for (UserInfoListener listener : UserInfoManagerImpl.getInstance()
                .getUserInfoUpdateListeners()) {
            listener.onUserInfoUpdate(u);
        }
    }

    /**
     * Empties all three maps without notifying any listener.
     */
    public void clear() {
        users.clear();
        groups.clear();
        orgs.clear();
    }

    // get

    public Collection<Organization> getOrganizations() {
        // Returns the map's live values view, so later refreshes and clear() show through to
        // callers still holding it.
        return orgs.values();
    }

    public Collection<User> getUsers() {
        return users.values();
    }

    public Group getGroup(String groupId) {
        groupId = TextUtil.nullToEmpty(groupId);
        return groups.get(groupId);
    }

    public Organization getOrganization(String channelId) {
        channelId = TextUtil.nullToEmpty(channelId);
        return orgs.get(channelId);
    }

    public User getUser(String userId) {
        userId = TextUtil.nullToEmpty(userId);
        return users.get(userId);
    }

    public ArrayList<User> getUsersByIds(List<String> ids) {
        ArrayList<User> result = new ArrayList<User>();
        // A null id becomes the empty-string key. Ids with no cached user are skipped, so the
        // result keeps input order but may be shorter than ids, and a repeated id yields the user
        // twice.
        for (String id : ids) {
            id = TextUtil.nullToEmpty(id);

            User u = users.get(id);
            if (u != null) {
                result.add(u);
            }
        }
        return result;
    }

    // refresh

    public void refreshGroup(Group newGroup) {
        if (newGroup == null) {
            return;
        }
        String groupId = TextUtil.nullToEmpty(newGroup.id);

        Group originalGroup = groups.get(groupId);
        // An unseen id is stored and announced to group listeners without any comparison.
        if (originalGroup == null) {
            Logger.get().d(tag, "refreshGroupInfo,add memory");
            groups.put(groupId, newGroup);
            if (UserInfoManagerImpl.getInstance().getGroupInfoUpdateListeners() == null) {
                return;
            }
            for (GroupInfoListener listener : UserInfoManagerImpl.getInstance()
                    .getGroupInfoUpdateListeners()) {
                listener.groupInfoUpdate(newGroup);
            }
        } else {
            // Change detection uses hashCode alone: equal hashes count as no change, so the cached
            // group stays and no listener is called.
            int originalHashCode = originalGroup.hashCode();
            int newHashCode = newGroup.hashCode();
            if (newHashCode == originalHashCode) {
                Logger.get().d(tag, "refreshGroupInfo,equals=true," + "originalHashCode="
                        + originalHashCode + "，newHashCode=" + newHashCode);
            } else {
                groups.put(groupId, newGroup);
                if (UserInfoManagerImpl.getInstance().getGroupInfoUpdateListeners() != null) {
                    for (GroupInfoListener listener : UserInfoManagerImpl.getInstance()
                            .getGroupInfoUpdateListeners()) {
                        listener.groupInfoUpdate(newGroup);
                    }
                }
            }
        }
    }

    public void refreshGroups(List<Group> groups) {
        for (Group g : groups) {
            refreshGroup(g);
        }

    }

    public void refreshOrganization(Organization newOrg) {
        // Unlike the group and user paths, there is no comparison here: every call replaces the
        // entry and notifies listeners, even when the organization is unchanged.
        String key = TextUtil.nullToEmpty(newOrg.channelId);
        orgs.put(key, newOrg);
        if (UserInfoManagerImpl.getInstance().getOrgInfoUpdateListeners() != null) {
            for (OrganizationListener lis : UserInfoManagerImpl.getInstance()
                    .getOrgInfoUpdateListeners()) {
                lis.onOrganization(newOrg);
            }
        }
    }

    public void refreshUser(User user, boolean notify) {
        updateUser(user, notify, false);
    }

    /**
     * notifyGlobal controls notification for new or changed users; notifyIfNotUpdate controls it
     * when the hashCode is unchanged. For example, refreshUser(u, true) on an unchanged user sends
     * nothing, because it passes false here.
     */
    public void updateUser(User newUser, boolean notifyGlobal,
                           boolean notifyIfNotUpdate) {
        if (newUser == null) {
            return;
        }
        String userId = TextUtil.nullToEmpty(newUser.userId);
        User originalUserInfo = users.get(userId);
        if (originalUserInfo == null) {
            users.put(userId, newUser);
            if (notifyGlobal) {
                notifyUserUpdated(newUser);
            }
            return;
        }

        int originalHashcode = originalUserInfo.hashCode();
        int newHashCode = newUser.hashCode();

        if (newHashCode == originalHashcode) {

            // The map still holds the original object, but listeners receive newUser.
            if (notifyIfNotUpdate) {
                notifyUserUpdated(newUser);
            }
        } else {
            users.put(userId, newUser);
            if (notifyGlobal) {
                notifyUserUpdated(newUser);
            }
        }
    }

    public void refreshUsers(List<User> users) {
        for (User u : users) {
            // Notifies listeners for each new or changed user in the list.
            refreshUser(u, true);
        }
    }

    public void refreshUsersQuietly(List<User> users) {
        for (User u : users) {
            // Stores new or changed users without calling any user listener.
            refreshUser(u, false);
        }
    }

}
