/*
 * Bound service that exposes a shared download manager to clients through a binder. onCreate
 * obtains the manager instance, and the binder methods pass add, resume, pause, remove and lookup
 * calls on to it. onDestroy destroys the manager and clears the field, after which every binder
 * call does nothing and lookups return null.
 */
package com.baidu.swan.game.ad.downloader.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.baidu.swan.game.ad.downloader.model.DownloadInfo;

import app.route.AppContextHolder;
import ad.download.manager.DownloadManager;
import app.game.ad.download.service.DownloadService;

public class AdDownloadService extends Service {

    /**
     * Set in onCreate and cleared in onDestroy; each binder method checks it for null before use.
     */
    public DownloadService downloader;

    public DownloadBinder binder = new DownloadBinder();

    public class DownloadBinder extends Binder {

        /**
         * Starting a task is passed to the manager's resume call; a null info is ignored.
         */
        public void startTask(DownloadInfo downloadInfo) {
            if (downloadInfo != null && downloader != null) {
                downloader.resume(downloadInfo);
            }
        }

        public void pauseTask(DownloadInfo downloadInfo) {
            if (downloadInfo != null && downloader != null) {
                downloader.pause(downloadInfo);
            }
        }

        public void addTask(DownloadInfo downloadInfo) {
            if (downloadInfo != null && downloader != null) {
                downloader.addDownload(downloadInfo);
            }
        }

        public void removeTask(DownloadInfo downloadInfo) {
            if (downloadInfo != null && downloader != null) {
                downloader.removeDownload(downloadInfo);
            }
        }

        /**
         * Unlike the other binder methods, this one passes a null key through to the manager
         * unchecked.
         */
        public DownloadInfo getDownloadInfo(String uniKey) {
            if (downloader != null) {
                return downloader.findDownload(uniKey);
            }

            return null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        downloader = DownloadManager.getInstance(AppContextHolder.getAppContext(),null);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (downloader != null) {
            downloader.destroy();
            downloader = null;
        }
        super.onDestroy();
    }
}
