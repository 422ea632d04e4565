/*
 * Declares the lock-manager message interface. requestLock is one-way, while queryState answers
 * later through a QueryState_Response callback that carries two LockInfo arrays. WaitMode accepts
 * the integers 0 to 2 and rejects any other value during decoding.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;

public interface LockManager extends Interface {

    void queryState(QueryState_Response callback);

    /**
     * mode must be a LockMode value and waitMode a WaitMode value, or the receiving stub rejects the
     * message.
     */
    void requestLock(String name, int mode, int waitMode, AssociatedInterfaceNotSupported handle);

    public interface Proxy extends LockManager, Interface.Proxy {
    }

    /**
     * Receives pending locks first and held locks second, the order in which LockManager_Internal
     * passes them.
     */
    public interface QueryState_Response extends Callbacks.Callback2<LockInfo[], LockInfo[]> {
    }

    public static final class WaitMode {

        public static boolean isValid(int value) {
            return value >= 0 && value <= 2;
        }

        public static int toValue(int value) {
            return value;
        }

        /**
         * Throws DeserializationException for values outside 0..2, which aborts decoding of the
         * enclosing message.
         */
        public static void validate(int value) {
            if (!isValid(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }

        public @interface EnumType {
        }
    }
}
