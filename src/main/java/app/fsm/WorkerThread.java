package app.fsm;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A hierarchical state machine that runs on its own thread. States are added with an optional
 * parent; a message goes to the current state, then up through its parents until one handles it,
 * and to the callback when none does. A transition exits the states up to the common ancestor of
 * the current and destination states and enters the ones down to the destination. Deferred
 * messages are put back at the front of the queue after the next transition.
 */
public class WorkerThread {
    private final HandlerThread thread;
    private final Handler handler;
    private final Map<BaseState, BaseState> parents = new HashMap<>();
    private final List<Message> deferred = new ArrayList<>();
    private HandlerCallback callback;
    private BaseState initialState;
    private volatile BaseState currentState;
    private BaseState destState;

    public WorkerThread(String name) {
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                processMessage(msg);
            }
        };
    }

    public void setCallback(HandlerCallback callback) {
        this.callback = callback;
    }

    public synchronized void addState(BaseState state, BaseState parent) {
        if (parent != null && !parents.containsKey(parent)) {
            parents.put(parent, null);
        }
        parents.put(state, parent);
    }

    public void addState(BaseState state) {
        addState(state, null);
    }

    public synchronized void setInitialState(BaseState state) {
        initialState = state;
    }

    /** Enters the initial state and its parents, outermost first, on the machine's thread. */
    public void start() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<BaseState> path = pathToRoot(initialState);
                for (int i = path.size() - 1; i >= 0; i--) {
                    path.get(i).onEnter();
                }
                currentState = initialState;
            }
        });
    }

    /**
     * Drops the messages deferred so far (CallEngine.quit, as a call is released); the machine's
     * thread keeps running for the next call.
     */
    public void quit() {
        if (Looper.myLooper() == thread.getLooper()) {
            deferred.clear();
            return;
        }
        handler.post(deferred::clear);
    }

    public BaseState getCurrentState() {
        return currentState;
    }

    public Handler getHandler() {
        return handler;
    }

    public Looper getLooper() {
        return thread.getLooper();
    }

    public void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    public void sendMessage(int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    /** Keeps msg until the next transition; the destination state gets it first. */
    public void deferMessage(Message msg) {
        final Message copy = Message.obtain(msg);
        if (Looper.myLooper() == thread.getLooper()) {
            deferred.add(copy);
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                deferred.add(copy);
            }
        });
    }

    /** Moves to state once the message being handled is done (at once when called off a message). */
    public void transitionTo(BaseState state) {
        if (Looper.myLooper() == thread.getLooper()) {
            destState = state;
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                destState = state;
                performTransition();
            }
        });
    }

    private void processMessage(Message msg) {
        BaseState state = currentState;
        boolean handled = false;
        while (state != null && !handled) {
            handled = state.processMessage(msg);
            if (!handled) {
                state = parentOf(state);
            }
        }
        if (!handled && callback != null) {
            callback.handleMessage(msg);
        }
        performTransition();
    }

    private void performTransition() {
        while (destState != null) {
            BaseState dest = destState;
            destState = null;
            List<BaseState> destPath = pathToRoot(dest);
            List<BaseState> currentPath = pathToRoot(currentState);
            for (BaseState s : currentPath) {
                if (destPath.contains(s)) {
                    break;
                }
                s.onExit();
            }
            for (int i = destPath.size() - 1; i >= 0; i--) {
                BaseState s = destPath.get(i);
                if (!currentPath.contains(s)) {
                    s.reset();
                    s.onEnter();
                }
            }
            currentState = dest;
            for (int i = deferred.size() - 1; i >= 0; i--) {
                handler.sendMessageAtFrontOfQueue(deferred.get(i));
            }
            deferred.clear();
        }
    }

    private synchronized BaseState parentOf(BaseState state) {
        return parents.get(state);
    }

    private List<BaseState> pathToRoot(BaseState state) {
        List<BaseState> path = new ArrayList<>();
        while (state != null) {
            path.add(state);
            state = parentOf(state);
        }
        return path;
    }
}
