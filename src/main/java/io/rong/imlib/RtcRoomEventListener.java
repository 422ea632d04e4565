package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder callback that {@link IHandler} takes in setRoomEventListener: the service end gets it back from the
 * parcel with {@link Stub#asInterface}.
 */
public interface RtcRoomEventListener extends IInterface {

    abstract class Stub extends Binder implements RtcRoomEventListener {

        public Stub() {
            this.attachInterface(this, "io.rong.imlib.RtcRoomEventListener");
        }

        /**
         * Returns the same-process object when the binder carries this descriptor, otherwise a
         * Proxy that holds the remote binder. A null binder gives null.
         */
        public static RtcRoomEventListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("io.rong.imlib.RtcRoomEventListener");
            if (iin instanceof RtcRoomEventListener) {
                return (RtcRoomEventListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements RtcRoomEventListener {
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
