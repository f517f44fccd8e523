/*
 * Binder interface for a Custom Tabs service with three calls, warmup, newSession and
 * mayLaunchUrl, each returning a boolean. Stub.asInterface turns a raw IBinder into this
 * interface: it returns the local object when one is registered in this process and a Proxy
 * otherwise. Each Proxy method writes the interface token and its arguments into a Parcel, sends a
 * synchronous transaction and rethrows any exception the service wrote back. It then reads an int
 * reply in which 0 means false. Both parcels are recycled in a finally block whether the call
 * returns or throws.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

import java.util.List;

public interface ICustomTabsService extends IInterface
{
    boolean newSession(ICustomTabsCallback callback) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;

    boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException;

    /**
     * Only asInterface and the Proxy are defined here; the three calls are left to subclasses.
     */
    public static abstract class Stub extends Binder implements ICustomTabsService
    {
        public static ICustomTabsService asInterface(IBinder iBinder)
        {
            // A null binder gives a null interface rather than an exception.
            if (iBinder == null)
            {
                return null;
            }
            // queryLocalInterface returns an object only when the binder lives in this process
            // under this descriptor; then calls skip marshalling.
            IInterface iInterface = iBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            // A local object of some other type under the same descriptor falls through to a
            // Proxy.
            if ((iInterface != null) && ((iInterface instanceof ICustomTabsService)))
            {
                return (ICustomTabsService)iInterface;
            }
            return new Proxy(iBinder);
        }

        public static class Proxy implements ICustomTabsService
        {
            /**
             * Every transaction goes to this binder; a dead remote surfaces as RemoteException
             * from transact.
             */
            public IBinder remote;

            public Proxy(IBinder remote)
            {
                this.remote = remote;
            }

            public IBinder asBinder()
            {
                return remote;
            }

            public boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException {
                // Starts true, and only a reply int of exactly 0 turns it false, so any non-zero
                // value reads as true.
                boolean result = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null callback is sent as a null binder.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Each nullable parcelable is written as a presence flag, 1 or 0, followed by
                    // the object only when present; the service must read the same flag-then-value
                    // layout in the same order.
                    if (url != null) {
                        data.writeInt(1);
                        url.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Writes the list length, or -1 for a null list, and then each Bundle with its
                    // own null marker.
                    data.writeTypedList(otherLikelyBundles);
                    // Transaction codes 2, 3 and 4 select warmup, newSession and mayLaunchUrl; they
                    // must match the service's numbering.
                    this.remote.transact(4, data, reply, 0);
                    // Must come before readInt: it consumes the reply's status header and rethrows
                    // a service-side exception instead of returning a value.
                    reply.readException();
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;

                } finally {
                    // The result is read before return and finally runs, so recycling here cannot
                    // corrupt it; it also runs when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean newSession(ICustomTabsCallback callback)
                    throws RemoteException
            {
                boolean result = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // callback must be non-null here; mayLaunchUrl instead writes a null binder.
                    data.writeStrongBinder(callback.asBinder());
                    // Flag 0 makes the call synchronous: the calling thread waits until the
                    // service replies.
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    // The service's boolean answer, encoded as an int.
                    int i = reply.readInt();
                    if (i == 0) {
                        result = false;
                    }
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean warmup(long flags) throws RemoteException {
                boolean result = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // flags are sent as one 64-bit long and passed through unchanged.
                    data.writeLong(flags);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
