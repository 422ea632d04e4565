package rtc.engine.api;

import java.util.List;

import callback.OperationCallback;
import stream.LocalStream;
import app.user.Stream;
import app.user.VideoStreamSink;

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
    void setTracks(final List<? extends Stream> publish, final List<? extends Stream> subscribe,
                   final OperationCallback callback);

    /**
     * 主动发布流
     *
     * @param tracks   主动发布流列表
     * @param callback 流设置回调
     * @deprecated 推荐使用 {@link #publishStreams} 和 {@link #subscribeStream} 来进行流操作
     */
    @Deprecated
    void publishTracks(List<? extends Stream> tracks, final OperationCallback callback);

    /**
     * 被动（无感知）订阅流
     *
     * @param tracks   被动发布流
     * @param callback 流设置回调
     */
    void subscribeTracks(List<? extends Stream> tracks, OperationCallback callback);

    /**
     * 同步（支持 TinyStream）主动发布流
     *
     * @param streams        主动发布流列表，参数内的 Stream 单个多个均可
     * @param controlStreams tinyStream 或暂不使用
     * @param callback       流发布回调
     */
    void publishMixed(List<? extends LocalStream> streams, List<? extends Stream> controlStreams, OperationCallback callback);

    /**
     * 发布数据流
     *
     * @param callStreams 需要获取到最新 State 的流对象
     * @param callback    流发布回调
     */
    void publishStreams(List<LocalStream> callStreams, OperationCallback callback);

    /**
     * 取消所有主动发布流
     *
     * @param callback 流取消发布回调
     */
    void unpublishAll(OperationCallback callback);

    /**
     * 订阅数据流
     *
     * @param callStream  订阅的数据流对象
     * @param callback    流订阅回调
     */
    void subscribeStream(LocalStream callStream, OperationCallback callback);

    /**
     * 取消订阅数据流
     *
     * @param callStream  需要取消订阅的数据流对象
     * @param callback    流取消订阅回调
     */
    void unsubscribeStream(LocalStream callStream, OperationCallback callback);

    /**
     * The list is bounded by LocalStream rather than by Stream as in subscribeTracks. The two
     * methods therefore do not accept the same list types in general. The result is reported
     * through the OperationCallback, like the other list operations in this interface.
     */
    void unsubscribeTracks(List<? extends LocalStream> streams, OperationCallback callback);

    /**
     * 获取本地媒体流状态
     *
     * @return 本地流状态
     */
    VideoStreamSink getLocalState();

}
