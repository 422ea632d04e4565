/*
 * Keeps one process-wide map of meeting members keyed by user id, reached through getInstance,
 * which hands back the nested holder's instance. The map is created lazily by the add, lookup,
 * getter and init paths, so callers need no setup call first. init empties it for a fresh start,
 * and unInit empties it without ever creating it. Entries with the same user id overwrite each
 * other, so the most recently added info object for a user wins.
 */
package cn.rongcloud.sealmeeting.base;

import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomFragmentMemberManager {

    /**
     * Only the initial capacity hint for the HashMap; the map still grows past 30 entries.
     */
    private static final int MEETING_LIST_SIZE = 30;
    /**
     * Stays null until the first add, lookup, getter or init call; the removal methods treat a
     * null or empty map as nothing to do.
     */
    private Map<String, MeetingRoomUserInfo> meetingMemberMap = null;

    /**
     * Nested holder whose static INSTANCE is built when this class is first initialized, which
     * happens on the first getInstance call.
     */
    public static class CacheManagerHelper {
        private static final RoomFragmentMemberManager INSTANCE = new RoomFragmentMemberManager();

        public static RoomFragmentMemberManager getManagerInstance() {
            return INSTANCE;
        }

        private CacheManagerHelper() {
        }
    }

    public static RoomFragmentMemberManager getInstance() {
        return CacheManagerHelper.getManagerInstance();
    }



    private RoomFragmentMemberManager() {

    }

    /**
     * Puts each user under getUserId(), so a later element with the same id replaces an earlier
     * one; a null list or a null element throws NullPointerException.
     */
    public void addUserInfoListToMap(List<MeetingRoomUserInfo> roomUserInfoList) {

        if (meetingMemberMap == null) {
            meetingMemberMap = new HashMap<>(MEETING_LIST_SIZE);
        }

        for (MeetingRoomUserInfo meetingRoomUserInfo : roomUserInfoList) {
            meetingMemberMap.put(meetingRoomUserInfo.getUserId(), meetingRoomUserInfo);
        }

    }

    public void addUserInfoToMap(MeetingRoomUserInfo userInfo) {

        if (meetingMemberMap == null) {
            meetingMemberMap = new HashMap<>(MEETING_LIST_SIZE);
        }

        meetingMemberMap.put(userInfo.getUserId(), userInfo);
    }

    /**
     * Removes each listed user by id; a null or empty list, or a missing or empty map, returns
     * without any change.
     */
    public void clearMeetingList(List<MeetingRoomUserInfo> list) {

        if (list != null && list.size() > 0) {
            if (meetingMemberMap != null && meetingMemberMap.size() > 0) {
                for (MeetingRoomUserInfo meetingRoomUserInfo : list) {
                    meetingMemberMap.remove(meetingRoomUserInfo.getUserId());
                }
            }
        }
    }

    public void clearMeetingUser(MeetingRoomUserInfo userInfo) {

        if (userInfo != null ) {
            if (meetingMemberMap != null && meetingMemberMap.size() > 0) {
                meetingMemberMap.remove(userInfo.getUserId());
            }
        }
    }

    /**
     * Even a lookup creates the map if it is absent, so this call and getMeetingMemberMap see the
     * same instance afterwards; a null userInfo throws.
     */
    public boolean containsTargetUser(MeetingRoomUserInfo userInfo) {
        if (meetingMemberMap == null) {
            meetingMemberMap = new HashMap<>(MEETING_LIST_SIZE);
        }
        return meetingMemberMap.containsKey(userInfo.getUserId());
    }

    public boolean containsTargetUser(String userId){
        if (meetingMemberMap == null) {
            meetingMemberMap = new HashMap<>(MEETING_LIST_SIZE);
        }
        return meetingMemberMap.containsKey(userId);
    }

    /**
     * Returns the live map rather than a copy, so changes made by the caller show up in every
     * later lookup.
     */
    public Map<String, MeetingRoomUserInfo> getMeetingMemberMap() {
        if (meetingMemberMap == null) {
            meetingMemberMap = new HashMap<>(MEETING_LIST_SIZE);
        }
        return meetingMemberMap;
    }

    /**
     * Creates the map if needed and then clears it, so the next meeting starts with no members.
     */
    public void init() {

        if (meetingMemberMap == null) {
            meetingMemberMap = new HashMap<>(MEETING_LIST_SIZE);
        }
        meetingMemberMap.clear();
    }

    public void unInit() {

        if (meetingMemberMap != null) {
            meetingMemberMap.clear();
        }

    }

}
