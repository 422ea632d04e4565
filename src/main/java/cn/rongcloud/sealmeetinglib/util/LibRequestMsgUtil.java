/*
 * Turns server error codes into user-facing toasts from a static code-to-text table, except code
 * 17014, which is broadcast as a ShareResourceRefused event instead.
 */
package cn.rongcloud.sealmeetinglib.util;

import android.content.Context;

import cn.rongcloud.sealmeetinglib.event.LibEvent;

import org.greenrobot.eventbus.EventBus;

import util.ToastUtils;

import java.util.HashMap;

public class LibRequestMsgUtil {

    private static HashMap<Integer, String> hashMap;
    /**
     * Must run before showMsg(Integer) with any code other than 17014, since the table is only
     * created here.
     */
    public static void init(Context context) {
        context.getResources();
        hashMap = new HashMap<>(15);
        hashMap.put(-1, "系统内部错误");
        hashMap.put(10001, "请求参数缺失或无效");
        hashMap.put(10003, "认证信息无效或已过期");
        hashMap.put(17011, "会议已存在");
        hashMap.put(20001, "会议不存在");
        hashMap.put(17012, "该用户不是主讲");
        hashMap.put(17013, "该用户已是主讲");
        hashMap.put(17014, "当前有人在共享资源");
    }


    public static void showMsg(Integer code) {
        if (code == 17014) {
            EventBus.getDefault().post(new LibEvent.ShareResourceRefused());
        } else {
            // Codes missing from the table give null text to the toast.
            ToastUtils.show(hashMap.get(code));
        }
    }

    public static void showMsg(String msg) {
        ToastUtils.show(msg);
    }

}
