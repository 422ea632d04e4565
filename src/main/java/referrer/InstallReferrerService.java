/*
 * Binder interface for a remote service that returns install-referrer data as a Bundle.
 * Stub.asInterface returns a local implementation when one is registered under the descriptor, and
 * otherwise wraps the binder in Proxy. Proxy writes the request Bundle into a Parcel, runs the
 * transaction and reads the reply Bundle back.
 */
package referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import binder.BaseStub;
import binder.ParcelCodec;

/**
 * 安装来源服务的 Binder 接口
 */
public interface InstallReferrerService extends IInterface {

    /**获取安装来源信息
     * @param data 请求参数
     * @return Bundle
     * @throws RemoteException
     */
    Bundle getInstallReferrer(Bundle data) throws RemoteException;

    abstract class Stub extends BaseStub implements InstallReferrerService {
        public static InstallReferrerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // The descriptor string must match the one the service side uses; a local object found
            // under it is used directly, without a transaction.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (localInterface instanceof InstallReferrerService) {
                return (InstallReferrerService) localInterface;
            }
            return new Proxy(binder);
        }

        public static class Proxy extends BaseProxy implements InstallReferrerService {
            public Proxy(IBinder binder) {
                super(binder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle data) throws RemoteException {
                Parcel request = obtainAndWriteInterfaceToken();
                ParcelCodec.writeParcelable(request, data);
                Parcel reply = transactAndReadException(request);
                Bundle result = ParcelCodec.createParcelable(reply, Bundle.CREATOR);
                // The reply is recycled only after the Bundle has been created from it.
                reply.recycle();
                return result;
            }
        }
    }

}
