/*
 * Caches robot info and per-user robot message uuids in one MMKV store named beem_robot_cache. The
 * robot list lives as a single JSON string under key_robot_info. Every read decodes the whole
 * string with Gson and every write re-encodes the whole list: saveRobotInfoList replaces it,
 * cacheRobotInfo appends an unknown robot, and updateRobotInfo swaps in a known one. The lookups
 * findRobotInfo, isRobotId, containsRobotInfo and getTargetRobotName scan the decoded list
 * linearly by id. Message uuids are stored as a Parcelable keyed by the current user id, so they
 * follow the logged-in account.
 */
package app.robot;

import android.text.TextUtils;

import app.util.GsonUtils;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.common.R;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotInfo;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotInfoListResponse;
import com.qualatec.protocol.im.message.robot.bean.RoboMsgUuidCacheBean;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import util.ResourceUtils;

public class RobotInfoCache {
    /**
     * One store holds both the JSON list and the per-user uuid Parcelables; the two are told apart
     * only by their keys.
     */
    public MMKV cache = MMKV.mmkvWithID("beem_robot_cache");


    public void saveRobotInfoList(BeemRobotInfoListResponse robotInfoListResponse) {
        // Null responses, null lists and empty lists are ignored, so an empty reply never wipes
        // the robots already cached.
        if (robotInfoListResponse != null && robotInfoListResponse.getRobotInfoList() != null && !robotInfoListResponse.getRobotInfoList().isEmpty()) {
            Logger.get().i("BeemRobotMMKV", "cacheRobotInfo=" + robotInfoListResponse);
            cache.encode("key_robot_info", GsonUtils.toJson(robotInfoListResponse));
        }
    }

    // 增量式更新
    public void cacheRobotInfo(BeemRobotInfo beemRobotInfo) {
        if (beemRobotInfo == null) {
            return;
        }
        // A known id returns without writing, so this method never overwrites an entry; replacing
        // one is updateRobotInfo's job. containsRobotInfo decodes the list once, and the branch
        // below decodes it again.
        if (!containsRobotInfo(beemRobotInfo.getId())){
            BeemRobotInfoListResponse robotInfoListResponse;
            String jsonRobotInfoList = cache.decodeString("key_robot_info");
            // Three cases are handled. Stored JSON with a list gets the robot appended. JSON that
            // parses to null or has no list, or no JSON at all, starts a fresh one-element list.
            // Example: a cache holding robots A and B plus a new robot C ends as [A, B, C].
            if (!TextUtils.isEmpty(jsonRobotInfoList)) {
                robotInfoListResponse = GsonUtils.fromJson(jsonRobotInfoList, BeemRobotInfoListResponse.class);
                if (robotInfoListResponse != null && robotInfoListResponse.getRobotInfoList() != null){
                    List<BeemRobotInfo> tmpList = robotInfoListResponse.getRobotInfoList();
                    tmpList.add(beemRobotInfo);
                    robotInfoListResponse.setRobotInfoList(tmpList);
                }else {
                    robotInfoListResponse = new BeemRobotInfoListResponse();
                    List<BeemRobotInfo> palyBeemRobotInfoList = new ArrayList<>();
                    palyBeemRobotInfoList.add(beemRobotInfo);
                    robotInfoListResponse.setRobotInfoList(palyBeemRobotInfoList);
                }
            }else {
                robotInfoListResponse = new BeemRobotInfoListResponse();
                List<BeemRobotInfo> palyBeemRobotInfoList = new ArrayList<>();
                palyBeemRobotInfoList.add(beemRobotInfo);
                robotInfoListResponse.setRobotInfoList(palyBeemRobotInfoList);
            }
            Logger.get().i("BeemRobotMMKV", "robotInfoListResponse=" + robotInfoListResponse + "cache single beemRobotInfo=" + beemRobotInfo);

            // The full list is rewritten, so each added robot costs a serialisation proportional
            // to the list size.
            cache.encode("key_robot_info",GsonUtils.toJson(robotInfoListResponse));

        }
    }

