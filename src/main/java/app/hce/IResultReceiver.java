/*
 * Binder interface that passes an int result code and an optional Bundle between processes under
 * the descriptor "android.support.v4.os.IResultReceiver". A local ResultReceiverStub subclass
 * receives calls in onTransact. asInterface gives callers either that local object or a
 * ResultReceiverProxy, which parcels the arguments and sends them one-way. Both sides must use the
 * same layout: descriptor, code, a 0/1 presence flag, then the Bundle.
 */
package app.hce;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    void onReceiveResult(int i, Bundle bundle) throws RemoteException;

    abstract class ResultReceiverStub extends Binder implements IResultReceiver {

        /**
         * Client side for a binder in another process; every call goes through remote.transact.
         */
        static final class ResultReceiverProxy implements IResultReceiver {
            /**
             * Null until something assigns it. Once set, it receives the call whenever transact
             * returns false.
             */
            public static IResultReceiver defaultImpl;
            private IBinder remote;

            ResultReceiverProxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return remote;
            }

            @Override // app.hce.IResultReceiver
            public final void onReceiveResult(int i, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    // Must match the descriptor the stub enforces, or enforceInterface on the
                    // receiving side throws.
                    obtain.writeInterfaceToken("android.support.v4.os.IResultReceiver");
                    obtain.writeInt(i);
                    // A flag of 1 means a Bundle follows and 0 means null. onTransact reads the
                    // same flag to rebuild it.
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Sends transaction code 1 with flag 1 (FLAG_ONEWAY) and no reply parcel, so
                    // the caller does not wait for the receiver.
                    if (!remote.transact(1, obtain, null, 1) && ResultReceiverStub.getDefaultImpl() != null) {
                        ResultReceiverStub.getDefaultImpl().onReceiveResult(i, bundle);
                    }
                } finally {
                    // Returns the parcel to the pool even when transact throws.
                    obtain.recycle();
                }
            }
        }

        public ResultReceiverStub() {
            // Registers this object under the descriptor so that asInterface in the same process
            // finds it and skips the proxy.
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Code 1 is the result call. INTERFACE_TRANSACTION is answered with the descriptor string. Any
         * other code goes to Binder's own handling.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle bundle;
            if (code == 1) {
                data.enforceInterface("android.support.v4.os.IResultReceiver");
                // Reads in the order the proxy wrote: the code first, then the presence flag.
                int readInt = data.readInt();
                if (data.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                } else {
                    bundle = null;
                }
                onReceiveResult(readInt, bundle);
                return true;
            } else if (code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
        }

        /**
         * A null binder gives null. A binder from this process that implements the interface is
         * returned as it is, so calls stay direct. Any other binder is wrapped in a new proxy.
         */
        public static IResultReceiver asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IResultReceiver)) {
                return new ResultReceiverProxy(iBinder);
            }
            return (IResultReceiver) queryLocalInterface;
        }

        public static IResultReceiver getDefaultImpl() {
            return ResultReceiverProxy.defaultImpl;
        }
    }
}
