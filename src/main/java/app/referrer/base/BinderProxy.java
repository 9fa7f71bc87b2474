/*
 * Client side of a Binder call: builds request parcels stamped with a fixed interface descriptor,
 * sends them to the wrapped binder and returns the reply.
 */
package app.referrer.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected BinderProxy(final IBinder remote) {
        binder = remote;
        descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    /**
     * Always recycles the request, so callers must not touch it afterwards, and the caller must
     * recycle the returned reply. readException rethrows an exception that the remote side wrote
     * into the reply.
     */
    protected final Parcel transactAndReadException(final Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make this a blocking call.
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, request, reply, 0);
            reply.readException();
            return reply;
        } catch (final RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }

    public final IBinder asBinder() {
        return binder;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }

}
