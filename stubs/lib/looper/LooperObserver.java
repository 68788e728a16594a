// Stand-in for the maker's looper monitoring SDK (aperf, not served): told of each main-thread
// message that the looper's printer saw start and end.
package lib.looper;

public interface LooperObserver {
    void onMessage(String target, long startMillis, long endMillis);
}
