package com.baidu.ugc.post.remoteproccess;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The muxer service's control, handed out by RemoteMuxerVideoService.onBind: start or stop joining
 * a draft, and where to report.
 */
public interface RemoteMuxerControl extends IInterface {
    void startMuxer(String draftPath) throws RemoteException;

    void setCallback(RemoteMuxerCallback callback) throws RemoteException;

    void interruptMuxer() throws RemoteException;

    /** The service's side: a binder that answers in the service's own process. */
    abstract class Stub extends Binder implements RemoteMuxerControl {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
