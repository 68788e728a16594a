/*
 * Holds a process-wide DorrarioManager that is created lazily, keeps one host config and sends
 * requests. Loading the class first registers a DorrarioLibraryLoader with BdtlsController, so the
 * loader is in place before any instance exists. initConfig and setConfig each leave an existing
 * config untouched, so the first usable value to arrive stays. Both send methods wrap the caller's
 * callback in a DelegatingResponseCallback and run it through a fresh CommonRequest. setSecretKey
 * hands the key bytes to BdtlsController.
 */
package app.session;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.dorrario.callback.DelegatingResponseCallback;
import dorrario.request2.CommonRequest;
import app.proto.messages.RequestConfig;
import net.sydalor.ResponseCallback;
import net.sydalor.ResultHandler;

import com.baidu.swan.bdtls.BdtlsController;

public class DorrarioManager {
    public volatile HostConfig config;
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
     * object.
     */
    public static volatile DorrarioManager INSTANCE = null;

    public static final boolean DEBUG = false;
    public static final String TAG = "DorrarioManager";

    static {
        BdtlsController.a(new DorrarioLibraryLoader());
    }

    public DorrarioManager() {
        //no impl
    }

    public static DorrarioManager getInstance() {
        if (INSTANCE == null) {
            synchronized (DorrarioManager.class) {
                // Checked again under the lock so that two threads which both saw null do not each
                // create an instance.
                if (INSTANCE == null) {
                    INSTANCE = new DorrarioManager();
                }
            }
        }
        return INSTANCE;
    }


    public void initConfig(String dorrarioHostConfigJSON) {
        synchronized (this) {
            if (config != null) {
                return;
            }
            if (TextUtils
                    .isEmpty(dorrarioHostConfigJSON)) {
                // Null or empty JSON leaves config null, so a later call may still set it.
                return;
            }
            config = HostConfig.parse(dorrarioHostConfigJSON);
        }

    }

    public boolean hasConfig() {
        synchronized (this) {
            return config != null;
        }
    }

    public void setConfig(HostConfig config) {
        synchronized (this) {
            if (this.config != null) {
                return;
            }
            if (config == null) {
                return;
            }
            this.config = config;
        }
    }

    public HostConfig getConfig() {
        synchronized (this) {
            return this.config;
        }
    }

    public <T> void sendWithCallback(@NonNull RequestConfig config,
            ResponseCallback<T> callback) {
        DelegatingResponseCallback<T> delegatingResponseCallback = new DelegatingResponseCallback<>(
                callback,
                null);
        // The callback path runs with recovering off; sendWithListener below wraps a ResultHandler
        // instead and turns recovering on.
        delegatingResponseCallback.setRecovering(false);
        new CommonRequest<T>().execute(config, delegatingResponseCallback);
    }

    public <T> void sendWithListener(@NonNull RequestConfig config, ResultHandler<T> callback) {
        DelegatingResponseCallback<T> delegatingResponseCallback = new DelegatingResponseCallback<>(
                null,
                callback);
        delegatingResponseCallback.setRecovering(true);
        new CommonRequest<T>().execute(config, delegatingResponseCallback);
    }


    /**
     * Any Throwable from handleConfsk is rethrown as an IllegalStateException, so callers see the failure.
     */
    public void setSecretKey(byte[] secretKey) {
        try {
            BdtlsController.handleConfsk(secretKey);
        } catch (Throwable throwable) {
            throw new IllegalStateException("Failed to set secret key", throwable);
        }
    }
}
