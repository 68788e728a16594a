/*
 * Binds an item layout that has a title text and a divider and holds a LessonContentTag variable.
 * The layout observes no fields and executeBindings writes no view property, so the dirty flags
 * only record whether a pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.kc.network.LessonContentTag;

public class LessonContentBindingImpl extends ItemTagTitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public ConstraintLayout mboundView0;
    static {
        // Maps the divider and title ids to slots 1 and 2 so mapBindings can place those views by
        // id; slot 0 holds the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_title_divider, 1);
        sViewsWithIds.put(R.id.tag_title, 2);
    }


    public LessonContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LessonContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 0 observable field slots, which matches onFieldChange returning false for every
        // call.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used. setTag sets no bit, so pending work comes only from
                // this call or the initial -1 value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 2 goes to setTag; other ids return false. A non-null object of the wrong
        // type throws ClassCastException.
        boolean variableSet = true;
        // 2 is the id of the tag variable
        if (2 == variableId) {
            setTag((LessonContentTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable LessonContentTag Tag) {
        // Only stores the value; no dirty bit or rebind request follows.
        this.tag = Tag;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock ends the pending state so hasPendingBindings
            // returns false; no view is written.
            mDirtyFlags = 0;
        }
    }

}
