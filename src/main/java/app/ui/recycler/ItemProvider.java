package app.ui.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter;

import java.util.List;

/**.
 *
 * The Item provider.
 *
 */
public abstract class ItemProvider<T, V extends RecyclerView.ViewHolder> {

    /**.
     * Types of current Provider.
     */
    public String[] types = new String[0];

    /**.
     * The indicator.
     */
    public boolean enabled = true;

    /**.
     * The Adapter.
     */
    public VSRecyclerAdapter<T> adapter;

    /**.
     * The Inits.
     *
     * @param types The item view types
     */
    public ItemProvider(int... types) {
        // Int view types are stored as decimal strings, e.g. 3 becomes "3", so they match the
        // pool's string keys.
        this.types = new String[types.length];

        for (int i = 0; i < types.length; i++) {
            this.types[i] = String.valueOf(types[i]);
        }
    }

    /**.
     * The Inits.
     *
     * @param types The item view types
     */
    public ItemProvider(String... types) {
        // The caller's array is kept as given, not copied, so later changes to it show here.
        this.types = types;
    }

    /**.
     * The Inits without types.
     */
    public ItemProvider() {
    }

    /**.
     * Set the new type of current {@link ItemProvider}
     *
     * @param types The item view types
     */
    public void setTypes(String... types) {
        // Changing the types does not update a pool that has already registered this provider
        // under its old keys.
        this.types = types;
    }

    /**.
     * @param holder Current {@link RecyclerView.ViewHolder}
     * @return Get current {@link RecyclerView.ViewHolder} absolutely index
     */
    public final int getPosition(@NonNull RecyclerView.ViewHolder holder) {
        // Returns RecyclerView.NO_POSITION (-1) when the holder has no current adapter position.
        return holder.getAdapterPosition();
    }

    /**.
     * @return Get current {@link VSRecyclerAdapter}
     */
    public final @NonNull VSRecyclerAdapter<T> getAdapter() {
        // Stays null until something assigns adapter; the @NonNull annotation does not enforce
        // this.
        return adapter;
    }

    /**.
     * @param holder {@link RecyclerView.ViewHolder}
     * @param data   Current data object
     */
    public abstract void onBindViewHolder(@NonNull V holder, @NonNull T data);

    /**.
     * @param holder   {@link RecyclerView.ViewHolder}
     * @param data     Current data object
     * @param payloads The payloads
     */
    public void onBindViewHolderWithPayloads(@NonNull V holder,
                                             @NonNull T data,
                                             @NonNull List<Object> payloads) {
        onBindViewHolder(holder, data);
    }

    /**.
     * @param enabled The indicator
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**.
     * @param parent   Current {@link ViewGroup}
     * @param inflater {@link LayoutInflater}
     * @return Current {@link ViewHolder}
     */
    public abstract @NonNull V onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent);

    /**.
     * @param holder Current {@link ViewHolder}
     */
    public void onViewAttachedToWindow(@NonNull V holder) {

    }

    /**.
     * @param holder Current {@link ViewHolder}
     */
    public void onViewDetachedFromWindow(@NonNull V holder) {

    }

    /**.
     * @param holder Current {@link ViewHolder}
     */
    public void onViewRecycled(@NonNull V holder) {

    }
}
