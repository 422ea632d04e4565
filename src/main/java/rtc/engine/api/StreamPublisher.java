package rtc.engine.api;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;

import java.util.List;

import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;

/**
 * 媒体流（音频+视频）发布器
 */
public interface StreamPublisher extends UserIdentity {

    /**
     * 设定主动发布流和被动发布流
     *
     * @param publish   主动发布流列表
     * @param subscribe 被动发布流列表
     * @param callback  流设置回调
     */
    void setTracks(final List<? extends RCRTCInputStream> publish, final List<? extends RCRTCInputStream> subscribe,
                   final IRCRTCResultCallback callback);

    /**
     * 主动发布流
     *
     * @param tracks   主动发布流列表
     * @param callback 流设置回调
     * @deprecated 推荐使用 {@link #publishStreams} 和 {@link #subscribeStream} 来进行流操作
     */
    @Deprecated
    void publishTracks(List<? extends RCRTCInputStream> tracks, final IRCRTCResultCallback callback);

    /**
     * 被动（无感知）订阅流
     *
     * @param tracks   被动发布流
     * @param callback 流设置回调
     */
    void subscribeTracks(List<? extends RCRTCInputStream> tracks, IRCRTCResultCallback callback);

    /**
     * 同步（支持 TinyStream）主动发布流
     *
     * @param streams        主动发布流列表，参数内的 RCRTCInputStream 单个多个均可
     * @param controlStreams tinyStream 或暂不使用
     * @param callback       流发布回调
     */
    void publishMixed(List<? extends RCRTCOutputStream> streams, List<? extends RCRTCInputStream> controlStreams, IRCRTCResultCallback callback);

    /**
     * 发布数据流
     *
     * @param callStreams 需要获取到最新 State 的流对象
     * @param callback    流发布回调
     */
    void publishStreams(List<RCRTCOutputStream> callStreams, IRCRTCResultCallback callback);

    /**
     * 取消所有主动发布流
     *
     * @param callback 流取消发布回调
     */
    void unpublishAll(IRCRTCResultCallback callback);

    /**
     * 订阅数据流
     *
     * @param callStream  订阅的数据流对象
     * @param callback    流订阅回调
     */
    void subscribeStream(RCRTCOutputStream callStream, IRCRTCResultCallback callback);

    /**
     * 取消订阅数据流
     *
     * @param callStream  需要取消订阅的数据流对象
     * @param callback    流取消订阅回调
     */
    void unsubscribeStream(RCRTCOutputStream callStream, IRCRTCResultCallback callback);

    /**
     * The list is bounded by RCRTCOutputStream rather than by RCRTCInputStream as in subscribeTracks. The two
     * methods therefore do not accept the same list types in general. The result is reported
     * through the IRCRTCResultCallback, like the other list operations in this interface.
     */
    void unsubscribeTracks(List<? extends RCRTCOutputStream> streams, IRCRTCResultCallback callback);

    /**
     * 获取本地媒体流状态
     *
     * @return 本地流状态
     */
    RCRTCCameraOutputStream getLocalState();

    /**
     * 获取本地麦克风输出流
     *
     * @return 麦克风输出流
     */
    RCRTCMicOutputStream getMicOutputStream();

}
