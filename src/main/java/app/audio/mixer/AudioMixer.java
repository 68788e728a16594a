/*
 * Fans one shared capture source out to many audio-frame listeners and volume listeners, acting as
 * the capture controller's callback. start lazily obtains the capture singleton and either starts
 * it with this mixer as callback or, if its thread already runs, reports readiness at once.
 * Capture callbacks then forward frames to every AudioListener and volume changes to every
 * VolumeListener, while readiness and stop notices go only to the first listener. Each list has
 * its own fair lock for adds, removals and dispatch. release, or a failed readiness, pauses and
 * releases the source, empties both lists and drops the singleton, so the next getInstance builds
 * a fresh mixer.
 */
package app.audio.mixer;

import com.baidu.mario.audio.AudioParams;

import audio.capture.AudioCaptureCallback;
import audio.capture.AudioCaptureController;
import audio.capture.VolumeListener;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Usage
 *
 * AudioMixer.getInstance().start(params, listener);
 * AudioMixer.getInstance().addEventListener(listener);
 *
 * AudioMixer.getInstance().removeListener(listener);
 * AudioMixer.getInstance().removeEventListener(listener);
 * AudioMixer.getInstance().release();
 */
public class AudioMixer implements AudioCaptureCallback, VolumeListener, AudioController {
    public static final String TAG = "a";

    /**
     * Volatile so the unlocked first check in getInstance sees a fully built mixer; clearInstance
     * sets it back to null.
     */
    public static volatile AudioMixer instance = null;

    /**
     * Created lazily by start and set to null by clearListeners; the element at index 0 is the
     * only one told about readiness and recording state.
     */
    public ArrayList<AudioListener> listeners;
    /**
     * Created lazily by addEventListener; the first entry added to an empty list registers this
     * mixer with the source for volume callbacks.
     */
    public ArrayList<VolumeListener> eventListeners;

    /**
     * Fetched from the AudioCaptureController singleton by start or addEventListener when null;
     * releaseSource sets it back to null.
     */
    public AudioCaptureController source;

    /**
     * Both locks are fair ReentrantLocks made in the constructor, so they exist before any
     * callback can dispatch.
     */
    public Lock listenersLock;
    public Lock eventLock;

    /**
     * Double-checked creation: the synchronized recheck means concurrent first calls still build
     * only one mixer.
     */
    public static AudioMixer getInstance() {
        if (instance == null) {
            synchronized(AudioMixer.class) {
                if (instance == null) {
                    instance = new AudioMixer();
                }
            }
        }

        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }

    /**
     * Pauses before releasing, and the null lets a later start fetch the capture singleton again.
     */
    private void releaseSource() {
        synchronized (this) {
            if (source != null) {
                source.pause();
                source.release();
                source = null;
            }
        }
    }

    @Override
    public void release() {
        releaseSource();
        clearListeners();
    }

    /**
     * Takes each list lock in turn, so a frame or volume dispatch already running finishes before
     * its list is emptied. The last step drops the singleton: existing references keep this
     * object, but getInstance will build a new one.
     */
    private void clearListeners() {
        synchronized (this) {
            listenersLock.lock();
            try {
                if (listeners != null) {
                    listeners.clear();
                }
                listeners = null;
            } finally {
                listenersLock.unlock();
            }

            eventLock.lock();
            try {
                if (eventListeners != null) {
                    eventListeners.clear();
                }
                eventListeners = null;
            } finally {
                eventLock.unlock();
            }

            clearInstance();
        }
    }

    /**
     * Called from the capture side; clears the listeners and the singleton but leaves the source
     * field as it is.
     */
    @Override
    public void onRelease() {
        clearListeners();
    }

    /**
     * A true result resumes the source started by start2; a false result tells the first listener
     * it failed, with null params, and releases everything.
     */
    @Override
    public void onRecordReady(boolean state) {
        if (state) {
            if (source != null) {
                source.resume();
            }
        } else {
            if ((listeners != null) && (listeners.get(0) != null)) {
                listeners.get(0).onReady(false, null);

                release();
            }
        }
    }

