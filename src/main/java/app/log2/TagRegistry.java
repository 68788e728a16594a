/*
 * Maps an object to a display name: registered providers are asked in registration order and the
 * first non-null answer wins, then registered class maps are checked for the object's runtime
 * class, and otherwise the class's simple name is used.
 */
package app.log2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TagRegistry {
    public static final List<NameProvider> resolvers;
    public static final List<Map<Class, String>> classNameMaps;

    static {
        resolvers = new LinkedList<>();
        classNameMaps = new LinkedList<>();
    }

    public interface NameProvider {

        @Nullable
        String provideName(@NonNull Object obj);
    }

    public static void addProvider(@NonNull NameProvider provider) {
        resolvers.add(provider);
    }

    public static void addClassNameMap(@NonNull Map<Class, String> classNameMap) {
        classNameMaps.add(classNameMap);
    }

    public static String resolveName(@NonNull Object client) {
        for (NameProvider resolver : resolvers) {
            String name = resolver.provideName(client);
            if (name != null) {
                return name;
            }
        }
        Class clazz = client.getClass();
        for (Map<Class, String> classNameMap : classNameMaps) {
            // Lookup uses the exact runtime class, so a subclass missing from every map falls back
            // to its simple name.
            String name = classNameMap.get(clazz);
            if (name != null) {
                return name;
            }
        }
        return clazz.getSimpleName();
    }
}
