/*
 * Defines a Binder contract of 25 calls, most taking ints, bytes, floats, booleans, strings or a
 * byte array and returning nothing, and a few returning an int, float or string, and supplies both
 * ends of the channel. A caller turns an IBinder into an IRsServer with Stub.asInterface, which
 * returns the service object itself when it is in the same process and otherwise wraps the binder
 * in a Proxy. Each Proxy method writes the interface token and its arguments into a Parcel, sends
 * them under a fixed transaction code, then reads the status and any result from the reply. On the
 * receiving side, Stub.onTransact checks the token, reads the arguments in the same order, calls
 * the method a concrete subclass provides, and writes the status and result back. Default does
 * nothing, and one IRsServer registered with setDefaultImpl serves proxies whose transaction the
 * binder reports as not handled.
 */
package com.rs.core.mcu;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method declares RemoteException because a call may cross a process boundary. Declaration
 * order here does not fix the wire codes; those come from the numbers used in Stub and Proxy.
 */
public interface IRsServer
extends IInterface {
    /**
     * Sent as transaction 1 with the volume as a single int. On the receiving side it is the one
     * case handled after the switch rather than inside it.
     */
    public void ReqSetVolume(int volume) throws RemoteException;

    /**
     * Transaction 2 sends value as an int, then enabled as 1 or 0. For example, ReqMix(5, true)
     * puts the ints 5 and 1 after the token.
     */
    public void ReqMix(int value, boolean enabled) throws RemoteException;

    /**
     * Transaction 3 sends the three bytes in argument order. Each is a Java byte, so a caller
     * holding an int from 128 to 255 must cast it, and it arrives as a negative byte.
     */
    public void SetKeyCMD(byte key, byte param1, byte param2) throws RemoteException;

    /**
     * Transaction 4 sends source, then param, as two bytes.
     */
    public void ReqSwitchSource(byte source, byte param) throws RemoteException;

    /**
     * Transaction 5 sends the flag as an int. The receiver treats any nonzero int as true.
     */
    public void ReqPRadar(boolean enabled) throws RemoteException;

    /**
     * Transaction 6 carries only the interface token, with no arguments and no result.
     */
    public void ReqCurSource() throws RemoteException;

    /**
     * Transaction 7 sends three single bytes followed by the array with its length. A null payload
     * is written as null and arrives as null, not as an empty array.
     */
    public void sendbytes(byte cmd, byte param1, byte param2, byte[] payload) throws RemoteException;

    /**
     * Transaction 8 sends x, then y, as two floats with no range check on either end.
     */
    public void screanTouch(float x, float y) throws RemoteException;

    /**
     * Transaction 9 takes one int and returns one int. Default returns 0, which a caller cannot
     * tell apart from a real zero.
     */
    public int getDataForType(int type) throws RemoteException;

    /**
     * Transaction 10 takes no arguments and returns one float. Default returns 0.0f.
     */
    public float getCurrentMcuVolume() throws RemoteException;

    /**
     * Transaction 11 sends the string as is. A null source crosses the Parcel as null and reaches
     * the implementation as null.
     */
    public void switchSource(String source) throws RemoteException;

    /**
     * Transaction 12 takes one string and returns one string. Either may be null, and Default
     * returns null for every key.
     */
    public String getSystemInfo(String key) throws RemoteException;

    /**
     * Transaction 13 sends the flag as an int of 1 or 0.
     */
    public void setMixVoice(boolean enabled) throws RemoteException;

    /**
     * Transaction 14 sends the flag as an int of 1 or 0.
     */
    public void setHomeKeyEnable(boolean enabled) throws RemoteException;

    /**
     * Transaction 15 sends the flag as an int of 1 or 0.
     */
    public void setMixEnable(boolean enabled) throws RemoteException;

    /**
     * Transaction 16 sends the volume as a single int, passed through without any range check.
     */
    public void setMixVolume(int volume) throws RemoteException;

    /**
     * Transaction 17 returns one string, which may be null. Default returns null.
     */
    public String getCurrentPackage() throws RemoteException;

    /**
     * Transaction 18 sends the flag as an int of 1 or 0.
     */
    public void setBwmRelaysOpen(boolean open) throws RemoteException;

    /**
     * Transaction 19 sends first, then second, as two ints. The receiver reads them in that same
     * order, so swapping the writes would swap the arguments.
     */
    public void setBwmRelaysOpen2(boolean first, boolean second) throws RemoteException;

    /**
     * Transaction 20 sends the flag as an int of 1 or 0.
     */
    public void setBwmRelaysNaviOpen(boolean open) throws RemoteException;

    /**
     * Transaction 21 sends first, then second, as two ints, read back in the same order.
     */
    public void setBwmRelaysNaviOpen2(boolean first, boolean second) throws RemoteException;

    /**
     * Transaction 22 sends the flag as an int of 1 or 0.
     */
    public void setControlDisplaysOpen(boolean open) throws RemoteException;

    /**
     * Transaction 23 sends device, then power, as two bytes.
     */
    public void SetDevicePower(byte device, byte power) throws RemoteException;

    /**
     * Transaction 24 sends the flag as an int of 1 or 0.
     */
    public void setHost(boolean host) throws RemoteException;

    /**
     * Transaction 25 returns one string, which may be null. Default returns null.
     */
    public String getPhoeState() throws RemoteException;

    /**
     * An implementation in which every command is empty and every query returns 0, 0.0f or null. A
     * subclass can override only the calls it cares about, and an instance can be handed to
     * Stub.setDefaultImpl as the fallback for proxies.
     */
    public static class Default
    implements IRsServer {
        @Override
        public void ReqSetVolume(int volume) throws RemoteException {
        }

        @Override
        public void ReqMix(int value, boolean enabled) throws RemoteException {
        }

        @Override
        public void SetKeyCMD(byte key, byte param1, byte param2) throws RemoteException {
        }

        @Override
        public void ReqSwitchSource(byte source, byte param) throws RemoteException {
        }

        @Override
        public void ReqPRadar(boolean enabled) throws RemoteException {
        }

        @Override
        public void ReqCurSource() throws RemoteException {
        }

        @Override
        public void sendbytes(byte cmd, byte param1, byte param2, byte[] payload) throws RemoteException {
        }

        @Override
        public void screanTouch(float x, float y) throws RemoteException {
        }

        @Override
        public int getDataForType(int type) throws RemoteException {
            // Zero stands in for every type, because this class holds no state.
            return 0;
        }

        @Override
        public float getCurrentMcuVolume() throws RemoteException {
            return 0.0f;
        }

        @Override
        public void switchSource(String source) throws RemoteException {
        }

        @Override
        public String getSystemInfo(String key) throws RemoteException {
            // Null rather than an empty string, so a caller going through Default must check for
            // null.
            return null;
        }

        @Override
        public void setMixVoice(boolean enabled) throws RemoteException {
        }

        @Override
        public void setHomeKeyEnable(boolean enabled) throws RemoteException {
        }

        @Override
        public void setMixEnable(boolean enabled) throws RemoteException {
        }

        @Override
        public void setMixVolume(int volume) throws RemoteException {
        }

        @Override
        public String getCurrentPackage() throws RemoteException {
            return null;
        }

        @Override
        public void setBwmRelaysOpen(boolean open) throws RemoteException {
        }

        @Override
        public void setBwmRelaysOpen2(boolean first, boolean second) throws RemoteException {
        }

        @Override
        public void setBwmRelaysNaviOpen(boolean open) throws RemoteException {
        }

        @Override
        public void setBwmRelaysNaviOpen2(boolean first, boolean second) throws RemoteException {
        }

        @Override
        public void setControlDisplaysOpen(boolean open) throws RemoteException {
        }

        @Override
        public void SetDevicePower(byte device, byte power) throws RemoteException {
        }

        @Override
        public void setHost(boolean host) throws RemoteException {
        }

        @Override
        public String getPhoeState() throws RemoteException {
            return null;
        }

        /**
         * With no binder behind it, an instance cannot be sent to another process or turned back
         * into a proxy through asInterface.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * The receiving end of the channel. A concrete service extends this class and supplies the 25
     * methods. Incoming calls from other processes reach onTransact on the platform's binder
     * threads, so those methods can run concurrently with each other.
     */
    public static abstract class Stub
    extends Binder
    implements IRsServer {
        /**
         * The token each Proxy writes first and each onTransact case checks. The same literal is
         * repeated throughout the class, so a rename must change every occurrence together.
         */
        private static final String DESCRIPTOR = "com.rs.core.mcu.IRsServer";
        /**
         * One code per method, from 1 to 25. onTransact and the Proxy methods use the same numbers
         * as literals, so renumbering must change both sides at once. A client and a service built
         * with different numbering would dispatch calls to the wrong method.
         */
        static final int TRANSACTION_ReqSetVolume = 1;
        static final int TRANSACTION_ReqMix = 2;
        static final int TRANSACTION_SetKeyCMD = 3;
        static final int TRANSACTION_ReqSwitchSource = 4;
        static final int TRANSACTION_ReqPRadar = 5;
        static final int TRANSACTION_ReqCurSource = 6;
        static final int TRANSACTION_sendbytes = 7;
        static final int TRANSACTION_screanTouch = 8;
        static final int TRANSACTION_getDataForType = 9;
        static final int TRANSACTION_getCurrentMcuVolume = 10;
        static final int TRANSACTION_switchSource = 11;
        static final int TRANSACTION_getSystemInfo = 12;
        static final int TRANSACTION_setMixVoice = 13;
        static final int TRANSACTION_setHomeKeyEnable = 14;
        static final int TRANSACTION_setMixEnable = 15;
        static final int TRANSACTION_setMixVolume = 16;
        static final int TRANSACTION_getCurrentPackage = 17;
        static final int TRANSACTION_setBwmRelaysOpen = 18;
        static final int TRANSACTION_setBwmRelaysOpen2 = 19;
        static final int TRANSACTION_setBwmRelaysNaviOpen = 20;
        static final int TRANSACTION_setBwmRelaysNaviOpen2 = 21;
        static final int TRANSACTION_setControlDisplaysOpen = 22;
        static final int TRANSACTION_SetDevicePower = 23;
        static final int TRANSACTION_setHost = 24;
        static final int TRANSACTION_getPhoeState = 25;

        /**
         * Registering this object under the descriptor makes queryLocalInterface on this binder
         * return the object itself. That is what lets asInterface skip the Proxy within one
         * process.
         */
        public Stub() {
            this.attachInterface(this, "com.rs.core.mcu.IRsServer");
        }

        /**
         * Returns null for a null binder, the local object when the binder belongs to this
         * process, and otherwise a new Proxy. Proxies are not cached, so two calls on the same
         * remote binder give two distinct wrappers sharing one IBinder.
         */
        public static IRsServer asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // The lookup only finds an object attached under exactly this descriptor. A binder
            // from another process yields null here.
            IInterface iInterface = iBinder.queryLocalInterface("com.rs.core.mcu.IRsServer");
            // The instanceof check keeps an object attached under the same descriptor but of
            // another type from being cast. Such an object falls through to the Proxy path.
            if (iInterface != null && iInterface instanceof IRsServer) {
                return (IRsServer)iInterface;
            }
            // From here on, every call on the returned object is marshalled and sent through
            // iBinder.
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder, so handing out this instance hands out the binder
            // that remote callers reach.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                default: {
                    // Codes this switch does not list go to Binder's own handling. That handling
                    // returns false for codes it does not recognize, which the Proxy sees as an
                    // unhandled transaction.
                    return super.onTransact(code, data, reply, flags);
                }
                // Interface descriptor query
                case 1598968902: {
                    // This reply carries only the descriptor, with no status header, unlike every
                    // other case.
                    reply.writeString("com.rs.core.mcu.IRsServer");
                    return true;
                }
                case 25: {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from this descriptor, so no arguments are read for a mismatched call.
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    String phoneState = this.getPhoeState();
                    // The status goes before the result because the Proxy calls readException
                    // before reading the value. If the implementation throws first, this line is
                    // skipped and the exception leaves onTransact instead.
                    reply.writeNoException();
                    reply.writeString(phoneState);
                    return true;
                }
                case 24: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    // Any nonzero int counts as true, so a sender writing 2 still yields true. The
                    // Proxy always writes 1 or 0.
                    boolean host = data.readInt() != 0;
                    this.setHost(host);
                    reply.writeNoException();
                    return true;
                }
                case 23: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    // device is read before power, matching the order SetDevicePower writes them
                    // in the Proxy.
                    byte device = data.readByte();
                    byte power = data.readByte();
                    this.SetDevicePower(device, power);
                    reply.writeNoException();
                    return true;
                }
                case 22: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    boolean open = data.readInt() != 0;
                    this.setControlDisplaysOpen(open);
                    reply.writeNoException();
                    return true;
                }
                case 21: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    // Two ints are read for two flags. For example, the Proxy sending 1 and 0
                    // gives first true and second false.
                    boolean first = data.readInt() != 0;
                    boolean second = data.readInt() != 0;
                    this.setBwmRelaysNaviOpen2(first, second);
                    reply.writeNoException();
                    return true;
                }
                case 20: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    boolean open = data.readInt() != 0;
                    this.setBwmRelaysNaviOpen(open);
                    reply.writeNoException();
                    return true;
                }
                case 19: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    boolean first = data.readInt() != 0;
                    boolean second = data.readInt() != 0;
                    this.setBwmRelaysOpen2(first, second);
                    reply.writeNoException();
                    return true;
                }
                case 18: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    boolean open = data.readInt() != 0;
                    this.setBwmRelaysOpen(open);
                    reply.writeNoException();
                    return true;
                }
                case 17: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    String currentPackage = this.getCurrentPackage();
                    reply.writeNoException();
                    reply.writeString(currentPackage);
                    return true;
                }
                case 16: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    // The int is read and passed straight into the call without any range check.
                    this.setMixVolume(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case 15: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    boolean enabled = data.readInt() != 0;
                    this.setMixEnable(enabled);
                    reply.writeNoException();
                    return true;
                }
                case 14: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    boolean enabled = data.readInt() != 0;
                    this.setHomeKeyEnable(enabled);
                    reply.writeNoException();
                    return true;
                }
                case 13: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    boolean enabled = data.readInt() != 0;
                    this.setMixVoice(enabled);
                    reply.writeNoException();
                    return true;
                }
                case 12: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    // The key may be null if the sender wrote a null string. Both the key and the
                    // returned string pass through unchanged.
                    String systemInfo = this.getSystemInfo(data.readString());
                    reply.writeNoException();
                    reply.writeString(systemInfo);
                    return true;
                }
                case 11: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    this.switchSource(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case 10: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    float volume = this.getCurrentMcuVolume();
                    reply.writeNoException();
                    // The float follows the status written above, in the order the Proxy reads
                    // them.
                    reply.writeFloat(volume);
                    return true;
                }
                case 9: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    // The argument is read before the call, and the result is written only after
                    // the status.
                    int dataForType = this.getDataForType(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(dataForType);
                    return true;
                }
                case 8: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    // x is read before y. This mirrors the Proxy writing x first, so swapping
                    // these reads would swap the coordinates.
                    float x = data.readFloat();
                    float y = data.readFloat();
                    this.screanTouch(x, y);
                    reply.writeNoException();
                    return true;
                }
                case 7: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    byte cmd = data.readByte();
                    byte param1 = data.readByte();
                    byte param2 = data.readByte();
                    // createByteArray allocates a new array from the length-prefixed data, or
                    // returns null when the sender wrote null. The three single bytes must be read
                    // before it.
                    byte[] payload = data.createByteArray();
                    this.sendbytes(cmd, param1, param2, payload);
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    this.ReqCurSource();
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    boolean enabled = data.readInt() != 0;
                    this.ReqPRadar(enabled);
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    byte source = data.readByte();
                    byte param = data.readByte();
                    this.ReqSwitchSource(source, param);
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    // key, then param1, then param2, in the order the Proxy writes them.
                    byte key = data.readByte();
                    byte param1 = data.readByte();
                    byte param2 = data.readByte();
                    this.SetKeyCMD(key, param1, param2);
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.rs.core.mcu.IRsServer");
                    // The int value comes before the flag, as the Proxy writes them.
                    int value = data.readInt();
                    boolean enabled = data.readInt() != 0;
                    this.ReqMix(value, enabled);
                    reply.writeNoException();
                    return true;
                }
                // Every other case returns from inside the switch, so only code 1 leaves it and
                // reaches the ReqSetVolume handling below.
                case 1: 
            }
            // The same token check, argument read and status write as the other cases, applied to
            // transaction 1.
            data.enforceInterface("com.rs.core.mcu.IRsServer");
            this.ReqSetVolume(data.readInt());
            reply.writeNoException();
            return true;
        }

        /**
         * Only the first non-null implementation is accepted. Later calls, and any call with null,
         * return false and leave the stored one in place. No method here clears it.
         */
        public static boolean setDefaultImpl(IRsServer impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns null until setDefaultImpl succeeds. Every Proxy checks this on each call.
         */
        public static IRsServer getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The client-side IRsServer for a binder in another process. Every method obtains two
         * Parcels, writes the token and its arguments, sends them under a fixed code, and reads
         * the reply or falls back to the default implementation. It then recycles both Parcels.
         */
        private static class Proxy
        implements IRsServer {
            /**
             * Static, so one fallback is shared by every Proxy in the process. It is set only
             * through Stub.setDefaultImpl.
             */
            public static IRsServer sDefaultImpl;
            /**
             * The binder that every transaction goes through. asBinder hands it back, so passing a
             * Proxy on to another call passes the original remote binder.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public float getCurrentMcuVolume() throws RemoteException {
                // Both Parcels come from the platform pool and are returned in the finally block.
                // Neither may be used after this method returns.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Flags of 0 make the transaction synchronous, so the calling thread blocks until
                // the service's onTransact finishes, even for methods that return nothing.
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    // Fall back to the default implementation only when the call was not handled
                    boolean readReply = this.mRemote.transact(10, data, reply, 0) || Stub.getDefaultImpl() == null;
                    // When transact returns false and no default is registered, the reply is still
                    // read as if the call had been handled.
                    if (readReply) {
                        // readException consumes the status written by writeNoException. If the
                        // service reported an exception, it is rethrown here before any result is
                        // read.
                        reply.readException();
                        float volume = reply.readFloat();
                        return volume;
                    }
                    // The default implementation gets the same arguments the remote call would
                    // have had, and its result is returned directly.
                    float volume = Stub.getDefaultImpl().getCurrentMcuVolume();
                    return volume;
                }
                finally {
                    // Runs whether the call returns or throws. Any result has already been copied
                    // into a local variable, so recycling does not affect the returned value.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Returns the same descriptor string the Stub checks. It is not part of IRsServer, so
             * it is only reachable through a reference typed as Proxy.
             */
            public String getInterfaceDescriptor() {
                return "com.rs.core.mcu.IRsServer";
            }

            @Override
            public String getCurrentPackage() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    boolean readReply = this.mRemote.transact(17, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        // The string may be null when the service returned null.
                        String currentPackage = reply.readString();
                        return currentPackage;
                    }
                    String currentPackage = Stub.getDefaultImpl().getCurrentPackage();
                    return currentPackage;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getDataForType(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    // The argument is written after the token, because enforceInterface on the
                    // other side consumes the token first.
                    data.writeInt(type);
                    boolean readReply = this.mRemote.transact(9, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        // The int is read only after readException, matching the service writing
                        // the status before the result.
                        int result = reply.readInt();
                        return result;
                    }
                    int result = Stub.getDefaultImpl().getDataForType(type);
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getPhoeState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    boolean readReply = this.mRemote.transact(25, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        String phoneState = reply.readString();
                        return phoneState;
                    }
                    String phoneState = Stub.getDefaultImpl().getPhoeState();
                    return phoneState;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getSystemInfo(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    // A null key is written as a null string and reaches the service as null.
                    data.writeString(key);
                    boolean readReply = this.mRemote.transact(12, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        String info = reply.readString();
                        return info;
                    }
                    String info = Stub.getDefaultImpl().getSystemInfo(key);
                    return info;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void ReqCurSource() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    boolean readReply = this.mRemote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().ReqCurSource();
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void ReqMix(int value, boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    data.writeInt(value);
                    // The boolean is encoded as an int. ReqMix(5, false) writes 5 and then 0,
                    // which the service reads back as value 5 and enabled false.
                    data.writeInt(enabled ? 1 : 0);
                    boolean readReply = this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().ReqMix(value, enabled);
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void ReqPRadar(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    // true becomes 1 and false becomes 0. Any nonzero value would also read back
                    // as true.
                    data.writeInt(enabled ? 1 : 0);
                    boolean readReply = this.mRemote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().ReqPRadar(enabled);
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void ReqSetVolume(int volume) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    // The volume is sent unchanged, and no range check is done here or in
                    // onTransact.
                    data.writeInt(volume);
                    boolean readReply = this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().ReqSetVolume(volume);
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void SetDevicePower(byte device, byte power) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    // device goes first and power second, the order the service reads them in.
                    data.writeByte(device);
                    data.writeByte(power);
                    boolean readReply = this.mRemote.transact(23, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().SetDevicePower(device, power);
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void SetKeyCMD(byte key, byte param1, byte param2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    // Three bytes in argument order, matching the three readByte calls in
                    // onTransact for code 3.
                    data.writeByte(key);
                    data.writeByte(param1);
                    data.writeByte(param2);
                    boolean readReply = this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().SetKeyCMD(key, param1, param2);
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void ReqSwitchSource(byte source, byte param) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    // source is written before param, matching the reads in onTransact for code 4.
                    data.writeByte(source);
                    data.writeByte(param);
                    boolean readReply = this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().ReqSwitchSource(source, param);
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void screanTouch(float x, float y) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    // x is written before y, matching the reads in onTransact for code 8.
                    data.writeFloat(x);
                    data.writeFloat(y);
                    boolean readReply = this.mRemote.transact(8, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().screanTouch(x, y);
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sendbytes(byte cmd, byte param1, byte param2, byte[] payload) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    data.writeByte(cmd);
                    data.writeByte(param1);
                    data.writeByte(param2);
                    // The array comes last, after the three single bytes. writeByteArray records
                    // its length, or a null marker when payload is null, so the service can
                    // rebuild it with createByteArray.
                    data.writeByteArray(payload);
                    boolean readReply = this.mRemote.transact(7, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        return;
                    }
                    // The fallback receives the caller's original array reference, not a copy read
                    // back from a Parcel.
                    Stub.getDefaultImpl().sendbytes(cmd, param1, param2, payload);
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setBwmRelaysNaviOpen(boolean open) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    // The flag is sent as an int of 1 or 0 under code 20.
                    data.writeInt(open ? 1 : 0);
                    boolean readReply = this.mRemote.transact(20, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setBwmRelaysNaviOpen(open);
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setBwmRelaysNaviOpen2(boolean first, boolean second) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    // first is written before second, and the service reads them in that order.
                    // setBwmRelaysNaviOpen2(false, true) sends 0 then 1.
                    data.writeInt(first ? 1 : 0);
                    data.writeInt(second ? 1 : 0);
                    boolean readReply = this.mRemote.transact(21, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setBwmRelaysNaviOpen2(first, second);
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setBwmRelaysOpen(boolean open) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    // The flag is sent as an int of 1 or 0 under code 18.
                    data.writeInt(open ? 1 : 0);
                    boolean readReply = this.mRemote.transact(18, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setBwmRelaysOpen(open);
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setBwmRelaysOpen2(boolean first, boolean second) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    // first is written before second, under code 19.
                    data.writeInt(first ? 1 : 0);
                    data.writeInt(second ? 1 : 0);
                    boolean readReply = this.mRemote.transact(19, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setBwmRelaysOpen2(first, second);
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setControlDisplaysOpen(boolean open) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    // The flag is sent as an int of 1 or 0 under code 22.
                    data.writeInt(open ? 1 : 0);
                    boolean readReply = this.mRemote.transact(22, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setControlDisplaysOpen(open);
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setHomeKeyEnable(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    // The flag is sent as an int of 1 or 0 under code 14.
                    data.writeInt(enabled ? 1 : 0);
                    boolean readReply = this.mRemote.transact(14, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setHomeKeyEnable(enabled);
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setHost(boolean host) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    // The flag is sent as an int of 1 or 0 under code 24.
                    data.writeInt(host ? 1 : 0);
                    boolean readReply = this.mRemote.transact(24, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setHost(host);
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setMixEnable(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    // The flag is sent as an int of 1 or 0 under code 15.
                    data.writeInt(enabled ? 1 : 0);
                    boolean readReply = this.mRemote.transact(15, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setMixEnable(enabled);
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setMixVoice(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    // The flag is sent as an int of 1 or 0 under code 13.
                    data.writeInt(enabled ? 1 : 0);
                    boolean readReply = this.mRemote.transact(13, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setMixVoice(enabled);
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setMixVolume(int volume) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    // The volume is sent as a single int under code 16, with no range check.
                    data.writeInt(volume);
                    boolean readReply = this.mRemote.transact(16, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setMixVolume(volume);
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void switchSource(String source) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.rs.core.mcu.IRsServer");
                    // A null source is written as a null string under code 11 and reaches the
                    // service as null.
                    data.writeString(source);
                    boolean readReply = this.mRemote.transact(11, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().switchSource(source);
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

}
