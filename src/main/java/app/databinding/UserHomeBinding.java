/*
 * Binds the user home layout to a UserViewModel. Three observable fields of the model (flag data,
 * the ad-banner Boolean and user-center data) drive four flag images, a card's visibility, the
 * count, name, level and avatar views, and six click commands. Pending work is tracked as bits in
 * dirtyFlags: a field change, a new model or invalidateAll sets a bit and requests a rebind, and
 * executeBindings later takes and clears the bits under the object's lock, recomputing and
 * applying only the view groups whose bits are set. Each pass re-registers the observable fields
 * under local ids 0–2, which route their later changes through onFieldChange. A non-null result
 * from the $ic interceptor replaces each method's own work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.flags.FlagsEntity;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.binding.adapter.image.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapter.ViewBindingAdapter2;

import com.baidu.baike.R;
import com.baidu.baike.activity.user.UserViewModel;
import com.baidu.kc.network.Helpedpeople;
import com.baidu.kc.network.UserInfo;
import com.baidu.kc.network.UsercenterHomeV1;
import com.baidu.kc.widget.viewpager.FixedViewPager;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class UserHomeBinding extends UserInfoBinding {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids of views that no expression drives to slots 20–31 of the bindings array; slots 0–19
     * are found through binding tags instead.
     */
    @Nullable
    public static SparseIntArray viewIds;

    /**
     * Bits: 0x1 flag data changed, 0x2 ad-banner field changed, 0x4 user-center data changed, 0x8
     * view model replaced, 0x10 full invalidation. The initial -1 is replaced by exactly 0x10 when
     * the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        // A patch may take over class initialization; the id map is then left unset.
        init: {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(1930205417, "Lg/c/d/i/t5;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        // An interceptor handed back here becomes $ic, which every method of the
                        // class consults.
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(1930205417, "Lg/c/d/i/t5;");
                        break init;
                    }
                }
            }
            // The slots continue after 0–19 and stop at 31, matching the array size of 32 passed
            // to mapBindings.
            viewIds = new SparseIntArray();
            viewIds.put(R.id.user_info_header_bg, 20);
            viewIds.put(R.id.help_txt, 21);
            viewIds.put(R.id.wealth_txt, 22);
            viewIds.put(R.id.split_view, 23);
            viewIds.put(R.id.user_data_view, 24);
            viewIds.put(R.id.user_data_layout_view, 25);
            viewIds.put(R.id.commit_txt, 26);
            viewIds.put(R.id.video_txt, 27);
            viewIds.put(R.id.issue_txt, 28);
            viewIds.put(R.id.user_kingkong_view, 29);
            viewIds.put(R.id.ad_vp, 30);
            viewIds.put(R.id.dot_layout, 31);
        }
    }

    public UserHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 32-slot array from the view tree, placing tagged views by their tag
        // index and the views in viewIds at their mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32,
                sIncludes, viewIds));
    }

    public UserHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding registers, matching local ids 0–2
        // in executeBindings and onFieldChange. Slots appear out of order because they follow the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 3
                , (androidx.cardview.widget.CardView) bindings[19]
                , (FixedViewPager) bindings[30]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[26]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[15]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.cardview.widget.CardView) bindings[24]
                , (android.view.View) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (androidx.cardview.widget.CardView) bindings[29]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[22]
                );
        // mapBindings has already located views 0–19 by their binding tags, so those tags are
        // cleared and no binding markers remain on the views.
        this.loadingCard.setTag(null);
        this.classFlagImage.setTag(null);
        this.commitCountText.setTag(null);
        this.commitLayout.setTag(null);
        this.hotFlagImage.setTag(null);
        this.odpFlagImage.setTag(null);
        this.starFlagImage.setTag(null);
        this.avatarImage.setTag(null);
        this.helpCountText.setTag(null);
        this.issueCountText.setTag(null);
        this.issueLayout.setTag(null);
        this.levelText.setTag(null);
        this.rootLayout.setTag(null);
        this.firstEntryText.setTag(null);
        this.secondEntryText.setTag(null);
        this.thirdEntryText.setTag(null);
        this.nameText.setTag(null);
        this.videoCountText.setTag(null);
        this.videoLayout.setTag(null);
        this.wealthCountText.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }

        synchronized (this) {
            // Plain assignment is enough, since 0x10 alone falls inside every mask executeBindings
            // tests (0x18, 0x19, 0x1a, 0x1c), so all groups get recomputed.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.booleanValue;
            }
        }

        synchronized (this) {
            // True while any bit is set, including the initial -1 before invalidateAll runs.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIL(1048581, this, variableId, variable);
            if (result != null) {
                return result.booleanValue;
            }
        }

        boolean variableSet = true;
        // 2 is the same id this class passes to notifyPropertyChanged for the view model; any
        // other id returns false and stores nothing.
        if (2 == variableId) {
            setUserViewModel((UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserViewModel(@Nullable UserViewModel viewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, viewModel) != null) {
            return;
        }

        // The reference is written outside the lock; only the dirty-bit update is synchronized.
        this.mUserViewModel = viewModel;
        synchronized (this) {
            // 0x8 lies in every mask, so a new model rebuilds everything; for example 0x8 & 0x19 =
            // 0x8 selects the flag group, and likewise for banner, texts and commands.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(1048580, this, new Object[]{localFieldId, object, fieldId});
            if (result != null) {
                return result.booleanValue;
            }
        }

        // localFieldId is the index given to updateRegistration: 0 flag data, 1 ad-banner field, 2
        // user-center data. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelState((androidx.databinding.ObservableField<app.flags.FlagsEntity>) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeUserCenter((androidx.databinding.ObservableField<com.baidu.kc.network.UsercenterHomeV1>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelState(androidx.databinding.ObservableField<app.flags.FlagsEntity> ModelState, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(65540, this, ModelState, fieldId);
            if (result != null) {
                return result.booleanValue;
            }
        }

        // Only field id 0, the whole-object id that ObservableField.set notifies with, marks the
        // flag group dirty; other ids return false and schedule nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoading(androidx.databinding.ObservableField<java.lang.Boolean> Loading, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(65539, this, Loading, fieldId);
            if (result != null) {
                return result.booleanValue;
            }
        }

        // Same rule as for flag data, but it sets the banner bit 0x2, which only the 0x1a group
        // reads.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeUserCenter(androidx.databinding.ObservableField<com.baidu.kc.network.UsercenterHomeV1> UserCenter, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(65541, this, UserCenter, fieldId);
            if (result != null) {
                return result.booleanValue;
            }
        }

        // Sets 0x4, which only the 0x1c group (texts and avatar) reads.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }

        // The copy and the reset happen in one synchronized block, so a change arriving while
        // views update sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserViewModel viewModel = this.mUserViewModel;
        BindingCommand<Object> firstEntryCommand = null;
        BindingCommand<Object> secondEntryCommand = null;
        BindingCommand<Object> thirdEntryCommand = null;
        BindingCommand<Object> commitLayoutCommand = null;
        BindingCommand<Object> issueLayoutCommand = null;
        BindingCommand<Object> videoLayoutCommand = null;
        int odpFlagVisibility = 0;
        int classFlagVisibility = 0;
        int hotFlagVisibility = 0;
        int starFlagVisibility = 0;
        int loadingVisibility = 0;
        String portrait = null;
        String uname = null;
        String commitCountString = null;
        String issueCountString = null;
        String videoCountString = null;
        String wealthString = null;
        String helpedPeopleString = null;
        String levelString = null;

        // 0x1f covers every source bit; with none set, all values keep their defaults and every
        // apply step below is skipped too.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // Click commands depend only on the model object, so they are re-read only for a new
            // model (0x8) or full invalidation (0x10), not for field changes; with a null model
            // they stay null.
            if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
                thirdEntryCommand = viewModel.getMOnSettingClick();
                commitLayoutCommand = viewModel.getMOnCommitLayoutClick();
                videoLayoutCommand = viewModel.getMOnVideoLayoutClick();
                issueLayoutCommand = viewModel.getMOnIssueLayoutClick();
                secondEntryCommand = viewModel.getMOnMsgClick();
                firstEntryCommand = viewModel.getMOnFavoriteLayoutClick();
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                // updateRegistration runs even when the field is null, replacing whatever slot 0
                // observed before; a non-null field is then observed, so its later set calls reach
                // onChangeModelState.
                ObservableField<FlagsEntity> modelState = viewModel != null ? viewModel.getMFlagsData() : null;
                updateRegistration(0, modelState);
                FlagsEntity flags = modelState != null ? modelState.get() : null;
                boolean odpFlag = false;
                boolean classFlag = false;
                boolean hotFlag = false;
                boolean starFlag = false;
                if (flags != null) {
                    odpFlag = flags.getOdpFlag();
                    classFlag = flags.getClassFlag();
                    hotFlag = flags.getHotFlag();
                    starFlag = flags.getStarFlag();
                }
                // Record which side of each condition was taken.
                if ((dirtyFlags & 0x19L) != 0L) {
                    dirtyFlags |= odpFlag ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x19L) != 0L) {
                    dirtyFlags |= classFlag ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x19L) != 0L) {
                    dirtyFlags |= hotFlag ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x19L) != 0L) {
                    dirtyFlags |= starFlag ? 0x1000L : 0x800L;
                }
                // A null model, field or entity leaves every flag false, so all four images become
                // GONE.
                odpFlagVisibility = odpFlag ? View.VISIBLE : View.GONE;
                classFlagVisibility = classFlag ? View.VISIBLE : View.GONE;
                hotFlagVisibility = hotFlag ? View.VISIBLE : View.GONE;
                starFlagVisibility = starFlag ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                ObservableField<Boolean> loading = viewModel != null ? viewModel.getMAdBannerShow() : null;
                updateRegistration(1, loading);
                // safeUnbox turns a null Boolean into false, so a missing field or unset value
                // hides loadingCard.
                boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? loading.get() : null);
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= isLoading ? 0x40L : 0x20L;
                }
                loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                // Slot 2 is re-registered the same way, routing user-center changes to
                // onChangeUserCenter.
                ObservableField<UsercenterHomeV1> userCenter = viewModel != null ? viewModel.getMUserData() : null;
                updateRegistration(2, userCenter);
                UsercenterHomeV1 userCenterHome = userCenter != null ? userCenter.get() : null;
                UserInfo userInfo = userCenterHome != null ? userCenterHome.userInfo : null;
                // When userInfo is missing, zeros stand in, so the counts are still formatted from
                // 0 while portrait and uname stay null.
                long commitCount = 0L;
                long issueCount = 0L;
                int level = 0;
                Helpedpeople helpedPeople = null;
                long videoCount = 0L;
                long wealth = 0L;
                if (userInfo != null) {
                    commitCount = userInfo.commitCount;
                    issueCount = userInfo.issueCount;
                    portrait = userInfo.portrait;
                    level = userInfo.level;
                    videoCount = userInfo.videoCount;
                    wealth = userInfo.wealth;
                    uname = userInfo.uname;
                    helpedPeople = userInfo.helpedPeople;
                }
                // Without a model the four count strings stay null and are passed as null to
                // setText.
                if (viewModel != null) {
                    commitCountString = viewModel.formatString(commitCount);
                    issueCountString = viewModel.formatString(issueCount);
                    videoCountString = viewModel.formatString(videoCount);
                    wealthString = viewModel.formatString(wealth);
                }
                String levelValue = String.valueOf(level);
                long helpedPeopleNumber = helpedPeople != null ? helpedPeople.number : 0L;
                // The resource string is followed by the number; level 7 appends "7". Unlike the
                // counts, this is built even with a null model, giving the suffix "0".
                levelString = levelText.getResources().getString(R.string.level) + levelValue;
                // A missing helpedPeople counts as 0, but a null model still yields a null string.
                helpedPeopleString = viewModel != null ? viewModel.helpPeopleFormatString(helpedPeopleNumber) : null;
            }
        }
        // Each apply step uses the same mask as its compute step, so views are touched only when
        // their inputs may have changed; dirtyFlags 0x4 updates only the text and avatar block.
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.loadingCard.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.classFlagImage.setVisibility(classFlagVisibility);
            this.hotFlagImage.setVisibility(hotFlagVisibility);
            this.odpFlagImage.setVisibility(odpFlagVisibility);
            this.starFlagImage.setVisibility(starFlagVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.commitCountText, commitCountString);
            // The portrait string goes to ImageBindingAdapter.loadImage with fixed arguments 0 and
            // 0.0F, and safeUnbox on Boolean.TRUE simply yields true.
            ImageBindingAdapter.loadImage(this.avatarImage, portrait, 0, 0.0F, ViewDataBinding.safeUnbox(Boolean.TRUE));
            TextViewBindingAdapter.setText(this.helpCountText, helpedPeopleString);
            TextViewBindingAdapter.setText(this.issueCountText, issueCountString);
            TextViewBindingAdapter.setText(this.levelText, levelString);
            TextViewBindingAdapter.setText(this.nameText, uname);
            TextViewBindingAdapter.setText(this.videoCountText, videoCountString);
            TextViewBindingAdapter.setText(this.wealthCountText, wealthString);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // All six views get false as the third argument, and a null command from a null model
            // is passed through unchanged.
            ViewBindingAdapter2.onClickCommand(this.commitLayout, commitLayoutCommand, false);
            ViewBindingAdapter2.onClickCommand(this.issueLayout, issueLayoutCommand, false);
            ViewBindingAdapter2.onClickCommand(this.firstEntryText, firstEntryCommand, false);
            ViewBindingAdapter2.onClickCommand(this.secondEntryText, secondEntryCommand, false);
            ViewBindingAdapter2.onClickCommand(this.thirdEntryText, thirdEntryCommand, false);
            ViewBindingAdapter2.onClickCommand(this.videoLayout, videoLayoutCommand, false);
        }
    }
}
