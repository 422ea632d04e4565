package com.qualatec.protocol.userinfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util5.KeyValueStore;

import com.qualatec.baselib.net.resultBean.VersionProviderInterFace;
import com.qualatec.protocol.db.dataversion.VersionType;

/**
 * Keeps the version number of every data set the app syncs from the server (a user, a group's
 * info, member list and members, the group list, an organization's lists, the stickers), so that
 * a request can send the version it holds and the server answers only with what changed. Versions
 * live in the key-value store; a version never saved reads as 0. The server sends some versions as
 * text: those are stored as numbers, and text that is no number counts as 0.
 */
public class NetworkDataVersionProvider implements VersionProviderInterFace {
    private static final String STORE_NAME = "NetworkDataVersion";
    private static final String KEY_USER = "VERSION_TYPE_USER_VERSION";
    private static final String KEY_ORGANIZATION_INFO = "VERSION_TYPE_ORGANIZATION_INFO_VERSION";
    private static final String KEY_ORGANIZATION_EXTERNAL_CONTACT_LIST = "VERSION_TYPE_ORGANIZATION_EXTERNAL_CONTACT_LIST_VERSION";

    private static volatile NetworkDataVersionProvider instance;

    public static NetworkDataVersionProvider getInstance() {
        if (instance == null) {
            synchronized (NetworkDataVersionProvider.class) {
                if (instance == null) {
                    instance = new NetworkDataVersionProvider();
                }
            }
        }
        return instance;
    }

    private KeyValueStore store() {
        return KeyValueStore.getInstance(STORE_NAME);
    }

    private static String key(Object type, String... ids) {
        StringBuilder sb = new StringBuilder(String.valueOf(type));
        for (String id : ids) {
            sb.append('_').append(id);
        }
        return sb.toString();
    }

