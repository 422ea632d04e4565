package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder callback that {@link IHandler} takes in setPersonBuilder: the service end gets it back from the
 * parcel with {@link Stub#asInterface}.
 */
public interface PersonBuilders extends IInterface {

    abstract class Stub extends Binder implements PersonBuilders {

        public Stub() {
            this.attachInterface(this, "io.rong.imlib.PersonBuilders");
        }

        /**
         * Returns the same-process object when the binder carries this descriptor, otherwise a
         * Proxy that holds the remote binder. A null binder gives null.
         */
        public static PersonBuilders asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("io.rong.imlib.PersonBuilders");
            if (iin instanceof PersonBuilders) {
                return (PersonBuilders) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements PersonBuilders {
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
