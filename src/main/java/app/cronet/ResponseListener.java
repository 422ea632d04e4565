package app.cronet;

/**
 * For non-200 HTTP statuses, rtcCode and quicCode both carry the status code.
 */
public interface ResponseListener {
    /**
     * 返回结果成功时调用
     *
     * @param resultData 返回的数据
     * @param isHttp3    是否使用http3通道请求
     */
    void onResponse(byte[] resultData, boolean isHttp3);

    /**
     * 返回结果失败时调用
     *
     * @param rtcCode     rtc 错误码
     * @param quicCode    quic 错误码
     * @param quicStrCode quic 错误
     */
    void onError(int rtcCode, int quicCode, String quicStrCode);
}