    private static long parse(String version) {
        if (version == null) {
            return 0L;
        }
        try {
            return Long.parseLong(version.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private long read(String key) {
        return store().getLongOrDefault(key, 0L);
    }

    private void write(String key, long version) {
        store().putLong(key, version);
    }

    private LiveData<Long> live(String key) {
        return new MutableLiveData<>(read(key));
    }

    @Override
    public void saveOrganizationVersion(String organizationId, long version) {
        write(key(KEY_ORGANIZATION_INFO, organizationId), version);
    }

    @Override
    public long getOrganizationInfoVersion(String organizationId) {
        return read(key(KEY_ORGANIZATION_INFO, organizationId));
    }

    @Override
    public LiveData<Long> getOrganizationInfoVersionLiveData(String organizationId) {
        return live(key(KEY_ORGANIZATION_INFO, organizationId));
    }

    @Override
    public void saveUserVersion(String userId, long version) {
        write(key(KEY_USER, userId), version);
    }

    @Override
    public long getUserVersion(String userId) {
        return read(key(KEY_USER, userId));
    }

    @Override
    public LiveData<Long> getUserVersionLiveData(String userId) {
        return live(key(KEY_USER, userId));
    }

    @Override
    public void saveGroupMembersListVersion(String groupId, long version) {
        write(key(VersionType.VERSION_TYPE_GROUP_MEMBERS_LIST_VERSION, groupId), version);
    }

    @Override
    public long getGroupMembersListVersion(String groupId) {
        return read(key(VersionType.VERSION_TYPE_GROUP_MEMBERS_LIST_VERSION, groupId));
    }

    @Override
    public LiveData<Long> getGroupMembersListVersionLiveData(String groupId) {
        return live(key(VersionType.VERSION_TYPE_GROUP_MEMBERS_LIST_VERSION, groupId));
    }

    @Override
    public void saveOrganizationListVersion(long version) {
        write(key(VersionType.VERSION_TYPE_ORGANIZATION_LIST_VERSION), version);
    }

    @Override
    public long getOrganizationListVersion() {
        return read(key(VersionType.VERSION_TYPE_ORGANIZATION_LIST_VERSION));
    }

    @Override
    public LiveData<Long> getOrganizationListVersionLiveData() {
        return live(key(VersionType.VERSION_TYPE_ORGANIZATION_LIST_VERSION));
    }

    /**
     * The group list has one version for the current user; the argument is that version.
     */
    @Override
    public void saveGroupListVersion(String version) {
        write(key(VersionType.VERSION_TYPE_GROUP_LIST_VERSION), parse(version));
    }

    @Override
    public long getGroupListVersion(String groupId) {
        return read(key(VersionType.VERSION_TYPE_GROUP_LIST_VERSION));
    }

    @Override
    public LiveData<Long> getGroupListVersionLiveData(String groupId) {
        return getGroupListVersionLiveDataV2();
    }

    public LiveData<Long> getGroupListVersionLiveDataV2() {
        return live(key(VersionType.VERSION_TYPE_GROUP_LIST_VERSION));
    }

    @Override
    public void saveGroupMemberInfoVersion(String groupId, String userId, long version) {
        write(key(VersionType.VERSION_TYPE_GROUP_MEMBER_INFO_VERSION, groupId, userId), version);
    }

    @Override
    public long getGroupMemberInfoVersion(String groupId, String userId) {
        return read(key(VersionType.VERSION_TYPE_GROUP_MEMBER_INFO_VERSION, groupId, userId));
    }

    @Override
    public LiveData<Long> getGroupMemberInfoVersionLiveData(String groupId, String userId) {
        return live(key(VersionType.VERSION_TYPE_GROUP_MEMBER_INFO_VERSION, groupId, userId));
    }

    @Override
    public void saveOrganizationMemberListVersion(String organizationId, String version) {
        write(key(VersionType.VERSION_TYPE_ORGANIZATION_MEMBER_LIST_VERSION, organizationId), parse(version));
    }

    @Override
    public long getOrganizationMemberListVersion(String organizationId) {
        return read(key(VersionType.VERSION_TYPE_ORGANIZATION_MEMBER_LIST_VERSION, organizationId));
    }

    @Override
    public LiveData<Long> getOrganizationMemberListVersionLiveData(String organizationId) {
        return live(key(VersionType.VERSION_TYPE_ORGANIZATION_MEMBER_LIST_VERSION, organizationId));
    }

    public void saveOrganizationExternalContactListVersion(String organizationId, String version) {
        write(key(KEY_ORGANIZATION_EXTERNAL_CONTACT_LIST, organizationId), parse(version));
    }

    public long getOrganizationExternalContactListVersion(String organizationId) {
        return read(key(KEY_ORGANIZATION_EXTERNAL_CONTACT_LIST, organizationId));
    }

    /**
     * The member info version has no value of its own to save: it is the member list's.
     */
    @Override
    public void saveOrganizationMemberInfoVersion() {
    }

    @Override
    public String getOrganizationMemberInfoVersion() {
        return String.valueOf(read(key(VersionType.VERSION_TYPE_ORGANIZATION_MEMBER_INFO_VERSION)));
    }

    @Override
    public LiveData<String> getOrganizationMemberInfoVersionLiveData() {
        return new MutableLiveData<>(getOrganizationMemberInfoVersion());
    }

    @Override
    public void saveGroupInfoVersion(String groupId, String version) {
        write(key(VersionType.VERSION_TYPE_GROUP_INFO_VERSION, groupId), parse(version));
    }

    @Override
    public long getGroupInfoVersion(String groupId) {
        return read(key(VersionType.VERSION_TYPE_GROUP_INFO_VERSION, groupId));
    }

    @Override
    public LiveData<Long> getGroupInfoVersionLiveData(String groupId) {
        return live(key(VersionType.VERSION_TYPE_GROUP_INFO_VERSION, groupId));
    }

    /**
     * The sticker list's version is kept per user under "&lt;userId&gt;sticker" in the default
     * store, the key the sticker sync also writes.
     */
    @Override
    public long getStickerListVersion(String userId) {
        return KeyValueStore.getDefault().getLongOrDefault(userId + "sticker", 0L);
    }

    @Override
    public void saveStickerListVersion(String userId, long version) {
        KeyValueStore.getDefault().putLong(userId + "sticker", version);
    }
}
