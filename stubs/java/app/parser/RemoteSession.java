// Stands for a Play services remote (Binder) session a Tasks continuation writes to.
package app.parser;

import android.os.RemoteException;

public class RemoteSession {
    public boolean enabled;
    public Remote remote;

    public interface Remote {
        void setPayload(byte[] payload) throws RemoteException;

        void setOffset(int offset) throws RemoteException;

        void setCode(int code) throws RemoteException;

        void commit() throws RemoteException;

        void release() throws RemoteException;
    }
}
