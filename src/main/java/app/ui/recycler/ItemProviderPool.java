package app.ui.recycler;

import android.util.ArrayMap;

import com.baidu.kc.network.ItemViewType;

import app.globals.AppGlobals;
import app.log.AppLogger;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

/**.
 * Store {@link ItemProvider}
 */
public class ItemProviderPool {

    /**.
     * Single Model.
     */
    public static final String TYPE_SINGLE_MODEL = "type_single_model";

    /**.
     * Unrecognized.
     */
    public static final String TYPE_UNRECOGNIZED = "type_unrecognized";

    /**.
     * Error display/
     */
    public static final String TYPE_ERROR = "type_error";

    /**.
     * Empty display.
     */
    public static final String TYPE_EMPTY = "type_empty";

    /**.
     * Loading display.
     */
    public static final String TYPE_LOADING = "type_loading";

    /**.
     * The Providers.
     */
    public ArrayMap<String, ItemProvider> providers;

    /**.
     * The Inits.
     */
    public ItemProviderPool() {
        providers = new ArrayMap<>();
        // Every pool starts with this fallback entry; getDefaultProvider depends on it, and
        // register refuses this key outside release builds.
        providers.put(TYPE_UNRECOGNIZED, new UnregisteredTypeAdapter());
    }

    /**.
     * Register new {@link ItemProvider}
     *
     * @param provider {@link ItemProvider}
     */
    public void register(ItemProvider provider) {
        if (provider.types == null || provider.types.length == 0) {
            // A provider made without types serves the data that has no ItemViewType field.
            registerSingleModel(provider);
            return;
        }
        for (String type : provider.types) {
            // In release builds the check is skipped and the fallback entry is silently replaced.
            if (isUnrecognized(type) && !AppGlobals.isRelease) {
                throw new IllegalArgumentException(
                        "register an internal type, type must not be TYPE_UNRECOGNIZED");
            }
            // A later provider with the same type replaces the earlier one; one provider may
            // occupy several keys.
            providers.put(type, provider);
        }
    }

    /**.
     * Register new {@link ItemProvider}
     *
     * @param provider {@link ItemProvider}
     */
    public void registerSingleModel(ItemProvider provider) {
        // Serves data that has no ItemViewType field, since getItemType falls back to
        // TYPE_SINGLE_MODEL.
        providers.put(TYPE_SINGLE_MODEL, provider);
    }

    /**.
     * Check type.
     *
     * @param type The item type.
     * @return The result.
     */
    public String checkType(String type) {
        // Any unknown type, including TYPE_SINGLE_MODEL when it was never registered, maps to
        // TYPE_UNRECOGNIZED.
        if (!providers.containsKey(type)) {
            return TYPE_UNRECOGNIZED;
        }
        return type;
    }

    /**.
     * The Item type.
     *
     * @param data The data.
     * @return The result.
     */
    public static String getItemType(Object data) {

        if (data == null) {
            return TYPE_SINGLE_MODEL;
        }

        String type = TYPE_SINGLE_MODEL;
        // getFields returns only public fields, inherited ones included; the first annotated int
        // or String field decides the type.
        Field[] fields = data.getClass().getFields();

        if (fields == null || fields.length == 0) {
            return type;
        }

        try {
            for (Field field : fields) {
                // Annotated fields of any other type are skipped and the search continues.
                if (field.getAnnotation(ItemViewType.class) == null) {
                    continue;
                }

                if (field.getType() == int.class) {
                    // An int value becomes its decimal string, e.g. 7 gives "7", which matches
                    // providers built with int types.
                    type = "" + field.getInt(data);
                    break;
                } else if (field.getType() == String.class) {
                    // A null String field yields the text "null", which usually resolves to
                    // TYPE_UNRECOGNIZED.
                    type = String.valueOf(field.get(data));
                    break;
                }
            }
        } catch (Exception e) {
            // If reading the field fails, type is still TYPE_SINGLE_MODEL, because it is assigned
            // only after a successful read.
            AppLogger.debug("ItemProviderPool parse type catch exception :" + e.getMessage());
        }
        return type;
    }

    /**.
     * @param type The data item view type.
     * @return The item view type.
     */
    public ItemProvider getProvider(String type) {

        ItemProvider provider = providers.get(type);
        provider = provider == null ? getDefaultProvider() : provider;

        return provider;
    }

    /**.
     * @return The default item provider.
     */
    public ItemProvider getDefaultProvider() {
        return providers.get(TYPE_UNRECOGNIZED);
    }

    /**.
     * @param hash The data hash code.
     * @return The item view type.
     */
    public String getTypeByHash(int hash) {
        // Linear scan comparing String.hashCode; if two keys share a hash, the first one in map
        // iteration order wins.
        Set<Map.Entry<String, ItemProvider>> entrySet = providers.entrySet();
        for (Map.Entry<String, ItemProvider> entry : entrySet) {
            if (entry.getKey().hashCode() == hash) {
                return entry.getKey();
            }
        }

        return TYPE_UNRECOGNIZED;
    }

    /**.
     * @param type the data type string.
     * @return True is unrecognized of the current item provider.
     */
    public boolean isUnrecognized(String type) {
        return TYPE_UNRECOGNIZED.equals(type);
    }

    /**.
     * @param hash The data hash code.
     * @return The item view type.
     */
    public ItemProvider getProviderByHash(int hash) {
        Set<Map.Entry<String, ItemProvider>> entrySet = providers.entrySet();
        for (Map.Entry<String, ItemProvider> entry : entrySet) {
            if (entry.getKey().hashCode() == hash) {
                return entry.getValue();
            }
        }

        // When no key has this hash, the fallback provider is returned rather than null.
        return getDefaultProvider();
    }

    /**.
     * @return The count of current item view types.
     */
    public int getCount() {
        // The count includes the built-in TYPE_UNRECOGNIZED entry.
        return providers.size();
    }

    /**.
     * @param data The data item.
     * @return The data type.
     */
    public String getCheckedType(Object data) {
        return checkType(getItemType(data));
    }

    /**.
     * @param data The data item.
     * @return The data type.
     */
    public ItemProvider getProviderFor(Object data) {
        // An unknown type falls back to the default provider through getProvider, so the result
        // matches getCheckedType's resolution.
        return getProvider(getItemType(data));
    }

}
