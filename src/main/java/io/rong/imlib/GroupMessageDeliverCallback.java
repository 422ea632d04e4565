/*
 * Carries delivery results for a group message between processes over Binder: either an error
 * code, or a result code with a list of GroupMessageDeliverUser entries. Stub.asInterface turns an
 * IBinder into a usable object. It hands back the in-process implementation when one is attached
 * under the descriptor and wraps a remote binder in Proxy otherwise. Proxy parcels each call and
 * blocks on transact, while Stub.onTransact unpacks it and dispatches to the abstract methods.
 * Both sides must therefore agree on the codes and the argument order.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import io.rong.imlib.model.GroupMessageDeliverUser;

import java.util.List;

public interface GroupMessageDeliverCallback
  extends IInterface
{
  public abstract void onDelivered(int code, List<GroupMessageDeliverUser> users)
    throws RemoteException;
  
  public abstract void onError(int errorCode)
    throws RemoteException;
  
  static abstract class Stub
    extends Binder
    implements GroupMessageDeliverCallback
  {
    public Stub()
    {
      // Registers this object under the descriptor so queryLocalInterface finds it and asInterface
      // can skip the proxy.
      attachInterface(this, "io.rong.imlib.IGetGroupMessageDeliverCallback");
    }
    
    public static GroupMessageDeliverCallback asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface("io.rong.imlib.IGetGroupMessageDeliverCallback");
      if ((local != null) && ((local instanceof GroupMessageDeliverCallback))) {
        return (GroupMessageDeliverCallback)local;
      }
      return new Proxy(binder);
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // The interface token written by Proxy is verified here; a mismatching token makes
      // enforceInterface throw instead of dispatching.
      if ((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION)) {
        data.enforceInterface("io.rong.imlib.IGetGroupMessageDeliverCallback");
      }
      // 1598968902 is the interface transaction, answered with the descriptor
      if (code != IBinder.INTERFACE_TRANSACTION)
      {
        switch (code)
        {
        default: 
          return super.onTransact(code, data, reply, flags);
        case 2: 
          onError(data.readInt());
          reply.writeNoException();
          return true;
        // Code 1 reads the int code first and the list second, the same order Proxy.onDelivered
        // writes them.
        case 1: 
          onDelivered(data.readInt(), data.createTypedArrayList(GroupMessageDeliverUser.CREATOR));
          reply.writeNoException();
          return true;
        }
      }
      reply.writeString("io.rong.imlib.IGetGroupMessageDeliverCallback");
      return true;
    }
    
    public static class Proxy
      implements GroupMessageDeliverCallback
    {
      public IBinder remote;
      
      public Proxy(IBinder remote)
      {
        this.remote = remote;
      }
      
      public IBinder asBinder()
      {
        return remote;
      }
      
      public void onDelivered(int code, List<GroupMessageDeliverUser> users)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("io.rong.imlib.IGetGroupMessageDeliverCallback");
          data.writeInt(code);
          // The list goes through ParcelHelper so that a null list and null entries survive the
          // trip and come back as null.
          GroupMessageDeliverCallback.ParcelHelper.writeList(data, users, 0);
          // Flags 0 waits for the other side to finish before readException checks the reply.
          remote.transact(1, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void onError(int errorCode)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("io.rong.imlib.IGetGroupMessageDeliverCallback");
          data.writeInt(errorCode);
          remote.transact(2, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          // Recycled in finally so a thrown RemoteException does not leak the pooled parcels.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
  
  // Writes a nullable list: -1 for null, else the size and a presence flag before each item
  static class ParcelHelper
  {
    public static void writeList(Parcel parcel, List list, int flags)
    {
      writeParcelableList(parcel, list, flags);
    }
    
    public static <T extends Parcelable> void writeParcelable(Parcel parcel, T parcelable, int flags)
    {
      if (parcelable != null)
      {
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, flags);
        return;
      }
      parcel.writeInt(0);
    }
    
    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, List<T> list, int flags)
    {
      if (list == null)
      {
        parcel.writeInt(-1);
        return;
      }
      // Example: three users write 3 followed by three flag-and-body pairs; an empty list writes
      // only 0.
      int size = list.size();
      parcel.writeInt(size);
      int index = 0;
      while (index < size)
      {
        writeParcelable(parcel, list.get(index), flags);
        index += 1;
      }
    }
  }
}
