package app.call2;

/**
 * An outcome of the contact picker other than a plain selection: what the user did, and the data
 * that goes with it (a CallData for a confirmed call, null for back/cancel).
 */
public class CallResult<T> {

    public enum CallAction {
        Back,
        Cancel,
        Confirm
    }

    private final T value;

    private final CallAction action;

    public CallResult(T value, CallAction action) {
        this.value = value;
        this.action = action;
    }

    public T getValue() {
        return value;
    }

    public CallAction getAction() {
        return action;
    }

    @Override
    public String toString() {
        return "CallResult{action=" + action + ", value=" + value + '}';
    }
}