    public void cacheRobotMsgUuid(RoboMsgUuidCacheBean roboMsgUuidCache) {
        String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
        Logger.get().i("BeemRobotMMKV", "cacheRobotMsgUuid=" + roboMsgUuidCache + "currentUserId="+ userId);
        // With no current user id nothing is stored, since that id is the storage key.
        if (!TextUtils.isEmpty(userId)){
            // 将当前登录用户作为key存储， value即为RoboMsgUuidCacheBean对象
            cache.encode(userId, roboMsgUuidCache);
        }
    }

    public RoboMsgUuidCacheBean getCachedRoboMsgUuid() {
        RoboMsgUuidCacheBean roboMsgUuidCacheBean = null;
        String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
        // Returns null when no user id is available, before touching the store.
        if (TextUtils.isEmpty(userId)){
            return roboMsgUuidCacheBean;
        }
        Logger.get().i("BeemRobotMMKV", "getCache currentUserId=" + userId);

        roboMsgUuidCacheBean = cache.decodeParcelable(userId, RoboMsgUuidCacheBean.class);
        return roboMsgUuidCacheBean;
    }

    public final List<BeemRobotInfo> getRobotInfoList() {
        // Starts as an empty list, so callers can iterate without null checks when nothing is
        // cached or the JSON yields no list.
        List<BeemRobotInfo> robotInfoList = new ArrayList<>();
        String jsonRobotInfoList = cache.decodeString("key_robot_info");
        if (!TextUtils.isEmpty(jsonRobotInfoList)) {
            BeemRobotInfoListResponse robotInfoListResponse = GsonUtils.fromJson(jsonRobotInfoList, BeemRobotInfoListResponse.class);
            if (robotInfoListResponse != null && robotInfoListResponse.getRobotInfoList() != null){
                // Each call decodes anew, so changing the returned list does not alter the cache
                // until something re-encodes it.
                robotInfoList = robotInfoListResponse.getRobotInfoList();
            }
        }
        return robotInfoList;
    }

    public ArrayList<String> getUuidMessageUids(String sessionId) {
        ArrayList<String> uidMessages = new ArrayList<>();
        RoboMsgUuidCacheBean cachedRoboMsgUuid = getCachedRoboMsgUuid();
        if (cachedRoboMsgUuid != null) {
            if (cachedRoboMsgUuid.getCacheUuidMessageUids() != null){
                // The lookup result replaces the empty default, so whatever get(sessionId) yields,
                // including null, is what the caller receives.
                uidMessages = cachedRoboMsgUuid.getCacheUuidMessageUids().get(sessionId);
            }
        }
        return uidMessages;
    }

