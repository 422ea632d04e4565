/*
 * Declares the CdmFile interface: read replies with a status and bytes, and write sends bytes and
 * replies with a status. Both replies come through callbacks. Status values are checked by the
 * nested Status class.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;

public interface CdmFile
        extends
                Interface {

    interface Read_Response extends Callbacks.Callback2<Integer, byte[]> {}


    interface Write_Response extends Callbacks.Callback1<Integer> {}

    void read(CdmFile.Read_Response callback);

    void write(byte[] data, CdmFile.Write_Response callback);

    interface Proxy
            extends CdmFile, Interface.Proxy {}

    final class Status {

        /**
         * Inclusive range: 0 and 1 pass, while -1 or 2 fail and make checkValid throw.
         */
        public static boolean isValid(int value) {
            return value >= 0 && value <= 1;
        }

        public static int getValue(int value) {
            return value;
        }

        public static void checkValid(int value) {
            if (!isValid(value))
                throw new DeserializationException("Invalid enum value.");
        }

        public @interface EnumType {}
    }

}
