/*
 * Two callbacks: onSuccess without data, and onFinished with a success flag.
 */
package app.message.callback;

public interface SuccessCallback {
    void onSuccess();
    void onFinished(boolean isSuccess);
}
