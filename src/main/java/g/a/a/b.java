package g.a.a;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

import java.util.List;

public interface b extends IInterface
{
    boolean A1(ICustomTabsCallback callback) throws RemoteException;

    boolean R3(long flags) throws RemoteException;

    boolean x1(ICustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException;

    public static abstract class a extends Binder implements b
    {
        /**
         * A null binder gives null; a binder living in this process returns its local
         * implementation, otherwise a proxy that marshals each call.
         */
        public static b M(IBinder iBinder)
        {
            if (iBinder == null)
            {
                return null;
            }
            // The descriptor must match the service's exactly, or no local implementation is
            // found.
            IInterface iInterface = iBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if ((iInterface != null) && ((iInterface instanceof b)))
            {
                return (b)iInterface;
            }
            return new a_2(iBinder);
        }

        public static class a_2 implements b
        {
            public IBinder o;

            public a_2(IBinder o)
            {
                this.o = o;
            }

            public IBinder asBinder()
            {
                return o;
            }

            public boolean x1(ICustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException {
                boolean result = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the service's descriptor, or the service rejects the
                    // call.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Each parcelable is prefixed with 1 when present and 0 when null, so the
                    // reader knows whether to unpack one.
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
                    // A null list is written as a -1 length.
                    data.writeTypedList(otherLikelyBundles);
                    // Transaction codes 2, 3 and 4 select R3, A1 and x1; they must match the
                    // service's numbering.
                    this.o.transact(4, data, reply, 0);
                    // Rethrows an exception the service wrote to the reply before any result is
                    // read.
                    reply.readException();
                    // Any nonzero int reads as true.
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;

                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean A1(ICustomTabsCallback callback)
                    throws RemoteException
            {
                boolean result = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // callback must be non-null here; x1 instead writes a null binder.
                    data.writeStrongBinder(callback.asBinder());
                    this.o.transact(3, data, reply, 0);
                    reply.readException();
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

            public boolean R3(long flags) throws RemoteException {
                boolean result = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Flags travel as a full 64-bit long.
                    data.writeLong(flags);
                    this.o.transact(2, data, reply, 0);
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
