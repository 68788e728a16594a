package app.host.api;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.api.module.subscription.SubscribeHelper;

import java.util.List;
import java.util.Set;

import app.subscribe.msg.SubscribeCallback;
import app.subscription.listener.SubscribeListener;

/**
 * Interface for managing subscriptions to topics and sets of identifiers.
 *
 * <p>This interface defines the core functionalities needed to subscribe, unsubscribe,
 * and manage subscription statuses.
 */
public interface SubscriptionManager {

    /**
     * Subscribes to a topic without any identifiers.
     *
     * @param topic The topic to subscribe to.
     * @param subscribeListener The subscription listener.
     */
    void subscribe(@NonNull String topic, SubscribeCallback subscribeListener);

    /**
     * Unsubscribes from a topic.
     *
     * @param topic The topic to unsubscribe from.
     * @param unsubscribeListener The unsubscription listener.
     */
    void unsubscribe(String topic, SubscribeListener unsubscribeListener);

    /**
     * Subscribes to a topic with a list of identifiers.
     *
     * @param topic The topic to subscribe to.
     * @param ids List of identifiers to subscribe with.
     * @param additionalInfo Additional information.
     * @param subscribeImmediately Whether to subscribe immediately.
     * @param subscribeListener The subscription listener.
     */
    void subscribeAll(@NonNull String topic, @NonNull List<String> ids, @Nullable String additionalInfo, boolean subscribeImmediately, SubscribeCallback subscribeListener);

    /**
     * Gets the subscription ID.
     *
     * @return The subscription ID.
     */
    String getSubscriptionId();

    /**
     * Subscribes to a set of identifiers under a given topic.
     *
     * @param topic The topic to subscribe to.
     * @param ids Set of identifiers to subscribe with.
     * @param subscribeSetResultListener The subscription result listener.
     */
    @AnyThread
    void subscribeSet(@NonNull String topic, @NonNull Set<String> ids, @NonNull SubscribeHelper.SubscribeResultListener subscribeSetResultListener);
}
