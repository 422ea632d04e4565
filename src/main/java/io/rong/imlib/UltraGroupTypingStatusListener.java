/*
 * Delivers a batch of ultra group typing status entries across processes through a one-method
 * Binder callback. The proxy writes the list with ParcelHelper and sends it under a single
 * transaction code. The stub checks the interface token and rebuilds the list with
 * createTypedArrayList before calling onTypingStatus. ParcelHelper's write format and the stub's
 * read must stay in step: a null list travels as -1, and each entry carries a 1 or 0 presence
 * marker.
 */
package io.rong.imlib;

import io.rong.imlib.model.UltraGroupTypingStatusInfo;

public interface UltraGroupTypingStatusListener extends android.os.IInterface
{

// Writes a nullable typed list: -1 for null, otherwise the size followed by each item with a presence marker
public static class ParcelHelper
{
/**
 * Raw-list entry point: each element is cast to Parcelable when written, so a non-Parcelable
 * element throws ClassCastException.
 */
public static void writeList(android.os.Parcel parcel, java.util.List list, int flags)
{
writeTypedList(parcel, list, flags);
}

/**
 * For a list of two entries this writes 2, then 1 and the first entry's fields, then 1 and the
 * second entry's fields; an empty list writes just 0.
 */
public static <T extends android.os.Parcelable> void writeTypedList(android.os.Parcel parcel, java.util.List<T> list, int flags)
{
if (list == null) {
parcel.writeInt(-1);
}
else {
int size = list.size();
parcel.writeInt(size);
for (int i = 0; i < size; i++) {
writeTypedObject(parcel, list.get(i), flags);
}
}
}

/**
 * A null element writes only 0 and no fields, so the reading side gets null in that slot.
 */
public static <T extends android.os.Parcelable> void writeTypedObject(android.os.Parcel parcel, T parcelable, int flags)
{
if (parcelable != null) {
parcel.writeInt(1);
parcelable.writeToParcel(parcel, flags);
}
else {
parcel.writeInt(0);
}
}
}

public static abstract class UltraGroupTypingStatusListenerStub extends android.os.Binder implements UltraGroupTypingStatusListener
{
private static final java.lang.String DESCRIPTOR = "io.rong.imlib.IUltraGroupTypingStatusListener";



public UltraGroupTypingStatusListenerStub()
{
this.attachInterface(this, DESCRIPTOR);
}



/**
 * Returns the local object when the binder lives in this process and a proxy otherwise; a null
 * binder gives null.
 */
public static UltraGroupTypingStatusListener asInterface(android.os.IBinder obj)
{
if ((obj==null)) {
return null;
}
android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
if (((iin!=null)&&(iin instanceof UltraGroupTypingStatusListener))) {
return ((UltraGroupTypingStatusListener)iin);
}
return new UltraGroupTypingStatusListenerProxy(obj);
}



@Override
public android.os.IBinder asBinder()
{
return this;
}


@Override
public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
{
if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) data.enforceInterface(DESCRIPTOR);
switch (code)
{
case INTERFACE_TRANSACTION:
{
reply.writeString(DESCRIPTOR);
return true;
}
case TRANSACTION_onTypingStatus:
{
java.util.List<io.rong.imlib.model.UltraGroupTypingStatusInfo> _arg0;
// createTypedArrayList returns null for a -1 size and puts null in a slot marked 0, matching
// ParcelHelper's format.
_arg0 = data.createTypedArrayList(io.rong.imlib.model.UltraGroupTypingStatusInfo.CREATOR);
this.onTypingStatus(_arg0);
reply.writeNoException();
return true;
}
default:
{
return super.onTransact(code, data, reply, flags);
}
}
}


public static class UltraGroupTypingStatusListenerProxy implements UltraGroupTypingStatusListener
{
public android.os.IBinder remote;
public UltraGroupTypingStatusListenerProxy(android.os.IBinder remote)
{
this.remote = remote;
}


@Override
public android.os.IBinder asBinder()
{
return remote;
}



@Override
public void onTypingStatus(java.util.List<io.rong.imlib.model.UltraGroupTypingStatusInfo> data) throws android.os.RemoteException
{
android.os.Parcel _data = android.os.Parcel.obtain();
android.os.Parcel _reply = android.os.Parcel.obtain();
try {
_data.writeInterfaceToken(DESCRIPTOR);
UltraGroupTypingStatusListener.ParcelHelper.writeList(_data, data, 0);
// Blocking two-way call: readException rethrows whatever the stub side wrote, and both parcels are
// recycled even on failure.
remote.transact(UltraGroupTypingStatusListenerStub.TRANSACTION_onTypingStatus, _data, _reply, 0);
_reply.readException();
}
finally {
_reply.recycle();
_data.recycle();
}
}

}

static final int TRANSACTION_onTypingStatus = (FIRST_CALL_TRANSACTION + 0);
}

public void onTypingStatus(java.util.List<UltraGroupTypingStatusInfo> typingStatusInfoList) throws android.os.RemoteException;
}
