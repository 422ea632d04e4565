package cn.rongcloud.quic;

/**
 * Reports the body on success, or an error code on failure.
 */
public interface ResultCallback {
    // Result of the request on success.
    void onResponse(byte[] res);

    // Error of the request on failed.
    void onFailure(int code);
}
