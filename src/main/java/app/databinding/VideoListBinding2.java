/*
 * Binds a video list screen layout to a VideoListViewModel that executeBindings never reads. The
 * constructors fill three view slots (the root LinearLayout, a status bar placeholder and a
 * VSRecyclerView) and call invalidateAll, which sets mDirtyFlags to 2 and requests a rebind.
 * executeBindings only resets the flags to 0, so hasPendingBindings reports true until that first
 * pass runs. setViewModel and setVariable just store the model in mViewModel, setting no dirty bit
 * and requesting no rebind. Each method other than the constructors first offers the call to the
 * static $ic interceptor and returns early on a non-null result.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.baike.activity.video.VideoListViewModel;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class VideoListBinding2 extends VideoListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static SparseIntArray viewIdMap;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // The hotfix runtime may take over class initialization.
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        // A result with flags bit 1 set runs the post-init hook and skips the setup below, leaving
        // viewIdMap null.
        init: {
            if (clinitInterceptable != null) {
                InterceptResult invokeClinit = clinitInterceptable.invokeClinit(1930205293, "Lg/c/d/i/t1;");
                if (invokeClinit != null) {
                    Interceptable interceptable = invokeClinit.interceptor;
                    if (interceptable != null) {
                        $ic = interceptable;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        clinitInterceptable.invokePostClinit(1930205293, "Lg/c/d/i/t1;");
                        break init;
                    }
                }
            }
            viewIdMap = new SparseIntArray();
            viewIdMap.put(R.id.status_bar_placeholder, 1);
            // The placeholder and the list view land in slots 1 and 2 of the three-slot array;
            // slot 0 is the root.
            viewIdMap.put(R.id.video_list_view, 2);
        }
    }
    
    @NonNull
    public LinearLayout rootLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces the value with 2.
     */
    public long mDirtyFlags = -1L;

    public VideoListBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, includedLayouts, viewIdMap));
    }

    public VideoListBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        super((Object)dataBindingComponent, view, 0, (View) objectArray[1], (VSRecyclerView) objectArray[2]);
        this.rootLayout = (LinearLayout)objectArray[0];
        // The tag is cleared once mapBindings has read it, so the root no longer carries a binding
        // marker.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable VideoListViewModel videoListViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, videoListViewModel) != null) {
            return;
        }
        // Storing the field is all this does, since executeBindings reads nothing from the model.
        this.mViewModel = videoListViewModel;
    }

    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        synchronized (this) {
            // There are no expressions to apply, so a pass just clears the flags under the lock,
            // which is the state hasPendingBindings checks.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        synchronized (this) {
            // Right after construction the flags are 2, so this returns true; after one
            // executeBindings they are 0 and it returns false.
            if (this.mDirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{n, object, n2});
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        // No fields are observed, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int n, @Nullable Object object) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeIL = interceptable.invokeIL(1048581, this, n, object);
            if (invokeIL != null) {
                return invokeIL.booleanValue;
            }
        }
        // Only variable id 2 is accepted and others return false; a non-null object of another
        // type fails the cast.
        if (2 != n) return false;
        VideoListViewModel viewModel = (VideoListViewModel)object;
        this.setViewModel(viewModel);
        return true;
    }
}
