/*
 * Binder interface for a remote service whose single call takes a Bundle and returns a Bundle.
 * asInterface returns the service object itself when it lives in this process. Otherwise it wraps
 * the binder in a proxy that writes the request into a parcel, sends it through BinderProxy and
 * reads the Bundle back.
 */
package app.referrer.aidl;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.referrer.base.BinderProxy;
import app.referrer.base.BinderStub;
import app.referrer.base.ParcelHelper;

public interface InstallReferrerService extends IInterface {

    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class InstallReferrerStub extends BinderStub implements InstallReferrerService {

        public static InstallReferrerService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface is non-null only when the binder's owner is in this process and
            // registered under this descriptor.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if ((localInterface instanceof InstallReferrerService)) {
                return (InstallReferrerService) localInterface;
            }
            return new InstallReferrerProxy(binder);
        }

        public static class InstallReferrerProxy extends BinderProxy implements InstallReferrerService {

            InstallReferrerProxy(final IBinder binder) {
                super(binder);
            }

            /** Binder interface method */
            public final Bundle getInstallReferrer(final Bundle bundle) throws RemoteException {
                Parcel request = obtainRequestParcel();

                ParcelHelper.writeParcelable(request, bundle);

                Parcel reply = transactAndReadException(request);

                Bundle result = ParcelHelper.readParcelable(reply, Bundle.CREATOR);

                // The reply belongs to this method and goes back to the pool here.
                // transactAndReadException has already recycled the request.
                reply.recycle();

                return result;
            }

        }

    }

}
