package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder callback that {@link IHandler} takes in loadMessages: the service end gets it back from the
 * parcel with {@link Stub#asInterface}.
 */
public interface MessageLoadCallback extends IInterface {

    abstract class Stub extends Binder implements MessageLoadCallback {

        public Stub() {
            this.attachInterface(this, "io.rong.imlib.MessageLoadCallback");
        }

        /**
         * Returns the same-process object when the binder carries this descriptor, otherwise a
         * Proxy that holds the remote binder. A null binder gives null.
         */
        public static MessageLoadCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("io.rong.imlib.MessageLoadCallback");
            if (iin instanceof MessageLoadCallback) {
                return (MessageLoadCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements MessageLoadCallback {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
