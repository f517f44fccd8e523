/*
 * Defines a binder interface for handing a Notification, with its package name, id and tag, to
 * another component. Stub.asInterface picks the route. A binder that implements the interface in
 * the same process is used directly. Any other binder is wrapped in a Proxy, which writes the
 * arguments into a Parcel and sends them as a one-way transaction.
 */
package app.notification.sidechannel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INotificationSideChannel extends IInterface {
    void sendNotification(String packageName, int id, String tag, Notification notification) throws RemoteException;

    abstract class Stub extends Binder implements INotificationSideChannel {
        public static INotificationSideChannel asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // The descriptor passed here must match the interface token the proxy writes.
            // queryLocalInterface returns an object only when the binder is hosted in this
            // process, which lets a local caller skip marshalling.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("android.support.v4.app.INotificationSideChannel");
            // A local object that does not implement this interface is not cast. It is wrapped in
            // a Proxy like any remote binder.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof INotificationSideChannel)) ? new Proxy(iBinder) : (INotificationSideChannel) queryLocalInterface;
        }

        public static class Proxy implements INotificationSideChannel {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public void sendNotification(String packageName, int id, String tag, Notification notification) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    // The interface token lets the receiving side check that the transaction was
                    // meant for this descriptor before it reads the arguments.
                    data.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
                    // The write order is the wire format: token, packageName, id, tag, presence
                    // flag, notification. The receiving stub must read the fields in the same order.
                    data.writeString(packageName);
                    data.writeInt(id);
                    data.writeString(tag);
                    // The 1 or 0 flag lets a null notification travel: the receiver reads the int
                    // first and unparcels a Notification only when it is 1.
                    if (notification != null) {
                        data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // One-way call
                    this.remote.transact(1, data, null, 1);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws a RemoteException.
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // The proxy's binder is the remote one it wraps, so asInterface called on it again
                // yields another Proxy.
                return this.remote;
            }
        }
    }
}
