package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder callback that {@link IHandler} takes in getMessagesWithRoute, getRoute, getRouteByFlags, getRouteByTarget, getRouteByType, getRouteFor: the service end gets it back from the
 * parcel with {@link Stub#asInterface}.
 */
public interface RouteProto extends IInterface {

    abstract class Stub extends Binder implements RouteProto {

        public Stub() {
            this.attachInterface(this, "io.rong.imlib.RouteProto");
        }

        /**
         * Returns the same-process object when the binder carries this descriptor, otherwise a
         * Proxy that holds the remote binder. A null binder gives null.
         */
        public static RouteProto asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("io.rong.imlib.RouteProto");
            if (iin instanceof RouteProto) {
                return (RouteProto) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements RouteProto {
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
