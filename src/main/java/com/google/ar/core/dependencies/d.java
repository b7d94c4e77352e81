/*
 * A local Binder that registers itself under the given descriptor and routes incoming
 * transactions. System codes go to Binder's own handling first; user codes must carry the matching
 * interface token. Any code not already handled reaches a, which returns false unless a subclass
 * overrides it.
 */
package com.google.ar.core.dependencies;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class d extends Binder implements IInterface {
    public d(String descriptor) {
        attachInterface(this, descriptor);
    }

    public boolean a(int code, Parcel data) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the last user call code are system transactions handled by Binder first
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return a(code, data);
    }
}
