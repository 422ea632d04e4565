/*
 * Stateless singleton that retries stream subscription changes by forwarding a stream list and its
 * callback to RTCClient. Each method first logs a retry line under the RTCClient tag. How often
 * and when to retry is decided by whoever calls these methods, because nothing here counts
 * attempts or delays them.
 */
package cn.rongcloud.sealmeetinglib.client;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.sealmeetinglib.common.ISubscribeStreamCallBack;
import cn.rongcloud.sealmeetinglib.common.IUnSubscribeStreamCallBack;

import com.qualatec.baselib.common.log.Logger;

import java.util.ArrayList;

/**
 * 自动重新订阅工具类
 */

public class SubscribeStreamHelper {


    /**
     * Subscribes the whole list again in one request, and the caller's callback receives the
     * outcome.
     */
    public void reSubscribe(ArrayList<RCRTCInputStream> subscribeList,ISubscribeStreamCallBack blank){
        Logger.get().d("RTCClient","subscribeStreamList: retry");
        RTCClient.getInstance().subscribeStreamList(subscribeList,blank);
    }
    /**
     * Unsubscribes the listed streams through RTCClient's video-stream unsubscribe call. The
     * result goes to the given callback.
     */
    public void reUnSubscribe(ArrayList<RCRTCInputStream> subscribeList, IUnSubscribeStreamCallBack blank){
        Logger.get().d("RTCClient","unSubScribeVideoStreamList: retry");
        RTCClient.getInstance().unSubScribeVideoStreamList(subscribeList,blank);
    }
    public static class SubscribeStreamHelperInstance {
        private static final SubscribeStreamHelper INSTANCE = new SubscribeStreamHelper();

        private SubscribeStreamHelperInstance() {
        }
    }

    private SubscribeStreamHelper() {
    }

    public static SubscribeStreamHelper getInstance() {
        return SubscribeStreamHelper.SubscribeStreamHelperInstance.INSTANCE;
    }
}
