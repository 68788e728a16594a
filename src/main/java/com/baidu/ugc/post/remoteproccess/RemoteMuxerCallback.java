package com.baidu.ugc.post.remoteproccess;

import android.os.RemoteException;

/**
 * What the muxer service reports back to the screen bound to it.
 */
public interface RemoteMuxerCallback {
    void onProgress(int progress) throws RemoteException;

    void onMuxerSuccess(String videoPath) throws RemoteException;

    void onMuxerFinish(String videoPath) throws RemoteException;

    void onMuxerStart() throws RemoteException;

    void onMuxerAbort() throws RemoteException;
}
