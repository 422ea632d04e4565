package callback3;

/**
 * Receives the ProviderManager on each state change, and an argument-less onFinish.
 */
public interface StateCallback {
    void onStateChanged(ProviderManager task);
    void onFinish();
}
