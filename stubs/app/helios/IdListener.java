// Stand-in for the maker's Helios device-id SDK: a listener told when an id becomes known.
package app.helios;

public interface IdListener<T> {
    void onResult(T id);
}
