package callback;

/**
 * Result of a server request: the response body on success, or an error code.
 */
public interface RequestCallback<T> {

    void onSuccess(T result);

    void onError(int errorCode);
}
