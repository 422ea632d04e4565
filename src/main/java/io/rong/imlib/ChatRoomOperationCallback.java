/*
 * Carries the integer result of a chat room operation across processes through a two-method Binder
 * callback: onComplete on success and onFailed on failure. The nested stub is subclassed by the
 * receiving side and turns incoming transactions into those calls. The nested proxy wraps a remote
 * IBinder and encodes each call into a Parcel. Both sides must agree on the descriptor string and
 * on the transaction codes, because the stub checks the interface token the proxy writes and
 * switches on the code it sends.
 */
package io.rong.imlib;

public interface ChatRoomOperationCallback extends android.os.IInterface
{







public static abstract class ChatRoomOperationCallbackStub extends android.os.Binder implements ChatRoomOperationCallback
{
private static final java.lang.String DESCRIPTOR = "io.rong.imlib.IChatRoomOperationCallback";



public ChatRoomOperationCallbackStub()
{
// Registering the descriptor lets queryLocalInterface return this object, so callers in the same
// process skip marshalling.
this.attachInterface(this, DESCRIPTOR);
}



public static ChatRoomOperationCallback asInterface(android.os.IBinder obj)
{
if ((obj==null)) {
return null;
}
// A binder owned by this process yields the local object directly, and any other non-null binder
// is wrapped in a new proxy.
android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
if (((iin!=null)&&(iin instanceof ChatRoomOperationCallback))) {
return ((ChatRoomOperationCallback)iin);
}
return new ChatRoomOperationCallbackProxy(obj);
}



@Override
public android.os.IBinder asBinder()
{
return this;
}


@Override
public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
{
// Only user call codes are token-checked; system codes such as INTERFACE_TRANSACTION go straight
// to the switch or to Binder's default handling.
if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) data.enforceInterface(DESCRIPTOR);
switch (code)
{
case INTERFACE_TRANSACTION:
{
reply.writeString(DESCRIPTOR);
return true;
}
case TRANSACTION_onComplete:
{
int _arg0;
_arg0 = data.readInt();
this.onComplete(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_onFailed:
{
int _arg0;
_arg0 = data.readInt();
this.onFailed(_arg0);
reply.writeNoException();
return true;
}
default:
{
return super.onTransact(code, data, reply, flags);
}
}
}


public static class ChatRoomOperationCallbackProxy implements ChatRoomOperationCallback
{
public android.os.IBinder remote;
public ChatRoomOperationCallbackProxy(android.os.IBinder remote)
{
this.remote = remote;
}


@Override
public android.os.IBinder asBinder()
{
return remote;
}



@Override
public void onFailed(int errorCode) throws android.os.RemoteException
{
android.os.Parcel _data = android.os.Parcel.obtain();
android.os.Parcel _reply = android.os.Parcel.obtain();
try {
_data.writeInterfaceToken(DESCRIPTOR);
_data.writeInt(errorCode);
// Flags 0 make this a blocking two-way call, and readException rethrows any exception the stub
// side wrote. The finally block returns both parcels to the pool even when transact throws.
remote.transact(ChatRoomOperationCallbackStub.TRANSACTION_onFailed, _data, _reply, 0);
_reply.readException();
}
finally {
_reply.recycle();
_data.recycle();
}
}

@Override
public void onComplete(int code) throws android.os.RemoteException
{
android.os.Parcel _data = android.os.Parcel.obtain();
android.os.Parcel _reply = android.os.Parcel.obtain();
try {
_data.writeInterfaceToken(DESCRIPTOR);
_data.writeInt(code);
remote.transact(ChatRoomOperationCallbackStub.TRANSACTION_onComplete, _data, _reply, 0);
_reply.readException();
}
finally {
_reply.recycle();
_data.recycle();
}
}

}

/**
 * Codes are offsets from FIRST_CALL_TRANSACTION: onComplete is offset 0 and onFailed is offset 1.
 * The stub switch and both proxy methods rely on these exact values.
 */
static final int TRANSACTION_onComplete = (FIRST_CALL_TRANSACTION + 0);
static final int TRANSACTION_onFailed = (FIRST_CALL_TRANSACTION + 1);
}

public void onFailed(int errorCode) throws android.os.RemoteException;




public void onComplete(int code) throws android.os.RemoteException;
}
