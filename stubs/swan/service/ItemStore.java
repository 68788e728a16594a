// Stand-in for the maker's service runtime reference (not served): names a service by its module
// and its name; two references to the same module and name are equal.
package swan.service;

public final class ItemStore {
    private final String module;
    private final String name;

    public ItemStore(String module, String name) {
        this.module = module;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemStore && module.equals(((ItemStore) other).module)
                && name.equals(((ItemStore) other).name);
    }

    @Override
    public int hashCode() {
        return module.hashCode() * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return module + ":" + name;
    }
}
