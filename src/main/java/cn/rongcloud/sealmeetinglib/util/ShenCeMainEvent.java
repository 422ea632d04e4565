/*
 * Reports analytics events by building a fresh property map per call and passing it with an event
 * name to AnalyticsTracker's tracker. Methods come in request/success/failure triples for meeting
 * requests, audio stream subscription and batch stream subscription; request events carry no
 * is_success, success sets it true, and failure sets it false and adds fail_reason. Meeting events
 * take their event name from the caller, while the subscription events use fixed names shared by
 * success and failure.
 */
package cn.rongcloud.sealmeetinglib.util;

import java.util.HashMap;
import java.util.Map;

import app.analytics.AnalyticsTracker;

/**
 *  埋点上报的工具类
 */
public class ShenCeMainEvent {

    //用户发起会议请求
    public static void shenceMeetReq(String objName, String meetId, long roomId, String type) {
        // The caller's roomId is stored under the key record_id and the type under extra_id, keys
        // the other meeting methods reuse.
        Map<String, Object> temp = new HashMap<>();
        temp.put("record_id", roomId);
        temp.put("meet_id", meetId);
        temp.put("extra_id", type);
        AnalyticsTracker.getInstance().getTracker().track(objName, temp);
    }

    //用户发起会议请求成功
    public static void shenceMeetSucc(String objName, String meetId, long roomId, String type) {
        Map<String, Object> temp = new HashMap<>();
        temp.put("record_id", roomId);
        temp.put("meet_id", meetId);
        temp.put("extra_id", type);
        temp.put("is_success", true);
        AnalyticsTracker.getInstance().getTracker().track(objName, temp);
    }

    //用户发起会议请求失败
    public static void shenceMeetFail(String objName, String meetId, long roomId, Object error, String type) {
        Map<String, Object> temp = new HashMap<>();
        temp.put("record_id", roomId);
        temp.put("meet_id", meetId);
        temp.put("extra_id", type);
        temp.put("is_success", false);
        // error is stored as the raw Object under fail_reason without conversion.
        temp.put("fail_reason", error);
        AnalyticsTracker.getInstance().getTracker().track(objName, temp);
    }

    //订阅音频流
    public static void subAudioReq(long recordId, String meetId, String approach) {
        Map<String, Object> temp = new HashMap<>();
        temp.put("record_id", recordId);
        temp.put("meet_id", meetId);
        temp.put("extra_id", approach);
        // All three audio events hardcode this obj_name, so they are told apart only by event name
        // and is_success.
        temp.put("obj_name", "turn on mic");
        AnalyticsTracker.getInstance().getTracker().track("meetsSubscribeStreamRequest", temp);
    }

    //订阅音频流成功
    public static void subAudioSucc(long recordId, String meetId, String approach) {
        Map<String, Object> temp = new HashMap<>();
        temp.put("record_id", recordId);
        temp.put("meet_id", meetId);
        temp.put("extra_id", approach);
        temp.put("is_success", true);
        temp.put("obj_name", "turn on mic");
        // Success and failure both go to meetsSubscribeStreamResult; only is_success and
        // fail_reason distinguish them.
        AnalyticsTracker.getInstance().getTracker().track("meetsSubscribeStreamResult", temp);
    }

    //订阅音频流请求失败
    public static void subAudioFail(long recordId, String meetId, Object error, String approach) {
        Map<String, Object> temp = new HashMap<>();
        temp.put("record_id", recordId);
        temp.put("meet_id", meetId);
        temp.put("extra_id", approach);
        temp.put("is_success", false);
        temp.put("obj_name", "turn on mic");
        temp.put("fail_reason", error);
        AnalyticsTracker.getInstance().getTracker().track("meetsSubscribeStreamResult", temp);
    }

    //流批量订阅请求
    public static void streamBatchRequest(String approach, String objName) {
        // Batch events carry no record_id or meet_id, only the approach and, on the request, the
        // caller-supplied obj_name.
        Map<String, Object> temp = new HashMap<>();
        temp.put("extra_id", approach);
        temp.put("obj_name", objName);
        AnalyticsTracker.getInstance().getTracker().track("meetsStreamBatchRequest", temp);
    }

    //流批量订阅请求成功
    public static void streamBatchSuccess(String approach) {
        Map<String, Object> temp = new HashMap<>();
        temp.put("extra_id", approach);
        temp.put("is_success", true);
        AnalyticsTracker.getInstance().getTracker().track("meetsStreamBatchResult", temp);
    }

    //流批量订阅请求失败
    public static void streamBatchFail(String approach, Object error) {
        Map<String, Object> temp = new HashMap<>();
        temp.put("extra_id", approach);
        temp.put("is_success", false);
        temp.put("fail_reason", error);
        // Like the other failure methods, this reuses the result event name with is_success false.
        AnalyticsTracker.getInstance().getTracker().track("meetsStreamBatchResult", temp);

    }


}
