package app.swan.core.host.impl;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.host.api.SubscriptionManager;
import app.subscribe.msg.SubscribeCallback;
import app.subscription.listener.SubscribeListener;
import com.baidu.swan.apps.api.module.subscription.SubscribeHelper;
import java.util.List;
import java.util.Set;

/**
 * The host's own SubscriptionManager: this host adds nothing of its own to it, so each call answers plainly.
 */
public class SubscriptionManagerImpl implements SubscriptionManager {
    @Override
    public void subscribe(@NonNull String topic, SubscribeCallback subscribeListener) {
    }

    @Override
    public void unsubscribe(String topic, SubscribeListener unsubscribeListener) {
    }

    @Override
    public void subscribeAll(@NonNull String topic, @NonNull List<String> ids, @Nullable String additionalInfo, boolean subscribeImmediately, SubscribeCallback subscribeListener) {
    }

    @Override
    public String getSubscriptionId() {
        return "";
    }

    @Override
    public void subscribeSet(@NonNull String topic, @NonNull Set<String> ids, @NonNull SubscribeHelper.SubscribeResultListener subscribeSetResultListener) {
    }
}
