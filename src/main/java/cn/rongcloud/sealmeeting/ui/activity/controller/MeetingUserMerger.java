/*
 * Turns a list of requested user ids into user info entries that keep the same order, with one
 * entry for each id. Names, portraits, the anonymous flag and the top flag are copied in from a
 * lookup result only when that lookup succeeded. The returned result always carries code 0, even
 * when the lookup failed. In the matching edition, the id itself stands in as the name, and it is
 * appended to any name that was found.
 */
package cn.rongcloud.sealmeeting.ui.activity.controller;

import android.text.TextUtils;

import cn.rongcloud.sealmeeting.bean.repo.MeetingUserInfoRepo;

import com.qualatec.baselib.net.resultBean.Result;

import app.identity.AppIdentity;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议用户信息获取结果合并类
 */
public class MeetingUserMerger {

    private MeetingUserMerger() {

    }

    /**
     * Example: with ids [a, b] and a successful lookup that holds only b named "Bob", the output
     * is [a:"", b:"Bob"]. In the matching edition the output is [a:"a", b:"Bob b"]. Null ids give
     * an empty list.
     */
    public static Result<List<MeetingUserInfoRepo>> mergeResult(List<String> userIds, Result<List<MeetingUserInfoRepo>> nameResult) {
        Result<List<MeetingUserInfoRepo>> userInfoResult = new Result<>();
        int size = 0;
        if (userIds != null) {
            size = userIds.size();
        }
        List<MeetingUserInfoRepo> result = new ArrayList<>();
        // 先按 userIds 顺序 put
        for (int i = 0; i < size; i++) {
            String userId = userIds.get(i);
            MeetingUserInfoRepo userInfoRepo = new MeetingUserInfoRepo();
            userInfoRepo.setUserId(userId);
            userInfoRepo.setUserName("");
            result.add(userInfoRepo);
            // The entry was already added to the list, so changing its name here still shows up in
            // the result.
            if (AppIdentity.INSTANCE.isMatchingEdition()) {
                userInfoRepo.setUserName(userId);
            }
        }
        // 成功获取到昵称
        if (nameResult != null && nameResult.isSuccess() && nameResult.getResult() != null) {
            List<MeetingUserInfoRepo> nameResults = nameResult.getResult();
            // 合并 nameResult 到 result
            for (int i = 0; i < size; i++) {
                MeetingUserInfoRepo userInfoRepo = result.get(i);
                // 查找 name
                MeetingUserInfoRepo tempInfo = findUserInfo(nameResults, userInfoRepo.getUserId());
                if (tempInfo != null) {
                    userInfoRepo.setUserName(tempInfo.getUserName());
                    userInfoRepo.setPortrait(tempInfo.getPortrait());
                    userInfoRepo.setAnonymousFlag(tempInfo.getAnonymousFlag());
                    userInfoRepo.setTop(tempInfo.isTop());
                    if (AppIdentity.INSTANCE.isMatchingEdition()) {
                        userInfoRepo.setUserName(tempInfo.getUserName() + " " + tempInfo.getUserId());
                    }
                }
            }
        }
        userInfoResult.setCode(0);
        userInfoResult.setResult(result);
        return userInfoResult;
    }

    /**
     * Returns null when the list is null or nothing matches, and skips null entries during the
     * scan.
     */
    private static MeetingUserInfoRepo findUserInfo(List<MeetingUserInfoRepo> list, String userId) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                MeetingUserInfoRepo tempInfo = list.get(i);
                if (tempInfo != null && TextUtils.equals(tempInfo.getUserId(), userId)) {
                    return tempInfo;
                }
            }
        }
        return null;
    }
}
