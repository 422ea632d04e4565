package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder callback that {@link IHandler} takes in setCallStateListener: the service end gets it back from the
 * parcel with {@link Stub#asInterface}.
 */
public interface CallState extends IInterface {

    abstract class Stub extends Binder implements CallState {

        public Stub() {
            this.attachInterface(this, "io.rong.imlib.CallState");
        }

        /**
         * Returns the same-process object when the binder carries this descriptor, otherwise a
         * Proxy that holds the remote binder. A null binder gives null.
         */
        public static CallState asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("io.rong.imlib.CallState");
            if (iin instanceof CallState) {
                return (CallState) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements CallState {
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
