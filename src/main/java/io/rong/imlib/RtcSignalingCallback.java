package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder callback that {@link IHandler} takes in uploadFile, uploadMedia: the service end gets it back from the
 * parcel with {@link Stub#asInterface}.
 */
public interface RtcSignalingCallback extends IInterface {

    abstract class Stub extends Binder implements RtcSignalingCallback {

        public Stub() {
            this.attachInterface(this, "io.rong.imlib.RtcSignalingCallback");
        }

        /**
         * Returns the same-process object when the binder carries this descriptor, otherwise a
         * Proxy that holds the remote binder. A null binder gives null.
         */
        public static RtcSignalingCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("io.rong.imlib.RtcSignalingCallback");
            if (iin instanceof RtcSignalingCallback) {
                return (RtcSignalingCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements RtcSignalingCallback {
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
