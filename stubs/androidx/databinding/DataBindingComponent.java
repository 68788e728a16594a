/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime and
 * databinding-adapters), which is not served. Only the members that the hand-kept bindings call.
 */
package androidx.databinding;

/** The component handed to bindings; the app sets none, so it carries nothing. */
public interface DataBindingComponent {
}
