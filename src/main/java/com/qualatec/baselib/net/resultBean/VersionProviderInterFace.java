/*
 * Declares a store of data version numbers, keyed by organization, user, group or sticker ids; the
 * organization list version has no key. Every kind except the sticker list has a save method, a
 * plain getter and a LiveData getter. The sticker list has only a save and a plain getter. The
 * LiveData getters returning Long can back safeLoadVersion in
 * NetworkBoundResourceWithVersionLiveData.
 */
package com.qualatec.baselib.net.resultBean;

import androidx.lifecycle.LiveData;

public interface VersionProviderInterFace {
    void saveOrganizationVersion(String organizationId, long version);
    long getOrganizationInfoVersion(String organizationId);
    LiveData<Long> getOrganizationInfoVersionLiveData(String organizationId);

    void saveUserVersion(String userId, long version);
    long getUserVersion(String organizationId);
    LiveData<Long> getUserVersionLiveData(String userId);

    void saveGroupMembersListVersion(String groupId, long version);
    long getGroupMembersListVersion(String groupId);
    LiveData<Long> getGroupMembersListVersionLiveData(String groupId);

    void saveOrganizationListVersion(long version);
    long getOrganizationListVersion();
    LiveData<Long> getOrganizationListVersionLiveData();

    void saveGroupListVersion(String groupId);
    long getGroupListVersion(String groupId);
    LiveData<Long> getGroupListVersionLiveData(String groupId);

    /**
     * Group member info versions are keyed by both an organization id and a user id.
     */
    void saveGroupMemberInfoVersion(String organizationId, String userId, long version);

    long getGroupMemberInfoVersion(String organizationId, String userId);

    LiveData<Long> getGroupMemberInfoVersionLiveData(String organizationId, String userId);


    void saveOrganizationMemberListVersion(String organizationId, String version);

    long getOrganizationMemberListVersion(String organizationId);

    LiveData<Long> getOrganizationMemberListVersionLiveData(String organizationId);


    /**
     * Organization member info has no key parameters, and its version is read as a String rather
     * than a long.
     */
    void saveOrganizationMemberInfoVersion();

    String getOrganizationMemberInfoVersion();

    LiveData<String> getOrganizationMemberInfoVersionLiveData();

    void saveGroupInfoVersion(String groupId, String version);

    long getGroupInfoVersion(String groupId);

    LiveData<Long> getGroupInfoVersionLiveData(String groupId);

    long getStickerListVersion(String stickerId);

    void saveStickerListVersion(String stickerId, long version);
}
