/*
 * Static facade over NativeSignalCapture for capturing ANR and exception signals. Loading the
 * class loads the native library first. Each kind of signal is then registered, observed by
 * listeners and unregistered. Register and unregister calls are serialized on a separate mutex for
 * each kind, while listener add and remove calls take no lock here.
 */
package app.perf.signal;

import com.baidu.android.util.soloader.SoLoader;
import com.baidu.perf.signal.register.NativeSignalCapture;

import app.context.AppContextHolder;

public class SignalRegister {

    // The native library must be loaded before any NativeSignalCapture call.
    static {
        // The load uses whatever context AppContextHolder holds when this class is first
        // initialized.
        SoLoader.load(AppContextHolder.getContext(), "signal-register");
    }

    public SignalRegister() {
    }

    public static void registerAnr(int signal) {
        synchronized (NativeSignalCapture.sANRMutex) {
            NativeSignalCapture.registerANR(signal);
        }
    }

    /**
     * Listeners are cleared first, outside the mutex. The native unregister then runs under the
     * same lock as registerAnr.
     */
    public static void unregisterAnr() {
        NativeSignalCapture.clearANRListener();
        synchronized (NativeSignalCapture.sANRMutex) {
            NativeSignalCapture.unRegisterANR();
        }
    }

    public static void addAnrListener(AnrListener listener) {
        NativeSignalCapture.addANRListener(listener);
    }

    public static void removeAnrListener(AnrListener listener) {
        NativeSignalCapture.removeANRListener(listener);
    }

    public static void registerException(int signal) {
        synchronized (NativeSignalCapture.sExceptionMutex) {
            NativeSignalCapture.registerException(signal);
        }
    }

    /**
     * Follows the same order as unregisterAnr, using the exception mutex.
     */
    public static void unregisterException() {
        NativeSignalCapture.clearExceptionListener();
        synchronized (NativeSignalCapture.sExceptionMutex) {
            NativeSignalCapture.unRegisterException();
        }
    }

    public static void addExceptionListener(ExceptionListener listener) {
        NativeSignalCapture.addExceptionListener(listener);
    }

    public static void removeExceptionListener(ExceptionListener listener) {
        NativeSignalCapture.removeExceptionListener(listener);
    }
}
