/*
 * Declares the open request, which sends a cdmName and later answers through Open_Response with a
 * Status int and an AssociatedInterfaceNotSupported file. Status accepts 0 through 2, and
 * checkValid throws DeserializationException outside that range, for example for 3.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;

public interface CdmStorage extends Interface {

    public static final class Status {
        public @interface EnumType {}

        public static boolean isValid(int value) {
            return value >= 0 && value <= 2;
        }

        public static int ofValue(int value) {
            return value;
        }

        public static void checkValid(int value) {
            if (!isValid(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }
    }

    interface Open_Response extends Callbacks.Callback2<Integer, AssociatedInterfaceNotSupported> {
    }

    void open(String cdmName, Open_Response callback);

    interface Proxy extends CdmStorage, Interface.Proxy {
    }
}