    /**
     * The first match in list order wins, and null means no entry matched. id is dereferenced by
     * equals once the list has entries, so it must be non-null in that case.
     */
    public BeemRobotInfo findRobotInfo(String id) {
        List<BeemRobotInfo> robotInfoList = getRobotInfoList();
        if (!robotInfoList.isEmpty()) {
            for (int index = 0; index < robotInfoList.size(); index++) {
                BeemRobotInfo info = robotInfoList.get(index);
                if (info != null && id.equals(info.getId())) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Falls back to the beem_robot_conversation_title string formatted with "Beem" in three cases:
     * the id is empty, the robot is not cached, or its current-language name is empty.
     */
    public String getTargetRobotName(String targetRobotId) {
        if (TextUtils.isEmpty(targetRobotId)) {
            Logger.get().i("BeemRobotMMKV","getTargetRobotName and targetId is null");
            return ResourceUtils.getFormattedString(R.string.beem_robot_conversation_title, "Beem");
        }

        BeemRobotInfo robotInfo = findRobotInfo(targetRobotId);
        if (robotInfo != null && !TextUtils.isEmpty(robotInfo.getCurLanguageName())) {
            return robotInfo.getCurLanguageName();
        }else {
            Logger.get().i("BeemRobotMMKV","info is null or info.getCurLanguageName() is null");
            return ResourceUtils.getFormattedString(R.string.beem_robot_conversation_title, "Beem");
        }
    }
    // 遍历robotInfoList
    public boolean isRobotId(String id) {
        // Empty or null ids short-circuit to false without decoding the cache.
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        List<BeemRobotInfo> robotInfoList = getRobotInfoList();
        if (!robotInfoList.isEmpty()) {
            for (int index = 0; index < robotInfoList.size(); index++) {
                BeemRobotInfo info = robotInfoList.get(index);
                if (info != null && id.equals(info.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isRobotMsgObjName(String objName) {
        // Matches either of the two robot message object-name constants. Calling equals on the
        // constants keeps a null objName from throwing and returns false for it.
        if (Consts.ROBOT_MSG_OBJ_NAME_V2.equals(objName) || Consts.ROBOT_MSG_OBJ_NAME.equals(objName)) {
            return true;
        }
        return false;
    }

    // 更新缓存的robotInfoList中指定对象
    public void updateRobotInfo(BeemRobotInfo beemRobotInfo){
        // Only ids already cached are updated; an unknown robot is ignored here and must be added
        // through cacheRobotInfo.
        if (beemRobotInfo != null && containsRobotInfo(beemRobotInfo.getId())){
            String jsonRobotInfoList = cache.decodeString("key_robot_info");
            if (!TextUtils.isEmpty(jsonRobotInfoList)) {
                BeemRobotInfoListResponse robotInfoListResponse = GsonUtils.fromJson(jsonRobotInfoList, BeemRobotInfoListResponse.class);
                if (robotInfoListResponse != null && robotInfoListResponse.getRobotInfoList() != null){
                    List<BeemRobotInfo> tmpList = robotInfoListResponse.getRobotInfoList();
                    int tmpIndex = -1;
                    // The loop keeps the last matching index, so when ids repeat only the last
                    // copy is removed.
                    for (int index = 0; index < tmpList.size(); index++) {
                        BeemRobotInfo info = tmpList.get(index);
                        if (info != null && TextUtils.equals(beemRobotInfo.getId(), info.getId())) {
                            tmpIndex = index;
                        }
                    }
                    if (tmpIndex > -1){
                        tmpList.remove(tmpIndex);
                    }
                    // The replacement goes to the end of the list. With [A, B, C] and a new B, the
                    // result is [A, C, B], so list order shifts on every update.
                    tmpList.add(beemRobotInfo);
                    robotInfoListResponse.setRobotInfoList(tmpList);
                }

                Logger.get().i("BeemRobotMMKV", "robotInfoListResponse=" + robotInfoListResponse + "repMsgRobotWithNetRobot single beemRobotInfo=" + beemRobotInfo);
                cache.encode("key_robot_info",GsonUtils.toJson(robotInfoListResponse));
            }
        }
    }

    /**
     * Same linear scan as isRobotId; cacheRobotInfo and updateRobotInfo both use it as their gate.
     */
    public boolean containsRobotInfo(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        List<BeemRobotInfo> robotInfoList = getRobotInfoList();
        if (!robotInfoList.isEmpty()) {
            for (int index = 0; index < robotInfoList.size(); index++) {
                BeemRobotInfo info = robotInfoList.get(index);
                if (info != null && id.equals(info.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public RobotInfoCache(){}

    public static RobotInfoCache getInstance() {
        return RobotInfoCache.SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        /**
         * The constructor is public, so other instances can exist, but they read and write the
         * same beem_robot_cache store.
         */
        public static RobotInfoCache INSTANCE = new RobotInfoCache();

        public static RobotInfoCache getInstance() {
            return INSTANCE;
        }
    }
}
