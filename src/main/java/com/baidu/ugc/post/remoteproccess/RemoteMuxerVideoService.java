/*
 * Exposes a muxing worker to clients in other processes through a Binder and relays the worker's
 * progress and result events back to a client-supplied callback. On each bind, onBind reads the
 * ar_type extra, builds and initialises a MuxerWorker with this service as its listener, and
 * returns a MuxerBinder. Binder calls start or interrupt the worker, or store the callback. A
 * client should call setCallback before startMuxer, since events raised while the callback is null
 * are dropped. A static instance is published on bind and cleared on destroy.
 */
package com.baidu.ugc.post.remoteproccess;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.baidu.ugc.UgcSdk;
import com.baidu.ugc.api.MuxerApi;
import com.baidu.ugc.ui.helper.DraftFileHolder;

/**
 * 远程进程，用于合成处理
 */
public class RemoteMuxerVideoService extends Service implements MuxerApi.MuxerEventListener {
    public MuxerBinder binder;
    public static final String TAG = "RemoteMuxerVideoService";
    public MuxerWorker worker;
    /**
     * Null until a client calls setCallback through the binder, and every event method checks it
     * before forwarding.
     */
    public RemoteMuxerCallback callback;
    public static final String AR_TYPE ="ar_type";
    /**
     * Set in onBind rather than onCreate, so getInstance returns null before the first bind and
     * again after onDestroy.
     */
    public static RemoteMuxerVideoService sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Only the value 1 selects AR mode; a missing extra defaults to -1 and gives false.
        boolean isArType = intent.getIntExtra(AR_TYPE,-1)==1?true:false;
        // Each onBind creates a new worker, and the binder methods act on whichever worker is
        // current.
        worker = new MuxerWorker();
        worker.setMuxerListener(this);
        worker.init(this,isArType);
        binder = new MuxerBinder();
        sInstance = this;

        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sInstance = null;
    }


    @Override
    public void onProgress(int progress) {
        if(UgcSdk.isDEBUG()) Log.d(TAG, "REMOTE PROCCESS progress"+progress);
        if(callback!=null){
            try {
                // A RemoteException, such as when the client process has died, is printed rather
                // than thrown, so it never propagates back into the worker.
                callback.onProgress(progress);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMuxerSuccess(String videoPath) {
        if(callback!=null){
            try {
                callback.onMuxerSuccess(videoPath);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onMuxerPause() {

    }

    @Override
    public void onMuxerFinish(String videoPath) {
        // The held draft path is cleared only on finish, not on success or abort, and before the
        // client is notified.
        DraftFileHolder.setDraftFilePath(null);
        if(callback!=null){
            try {
                callback.onMuxerFinish(videoPath);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMuxerStart() {
        if(callback!=null){
            try {
                callback.onMuxerStart();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMuxerAbort() {
        if(UgcSdk.isDEBUG()) Log.d(TAG, "REMOTE PROCCESS onMuxerAbord ");
        if(callback!=null){
            try {
                callback.onMuxerAbort();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    public static RemoteMuxerVideoService getInstance() {
        return sInstance;
    }

    /**
     * AIDL stub whose methods run on Binder threads and delegate directly to the worker created in
     * onBind.
     */
    class MuxerBinder extends RemoteMuxerControl.Stub {

        @Override
        public void startMuxer(String draftPath) throws RemoteException {
            // The worker exists here because onBind creates it before returning this binder.
            worker.startMuxer(draftPath);
        }

        @Override
        public void setCallback(RemoteMuxerCallback callback) throws RemoteException {
            RemoteMuxerVideoService.this.callback = callback;
        }

        @Override
        public void interruptMuxer() throws RemoteException {
            worker.interruptProcess();
        }
    }
}
