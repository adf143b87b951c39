/*
 * Defines a Binder IPC contract of five void commands (start, restart, stop, and setters for
 * credentials and a notification token), together with both sides of the call. A client calls
 * Stub.asInterface. In the same process it gets the local Stub object. Otherwise it gets a Proxy
 * that writes each call into a Parcel and sends it synchronously under a transaction code. On the
 * service side, Stub.onTransact reads the Parcel by that code and dispatches to the abstract
 * methods a subclass implements. Proxy and Stub must agree on the descriptor string, the codes 1
 * to 5 and the order of values in each Parcel.
 */
package fr.garrarix.background;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IWeenBackground extends IInterface {
    public static abstract class Stub extends Binder implements fr.garrarix.background.IWeenBackground {
        /**
         * Every call writes this descriptor first and every command case in onTransact checks it,
         * but both sides repeat it as a literal, so a change must be made in every copy.
         */
        private static final String DESCRIPTOR = "fr.garrarix.background.IWeenBackground";
        /**
         * Proxy passes the literal numbers 1 to 5 to transact, and onTransact switches on the same
         * literals, so these codes only document the mapping and must stay in step with both.
         */
        static final int TRANSACTION_restart = 2;
        static final int TRANSACTION_setSmartphoneCredentials = 4;
        static final int TRANSACTION_setSmartphoneNotificationToken = 5;
        static final int TRANSACTION_start = 1;
        static final int TRANSACTION_stop = 3;

        private static class Proxy implements fr.garrarix.background.IWeenBackground {
            /**
             * Fallback used by every Proxy method when transact returns false, meaning the remote
             * side did not handle the code; it is set at most once through setDefaultImpl.
             */
            public static fr.garrarix.background.IWeenBackground sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "fr.garrarix.background.IWeenBackground";
            }

            /**
             * Parcel layout is the interface token, then the flag as an int (true becomes 1, false
             * becomes 0); onTransact turns any non-zero int back into true.
             */
            public void start(boolean sendEvent) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("fr.garrarix.background.IWeenBackground");
                    _data.writeInt(sendEvent ? 1 : 0);
                    // Flags 0 make this a blocking call that waits for the reply Parcel. A false
                    // result is diverted to the default implementation when one is set; otherwise
                    // execution falls through to readException.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    if (!_status) {
                        if (fr.garrarix.background.IWeenBackground.Stub.getDefaultImpl() != null) {
                            fr.garrarix.background.IWeenBackground.Stub.getDefaultImpl().start(sendEvent);
                            return;
                        }
                    }
                    // Rethrows on this side any exception the remote onTransact recorded in the
                    // reply; a plain reply with no exception returns normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void restart() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("fr.garrarix.background.IWeenBackground");
                    boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                    if (!_status) {
                        if (fr.garrarix.background.IWeenBackground.Stub.getDefaultImpl() != null) {
                            fr.garrarix.background.IWeenBackground.Stub.getDefaultImpl().restart();
                            return;
                        }
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void stop() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("fr.garrarix.background.IWeenBackground");
                    boolean _status = this.mRemote.transact(3, _data, _reply, 0);
                    if (!_status) {
                        if (fr.garrarix.background.IWeenBackground.Stub.getDefaultImpl() != null) {
                            fr.garrarix.background.IWeenBackground.Stub.getDefaultImpl().stop();
                            return;
                        }
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The id is written before the password, matching the readLong then readString order
             * in onTransact; swapping either side would misread the data.
             */
            public void setSmartphoneCredentials(long smartphoneId, String smartphonePassword) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("fr.garrarix.background.IWeenBackground");
                    _data.writeLong(smartphoneId);
                    _data.writeString(smartphonePassword);
                    boolean _status = this.mRemote.transact(4, _data, _reply, 0);
                    if (!_status) {
                        if (fr.garrarix.background.IWeenBackground.Stub.getDefaultImpl() != null) {
                            fr.garrarix.background.IWeenBackground.Stub.getDefaultImpl().setSmartphoneCredentials(smartphoneId, smartphonePassword);
                            return;
                        }
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setSmartphoneNotificationToken(String notificationToken) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("fr.garrarix.background.IWeenBackground");
                    _data.writeString(notificationToken);
                    boolean _status = this.mRemote.transact(5, _data, _reply, 0);
                    if (!_status) {
                        if (fr.garrarix.background.IWeenBackground.Stub.getDefaultImpl() != null) {
                            fr.garrarix.background.IWeenBackground.Stub.getDefaultImpl().setSmartphoneNotificationToken(notificationToken);
                            return;
                        }
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, "fr.garrarix.background.IWeenBackground");
        }

        /**
         * Returns null for a null binder. When the binder lives in this process and carries this
         * descriptor, the Stub itself is returned and calls skip Parcels entirely; otherwise a new
         * Proxy wraps the binder.
         */
        public static fr.garrarix.background.IWeenBackground asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("fr.garrarix.background.IWeenBackground");
            if (iin == null || !(iin instanceof fr.garrarix.background.IWeenBackground)) {
                return new Proxy(obj);
            }
            return (fr.garrarix.background.IWeenBackground) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each command case first checks the interface token, then calls the implementation, then
         * writes an empty exception header that Proxy's readException consumes. Unknown codes go
         * to Binder's handler, and its false result is what triggers Proxy's
         * default-implementation fallback.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("fr.garrarix.background.IWeenBackground");
                    start(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("fr.garrarix.background.IWeenBackground");
                    restart();
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("fr.garrarix.background.IWeenBackground");
                    stop();
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("fr.garrarix.background.IWeenBackground");
                    setSmartphoneCredentials(data.readLong(), data.readString());
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("fr.garrarix.background.IWeenBackground");
                    setSmartphoneNotificationToken(data.readString());
                    reply.writeNoException();
                    return true;
                // Answers a descriptor query by writing only the descriptor, with no interface
                // check, so a caller can learn which interface this binder serves.
                case 1598968902:
                    reply.writeString("fr.garrarix.background.IWeenBackground");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * The first non-null implementation wins and returns true, and a null argument returns
         * false with nothing stored. A second call after a successful one throws, even with the
         * same object.
         */
        public static boolean setDefaultImpl(fr.garrarix.background.IWeenBackground impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        public static fr.garrarix.background.IWeenBackground getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Every method does nothing, and asBinder returns null, so an instance can serve as a local
     * fallback but cannot be sent over Binder.
     */
    public static class Default implements fr.garrarix.background.IWeenBackground {
        public void start(boolean sendEvent) throws RemoteException {
        }

        public void restart() throws RemoteException {
        }

        public void stop() throws RemoteException {
        }

        public void setSmartphoneCredentials(long smartphoneId, String smartphonePassword) throws RemoteException {
        }

        public void setSmartphoneNotificationToken(String notificationToken) throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Implemented by a Stub subclass on the service side and by Proxy on the client side; each may
     * throw RemoteException when the remote process fails.
     */
    void restart() throws RemoteException;

    void setSmartphoneCredentials(long smartphoneId, String smartphonePassword) throws RemoteException;

    void setSmartphoneNotificationToken(String notificationToken) throws RemoteException;

    void start(boolean sendEvent) throws RemoteException;

    void stop() throws RemoteException;
}
