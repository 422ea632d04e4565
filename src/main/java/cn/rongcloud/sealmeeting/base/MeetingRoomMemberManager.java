/*
 * Keeps one process-wide list of meeting room users behind a lazily created singleton. init
 * empties the list for a new session, unInit clears and drops it, and getUserInfoList builds an
 * empty list whenever none exists.
 */
package cn.rongcloud.sealmeeting.base;

import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;

import java.util.ArrayList;
import java.util.List;

public class MeetingRoomMemberManager {
    private List<MeetingRoomUserInfo> userInfoList = null;

    public static class CacheManagerHelper {
        /**
         * The holder class is loaded on the first getInstance call, and JVM class initialisation
         * creates INSTANCE once.
         */
        private static final MeetingRoomMemberManager INSTANCE = new MeetingRoomMemberManager();

        private CacheManagerHelper() {}
    }

    public static MeetingRoomMemberManager getInstance() {
        return CacheManagerHelper.INSTANCE;
    }

    private MeetingRoomMemberManager() {

    }

    public List<MeetingRoomUserInfo> getUserInfoList() {
        if(userInfoList == null){
            userInfoList = new ArrayList<>();
        }
        return userInfoList;
    }

    public void init() {
        if(userInfoList == null){
            userInfoList = new ArrayList<>();
        }
        userInfoList.clear();
    }

    public void unInit(){
        if(userInfoList != null){
            userInfoList.clear();
        }
        // Because clear runs first, callers still holding the old list see it empty.
        userInfoList = null;
    }
}
