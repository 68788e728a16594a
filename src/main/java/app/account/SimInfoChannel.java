package app.account;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.base.process.ipc.delegate.bridge.SwanBaseBridge;
import privateaccount.GetSimPhoneTokenApi;

/**
 * The main-process side of getSimPhoneToken for a mini-app that runs in another process: asks the
 * carrier for the SIM's token under the call's scene and answers with it under "delegation_result"
 * (an empty answer when none came within the time limit).
 */
public class SimInfoChannel extends SwanBaseBridge {

    @Override
    public Bundle execCall(@NonNull Bundle bundle) {
        CountDownLatch answered = new CountDownLatch(1);
        GetSimPhoneTokenApi.requestSimInfoDirect(bundle.getString(GetSimPhoneTokenApi.KEY_SCENE), simInfo -> {
            if (simInfo != null && !simInfo.isEmpty()) {
                result.putBundle("delegation_result", simInfo);
            }
            answered.countDown();
        });
        try {
            answered.await(GetSimPhoneTokenApi.TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }
}
