package app.host.api;

/**
 * Interface for managing business identity matching and resetting.
 *
 * <p>This interface defines methods for matching various IDs and resetting the identity state.
 */
public interface BusinessIdentity {

    /**
     * Key used for identifying the item ID.
     */
    String ITEM_ID_KEY = "itemId";

    /**
     * Key used for identifying the business ID.
     */
    String BUSINESS_ID_KEY = "businessId";

    /**
     * Interface constant inlined into callers at compile time, so a new value reaches only code
     * rebuilt against it. It sits among the key strings but is a number, not a key.
     */
    int DEFAULT_PAGE_SIZE = 2000;

    /**
     * Key used for identifying the master ID.
     */
    String MASTER_ID_KEY = "masterId";

    /**
     * Resets the identity to its initial state.
     */
    void reset();

    /**
     * Matches the provided business ID, item ID, and master ID.
     *
     * @param businessId The business ID to match.
     * @param itemId The item ID to match.
     * @param masterId The master ID to match.
     * @return true if the provided IDs match, false otherwise.
     */
    boolean matchIds(String businessId, String itemId, String masterId);
}
