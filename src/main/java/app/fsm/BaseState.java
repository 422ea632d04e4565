package app.fsm;

import android.os.Message;

/**
 * One state of a {@link WorkerThread} state machine. processMessage answers whether the state
 * handled the message; an unhandled message goes on to the state's parent.
 */
public abstract class BaseState {

    public void onEnter() {
    }

    public void onExit() {
    }

    public boolean processMessage(Message message) {
        return false;
    }

    /** Puts the state back to how it was before its first entry (on each entry, before onEnter); nothing to do by default. */
    public void reset() {
    }

    /** Frees what the state holds; nothing to do by default. */
    public void release() {
    }

    public String getName() {
        String name = getClass().getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
