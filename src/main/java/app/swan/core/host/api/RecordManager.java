package app.swan.core.host.api;

/**
 * A record manager of the mini-app host: records taken beside an api error report (such as a
 * picture of the page), found again by the key the report carries.
 */
public interface RecordManager {

    /**
     * @return whether a record is taken when this api fails
     */
    boolean accepts(String apiName);

    /**
     * @return a new key for one record
     */
    String generateKey();

    /**
     * Takes a record of the given kind ("pic") under the key.
     */
    void record(String kind, String key);
}
