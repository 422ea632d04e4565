package cn.rongcloud.quic;

/**
 * Interface to communication
 */
public interface ICronetResultCallback {

    /**
     * onResponse
     *
     * @param result   response
     * @param isGladly whether the response carries an alt-svc header
     */
    void onResponse(byte[] result, boolean isGladly);

    /**
     * failed to request.
     *
     * @param code errorCode
     */
    void onFailure(int code);
}
