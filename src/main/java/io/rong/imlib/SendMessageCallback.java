package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder callback that {@link IHandler} takes in sendMediaMessageToUsers, sendMessage, sendMessageToUsers, sendMessageWithFlags, sendPrivateMessage: the service end gets it back from the
 * parcel with {@link Stub#asInterface}.
 */
public interface SendMessageCallback extends IInterface {

    abstract class Stub extends Binder implements SendMessageCallback {

        public Stub() {
            this.attachInterface(this, "io.rong.imlib.SendMessageCallback");
        }

        /**
         * Returns the same-process object when the binder carries this descriptor, otherwise a
         * Proxy that holds the remote binder. A null binder gives null.
         */
        public static SendMessageCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("io.rong.imlib.SendMessageCallback");
            if (iin instanceof SendMessageCallback) {
                return (SendMessageCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements SendMessageCallback {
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