    /**
     * The voice flag becomes the first listener's ready result, with the source's current params;
     * false also tears the mixer down.
     */
    @Override
    public void onVoiceDetected(boolean voice) {
        if ((listeners != null) && (listeners.get(0) != null) && (source != null)) {
            listeners.get(0).onReady(voice, source.getParams());
        }

        if (!voice) {
            release();
        }
    }

    /**
     * Every listener gets the same buffer, position and timestamp in the order it was added;
     * holding the lock makes concurrent adds and removals wait until the frame is delivered.
     */
    @Override
    public void onAudioFrame(ByteBuffer buffer, int position, long timestamp) {
        listenersLock.lock();
        try {
            if (listeners != null) {
                for (AudioListener iterator : listeners) {
                    iterator.onData(buffer, position, timestamp);
                }
            }
        } finally {
            listenersLock.unlock();
        }
    }
    @Override
    public void onVolumeChanged(int volume) {
        eventLock.lock();
        try {
            if (eventListeners != null) {
                for (VolumeListener iterator : eventListeners) {
                    iterator.onVolumeChanged(volume);
                }
            }
        } finally {
            eventLock.unlock();
        }
    }

    @Override
    public void onRecordingFinished(boolean status) {
        if ((listeners != null) && (listeners.get(0) != null)) {
            listeners.get(0).onStateChanged(status);
        }
    }

    public AudioMixer() {
        // true makes the lock fair: waiting threads acquire it in arrival order.
        listenersLock = new ReentrantLock(true);
        eventLock = new ReentrantLock(true);
    }

    /**
     * Null params or listener, and a listener already registered, are ignored.
     */
    @Override
    public void start(AudioParams params, AudioListener listener) {
        if ((params == null) || (listener == null)) {
            return;
        }

        if (source == null) {
            source = AudioCaptureController.getInstance();
        }
        if (listeners == null) {
            listeners = new ArrayList<AudioListener>();
        }

        if (listeners.contains(listener)) {
            return;
        }

        // When the capture thread already runs, the new listener is told it is ready with the
        // params in use, and its own params are not applied. Otherwise the list is emptied and the
        // source started with this mixer as callback, so readiness arrives later through
        // onRecordReady or onVoiceDetected.
        if (source.isThreadAlive()) {
            listener.onReady(true, source.getParams());
        } else {
            listeners.clear();
            source.start2(params, this);
        }

        listenersLock.lock();
        try {
            listeners.add(listener);
        } finally {
            listenersLock.unlock();
        }
    }

    /**
     * With several listeners, the given one is removed and told through onStateChanged whether
     * removal happened. When it is the only one, it stays in the list and the source is paused and
     * released instead.
     */
    @Override
    public void removeListener(AudioListener listener) {
        if (listener == null) {
            return;
        }

        if ((listeners != null) && listeners.contains(listener)) {
            if (listeners.size() > 1) {
                boolean isRemoved = false;

                listenersLock.lock();
                try {
                    isRemoved = listeners.remove(listener);
                } finally {
                    listenersLock.unlock();
                }

                listener.onStateChanged(isRemoved);
            } else {
                releaseSource();
            }
        }
    }

    /**
     * Null and duplicate listeners are ignored.
     */
    @Override
    public void addEventListener(VolumeListener listener) {
        if (listener == null) {
            return;
        }

        if (eventListeners == null) {
            eventListeners = new ArrayList<VolumeListener>();
        }

        if (eventListeners.contains(listener)) {
            return;
        }

        if (source == null) {
            source = AudioCaptureController.getInstance();
        }

        eventLock.lock();
        try {
            if (eventListeners.size() == 0) {
                source.setVolumeListener(this);
            }

            eventListeners.add(listener);
        } finally {
            eventLock.unlock();
        }
    }

    /**
     * Only takes the listener out of the list; the mixer stays registered with the source even
     * when the list becomes empty.
     */
    @Override
    public void removeEventListener(VolumeListener listener) {
        if (listener == null) {
            return;
        }

        eventLock.lock();
        try {
            if ((eventListeners != null) && (eventListeners.size() > 0) && eventListeners.contains(listener)) {
                eventListeners.remove(listener);
            }
        } finally {
            eventLock.unlock();
        }
    }

}
