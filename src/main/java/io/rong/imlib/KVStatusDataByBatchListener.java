/*
 * Reports the outcome of batch key/value status operations (reset, clear, remove, put and update)
 * from one process to another through Android Binder. Reset, clear and remove pass a single status
 * string, while put and update pass a Map written with writeMap and rebuilt with readHashMap.
 * KVStatusDataByBatchListenerStub.asInterface returns the local stub or a
 * KVStatusDataByBatchListenerProxy. Each proxy method writes the token and its argument and sends
 * its transaction code, and the stub's onTransact checks the token, reads the argument and calls
 * the matching abstract callback.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public interface KVStatusDataByBatchListener extends IInterface {
    /**
     * 回调本次 Reset 操作的状态
     *
     * @param statusInfo 状态信息
     * @throws RemoteException
     */
    void onStatusDataReset(String statusInfo) throws RemoteException;

    /**
     * 回调本次 Clear 操作的状态
     *
     * @param statusInfo 状态信息
     * @throws RemoteException
     */
    void onStatusDataClear(String statusInfo) throws RemoteException;

    /**
     * 回调本次 Remove 操作的状态
     *
     * @param statusInfo 状态信息
     * @throws RemoteException
     */
    void onStatusDataRemove(String statusInfo) throws RemoteException;

    /**
     * Put 操作的回调
     *
     * @param statusInfo 状态信息
     * @throws RemoteException
     */
    void onStatusDataPut(Map statusInfo) throws RemoteException;

    /**
     * Update 操作的回调
     *
     * @param statusInfo 状态信息
     * @throws RemoteException
     */
    void onStatusDataUpdate(Map statusInfo) throws RemoteException;

    abstract class KVStatusDataByBatchListenerStub extends Binder implements KVStatusDataByBatchListener {
        /**
         * Codes are numbered in clear, update, remove, put, reset order rather than the order the
         * methods are declared. Only agreement between proxy and stub matters, so renumbering them
         * changes what every code means to a peer built with the old numbers.
         */
        static final int TRANSACTION_onStatusDataClear   = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onStatusDataUpdate   = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onStatusDataRemove   = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onStatusDataPut   = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onStatusDataReset   = (IBinder.FIRST_CALL_TRANSACTION + 4);

        private static final String DESCRIPTOR = "io.rong.imlib.KVStatusDataByBatchListener";
        public KVStatusDataByBatchListenerStub() {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * A null binder gives null. A binder in the same process is returned as the stub through
         * queryLocalInterface, and any other binder is wrapped in a proxy.
         */
        public static KVStatusDataByBatchListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null && iin instanceof KVStatusDataByBatchListener) ? (KVStatusDataByBatchListener)iin : new KVStatusDataByBatchListenerProxy(obj);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in the app-defined range carry the token written by the proxy, and
            // enforceInterface throws if it does not match the descriptor.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            // Shared by the put and update branches, each of which assigns it before use.
            Map map;
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onStatusDataClear:
                    this.onStatusDataClear(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onStatusDataRemove:
                    this.onStatusDataRemove(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onStatusDataPut:
                    // Custom value classes inside the map are looked up through this class's class
                    // loader.
                    map = data.readHashMap(getClass().getClassLoader());
                    this.onStatusDataPut(map);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onStatusDataUpdate:
                    map = data.readHashMap(getClass().getClassLoader());
                    this.onStatusDataUpdate(map);
                    reply.writeNoException();
                    return true;

                // The order of the cases does not matter, because the switch dispatches on the
                // code's value.
                case TRANSACTION_onStatusDataReset:
                    this.onStatusDataReset(data.readString());
                    reply.writeNoException();
                    return true;
                // Unrecognised codes go to Binder, which handles the system transactions and
                // returns false for the others.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class KVStatusDataByBatchListenerProxy implements KVStatusDataByBatchListener {
            public IBinder remote;

            public KVStatusDataByBatchListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onStatusDataReset(String statusInfo) throws RemoteException {
                // Each proxy method follows the same sequence. It obtains pooled request and reply
                // parcels and writes the token first, so that enforceInterface on the stub passes.
                // It then writes its argument, transacts with flags 0 so the caller waits,
                // rethrows any remote exception, and recycles both parcels in finally.
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(statusInfo);
                    this.remote.transact(TRANSACTION_onStatusDataReset, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onStatusDataClear(String statusInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(statusInfo);
                    this.remote.transact(TRANSACTION_onStatusDataClear, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onStatusDataRemove(String statusInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(statusInfo);
                    this.remote.transact(TRANSACTION_onStatusDataRemove, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onStatusDataPut(Map statusInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null map is written as count -1, which readHashMap on the stub turns back
                    // into null.
                    data.writeMap(statusInfo);
                    this.remote.transact(TRANSACTION_onStatusDataPut, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onStatusDataUpdate(Map statusInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(statusInfo);
                    this.remote.transact(TRANSACTION_onStatusDataUpdate, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }
        }
    }

}
