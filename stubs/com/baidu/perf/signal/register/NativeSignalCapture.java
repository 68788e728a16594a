// Stand-in for the maker's native signal capture of its performance SDK (not served; its native
// library is for devices): it keeps the registered signals and listeners, and no native signal
// reaches them on this JVM.
package com.baidu.perf.signal.register;

import app.perf.signal.AnrListener;
import app.perf.signal.ExceptionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NativeSignalCapture {
    public static final Object sANRMutex = new Object();
    public static final Object sExceptionMutex = new Object();

    private static final List<AnrListener> ANR_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<ExceptionListener> EXCEPTION_LISTENERS = new CopyOnWriteArrayList<>();
    private static int anrSignal;
    private static int exceptionSignal;

    public static void registerANR(int signal) {
        anrSignal = signal;
    }

    /**
     * The native handler's call when a signal arrives (on a device): the ANR listeners hear it
     * when it is the registered one. No native code calls it on this JVM.
     */
    public static void onANR(int signal) {
        if (signal != 0 && signal == anrSignal) {
            for (AnrListener listener : ANR_LISTENERS) {
                listener.onAnr(signal);
            }
        }
    }

    public static void unRegisterANR() {
        anrSignal = 0;
    }

    public static void addANRListener(AnrListener listener) {
        ANR_LISTENERS.add(listener);
    }

    public static void removeANRListener(AnrListener listener) {
        ANR_LISTENERS.remove(listener);
    }

    public static void clearANRListener() {
        ANR_LISTENERS.clear();
    }

    public static void registerException(int signal) {
        exceptionSignal = signal;
    }

    public static void unRegisterException() {
        exceptionSignal = 0;
    }

    public static void addExceptionListener(ExceptionListener listener) {
        EXCEPTION_LISTENERS.add(listener);
    }

    public static void removeExceptionListener(ExceptionListener listener) {
        EXCEPTION_LISTENERS.remove(listener);
    }

    public static void clearExceptionListener() {
        EXCEPTION_LISTENERS.clear();
    }
}
