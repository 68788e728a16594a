package app.host.api;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.Map;

import org.json.JSONObject;

/**
 * Interface for statistics reporting functionality.
 *
 * <p>This interface defines methods to initialize and manage statistics reporting,
 * including functionalities for handling events, parameters, and JSON data.
 */
public interface StatisticsReporter {

    /**
     * Initializes the statistics reporting with the provided application instance.
     *
     * @param app The application context to be used for statistics reporting.
     */
    void initialize(@NonNull Application app);

    /**
     * Discards a specific statistic object.
     *
     * @param object The statistic object to be discarded.
     */
    void discard(@NonNull Object object);

    /**
     * Begins tracking a new flow.
     *
     * @return An object representing the newly started flow.
     */
    Object beginFlow(String flowType);

    /**
     * Checks if reporting is enabled.
     *
     * @return true if enabled, false otherwise.
     */
    boolean isEnabled();

    /**
     * Records a statistic object.
     *
     * @param object The statistic object to record.
     */
    void record(@NonNull Object object);

    /**
     * Records a statistic object with a specified event ID.
     *
     * @param object The statistic object to record.
     * @param eventId The ID of the event associated with the statistic.
     */
    void record(@NonNull Object object, String eventId);

    /**
     * Records a statistic object with a specified event ID and key.
     *
     * @param object The statistic object to record.
     * @param eventId The ID of the event associated with the statistic.
     * @param key The key associated with the statistic.
     */
    void record(@NonNull Object object, String eventId, String key);

    /**
     * Records a statistic object with a specified event ID, key, and value.
     *
     * @param object The statistic object to record.
     * @param eventId The ID of the event associated with the statistic.
     * @param key The key associated with the statistic.
     * @param value The value associated with the statistic.
     */
    void record(@NonNull Object object, String eventId, String key, long value);

    /**
     * Records an event with the specified key and value.
     *
     * @param key The key representing the event.
     * @param value The value associated with the event.
     */
    void recordEvent(String key, String value);

    /**
     * Records parameters associated with a statistic object identified by the specified ID.
     *
     * @param id The statistic object ID.
     * @param params A map of parameters to be recorded.
     */
    void recordParams(String id, Map<String, String> params);

    /**
     * Records JSON data associated with a statistic object identified by the specified ID.
     *
     * @param id The statistic object ID.
     * @param jsonObject The JSON object containing the data.
     */
    void recordJson(String id, JSONObject jsonObject);

    /**
     * Records a JSON object.
     *
     * @param jsonObject The JSON object to record.
     */
    void recordJson(@NonNull JSONObject jsonObject);
}
