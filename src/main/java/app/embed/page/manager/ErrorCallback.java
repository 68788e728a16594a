package app.embed.page.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.embed.page.PageContainerType;

import app.page.fragment.PageContext;

/**
 * The container that holds a mini-app page (PageContext) and hands it its lifecycle: a fragment
 * (SwanFragmentPage) or a page of an embedded view (EmbedPage). A web view's load error is handed
 * to the page through it.
 */
public interface ErrorCallback {

    PageContainerType getType();

    @Nullable
    Activity getActivity();

    Context getContext();

    Resources getResources();

    @Nullable
    View getView();

    Bundle getArguments();

    void setArguments(Bundle args);

    boolean isUserVisible();

    void setUserVisibleHint(boolean isVisibleToUser);

    void setSwipeEnabled(boolean enabled);

    boolean isSwipeEnabled();

    boolean isSlidable(MotionEvent event);

    void setHidden(boolean hidden);

    boolean isHidden();

    int getPageIndex();

    void bindPageFrame(PageContext pageFrame, int index);

    @Nullable
    PageContext getPageFrame();

    void setSavedState(Bundle bundle);

    Bundle getSavedState();

    boolean isAttached();

    boolean isDetached();

    void onAttach(Context context);

    void onCreate(Bundle savedInstanceState);

    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroyView();

    void onConfigurationChanged(Configuration newConfig);

    void requestPermissions(@NonNull String[] permissions, int requestCode);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void onDestroy();

    void onDetach();

    boolean isResumed();

    /**
     * @return whether the page is the one the user looks at (its visible hint)
     */
    default boolean isShown() {
        return isUserVisible();
    }

    /**
     * @return whether the page is resumed, that is on top of its stack
     */
    default boolean isFloatingPage() {
        return isResumed();
    }

    /**
     * @return whether the page is in its container: attached and not yet detached
     */
    default boolean isAdded() {
        return isAttached() && !isDetached();
    }

    /**
     * @return whether the page is attached and so has a lifecycle to end
     */
    default boolean isActive() {
        return isAttached();
    }

    default void detachView() {
        onDestroyView();
    }

    default void release() {
        onDetach();
    }
}
