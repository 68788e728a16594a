/*
 * Binds one lesson PDF list item to an ImgTextItemViewModel whose pdfLesson is an observable
 * field. executeBindings reads the title, time, status and cover URL from that field's current
 * value, asks the view model for a status text and picks a status color. It also registers the
 * field in slot 0, so later changes come back through onFieldChange and set bit 0x1. The dirty
 * bits are 0x1 for a pdfLesson change, 0x2 for a new view model and 0x4 for a full invalidate, and
 * any of them triggers the text and image updates. Clicks on the time text pass through
 * ItemClickListener to _internalCallbackOnClick, which asks the view model to show reject detail
 * for the current status.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;

import app.callback.ItemClickListener;
import app.binding.adapter.image.ImageBindingAdapter;

public class MineLessonItemBinding extends MinePdfItemBinding implements ItemClickListener.ClickCallback  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // With a null id table, no view is looked up by id; every bound view is reached through
        // its binding tag.
        sViewsWithIds = null;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public View.OnClickListener mCallback17;

    public MineLessonItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MineLessonItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable field slots this binding watches; that slot is filled
        // by updateRegistration(0, ...) in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.pdfIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // The listener is built before invalidateAll, so the first pass, which carries bit 0x4,
        // can attach it; its source id 1 comes back as sourceId in _internalCallbackOnClick.
        mCallback17 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.baidu.eureka.page.user.mine.ImgTextItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.baidu.eureka.page.user.mine.ImgTextItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLessonPdfChanged((androidx.databinding.ObservableField<com.baidu.kc.network.LessonPdfV1>) object, fieldId);
        }
        return false;
    }
    private boolean onLessonPdfChanged(androidx.databinding.ObservableField<com.baidu.kc.network.LessonPdfV1> ViewModelLessonPdfObservableFieldComBaiduKcNetworkLessonPdfV1, int fieldId) {
        // fieldId 0 is a whole-value change, such as one from ObservableField.set. It sets bit 0x1
        // and returns true so that a rebind follows, while other ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLessonPdfTitle = null;
        java.lang.String viewModelLessonPdfTime = null;
        int viewModelGetStatusColorRes = 0;
        java.lang.String viewModelLessonPdfCoverUrl = null;
        int viewModelTypePdfValue = 0;
        androidx.databinding.ObservableField<com.baidu.kc.network.LessonPdfV1> viewModelLessonPdf = null;
        com.baidu.kc.network.LessonPdfV1 viewModelLessonPdfGet = null;
        int viewModelLessonPdfStatus = 0;
        boolean viewModelGetStatusFailFlag = false;
        com.baidu.kc.network.ImageV1 viewModelLessonPdfCover = null;
        com.baidu.eureka.page.user.mine.ImgTextItemViewModel viewModel = this.mViewModel;
        java.lang.String viewModelGetStatusText = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.pdfLesson
                    viewModelLessonPdf = viewModel.pdfLesson;
                    // fixed type value handed to the image loader
                    viewModelTypePdfValue = 3;
                }
                // Registering even a null field keeps slot 0 in step with the current view model,
                // so a field from a replaced view model stops marking this binding dirty.
                updateRegistration(0, viewModelLessonPdf);


                if (viewModelLessonPdf != null) {
                    // read viewModel.pdfLesson.get()
                    viewModelLessonPdfGet = viewModelLessonPdf.get();
                }


                if (viewModelLessonPdfGet != null) {
                    // read viewModel.pdfLesson.get().title
                    viewModelLessonPdfTitle = viewModelLessonPdfGet.title;
                    // read viewModel.pdfLesson.get().time
                    viewModelLessonPdfTime = viewModelLessonPdfGet.time;
                    // read viewModel.pdfLesson.get().status
                    viewModelLessonPdfStatus = viewModelLessonPdfGet.status;
                    // read viewModel.pdfLesson.get().cover
                    viewModelLessonPdfCover = viewModelLessonPdfGet.cover;
                }


                if (viewModelLessonPdfCover != null) {
                    // read viewModel.pdfLesson.get().cover.url
                    viewModelLessonPdfCoverUrl = viewModelLessonPdfCover.url;
                }
                // getStatusText runs whenever the view model exists, even if pdfLesson or its
                // value is null; in that case it receives status 0.
                if (viewModel != null) {
                    // read viewModel.getStatusText(viewModel.pdfLesson.get().status)
                    viewModelGetStatusText = viewModel.getStatusText(viewModelLessonPdfStatus);
                }


                // read viewModel.pdfLesson.get().status == 3
                viewModelGetStatusFailFlag = (viewModelLessonPdfStatus) == (3);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelGetStatusFailFlag) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // status 3 ? @color/mine_status_failed_color : @color/mine_status_normal_color
                viewModelGetStatusColorRes = ((viewModelGetStatusFailFlag) ? (getColorFromResource(timeText, R.color.mine_status_failed_color)) : (getColorFromResource(timeText, R.color.mine_status_normal_color)));
        }
        // Only invalidateAll sets bit 0x4, so the listener is attached on the first pass and after
        // a full invalidate, not for each new view model.
        if ((dirtyFlags & 0x4L) != 0) {

            this.timeText.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelLessonPdfTitle);
            // The cover URL is null when the PDF or its cover is missing, and it is passed on
            // unchanged together with 0, the fixed type value and false.
            ImageBindingAdapter.loadImage(this.pdfIcon, viewModelLessonPdfCoverUrl, 0, viewModelTypePdfValue, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelLessonPdfTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelGetStatusText);
            // The value is a resolved color int from getColorFromResource, not a resource id, and
            // setTextColor takes exactly that. For example, status 3 gives the failed color, while
            // status 0 or 2 gives the normal one.
            this.timeText.setTextColor(viewModelGetStatusColorRes);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.baidu.eureka.page.user.mine.ImgTextItemViewModel viewModel = this.mViewModel;
        // viewModel.pdfLesson.get() != null
        boolean viewModelPdfLessongetJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.pdfLesson != null
        boolean viewModelPdfLesson = false;
        // viewModel.pdfLesson.get()
        com.baidu.kc.network.LessonPdfV1 viewModelPdfLessonGet = null;
        // viewModel.pdfLesson.get().status
        int viewModelPdfLessonGetStatus = 0;

        // Each link of viewModel.pdfLesson.get() is checked in turn, and a null at any step ends
        // the click with no action. mViewModel is read at click time, not taken from the last
        // bind.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelPdfLesson = (viewModel.pdfLesson) != (null);
            if (viewModelPdfLesson) {


                viewModelPdfLessonGet = viewModel.pdfLesson.get();

                viewModelPdfLessongetJavaLangObjectNull = (viewModelPdfLessonGet) != (null);
                if (viewModelPdfLessongetJavaLangObjectNull) {




                    viewModelPdfLessonGetStatus = viewModelPdfLessonGet.status;


                    // The status is the field's value at click time, which can differ from what
                    // the views show if pdfLesson changed and has not yet been rebound.
                    viewModel.showRejectDetail(getRoot().getContext(), viewModelPdfLessonGetStatus);
                }
            }
        }
    }

    /**
     * The field starts with every bit set, but the constructor's invalidateAll overwrites it with
     * 0x4 before any binding runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
