package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder callback that {@link IHandler} takes in setOnReceiveMessageListener: the service end gets it back from the
 * parcel with {@link Stub#asInterface}.
 */
public interface OnReceiveMessageListener2 extends IInterface {

    abstract class Stub extends Binder implements OnReceiveMessageListener2 {

        public Stub() {
            this.attachInterface(this, "io.rong.imlib.OnReceiveMessageListener2");
        }

        /**
         * Returns the same-process object when the binder carries this descriptor, otherwise a
         * Proxy that holds the remote binder. A null binder gives null.
         */
        public static OnReceiveMessageListener2 asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("io.rong.imlib.OnReceiveMessageListener2");
            if (iin instanceof OnReceiveMessageListener2) {
                return (OnReceiveMessageListener2) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements OnReceiveMessageListener2 {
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
