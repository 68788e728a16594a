/*
 * Vertical RecyclerView pager for video items that tracks which item should play. Each constructor
 * sets up a PagerLayoutManager, a SnapPositionHelper and a PagerScrollListener that shares that
 * helper; the layout manager reads scrollEnabled and the listener reads and writes pendingPosition
 * through the static accessors. The playing position is the first visible item, and the pause,
 * resume and start methods look up that item's PlayingViewHolder and do nothing when none is bound
 * there.
 */
package com.baidu.eureka.page.play.pagervideo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.video.feed.SnapPositionHelper;
import app.pager.listeners.PlayingPagerAdapter;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PlayingPagerView extends VSRecyclerView {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Adapter position recorded when a drag begins; -1 means none has been recorded yet.
     */
    public int pendingPosition;
    /**
     * Read by PagerLayoutManager on each vertical scroll check; true until setCanScroll changes
     * it.
     */
    public boolean scrollEnabled;

    public void updateVisibility(boolean isVisibleToUser) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048576, this, isVisibleToUser) == null) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                // Only an item fully on screen counts here, so while two pages are each partly
                // visible the lookup finds no PlayingViewHolder and nothing is called.
                RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition());
                if (viewHolder instanceof PlayingPagerAdapter.PlayingViewHolder) {
                    if (isVisibleToUser) {
                        ((PlayingPagerAdapter.PlayingViewHolder) viewHolder).stop();
                    } else {
                        ((PlayingPagerAdapter.PlayingViewHolder) viewHolder).postEventToPlayer();
                    }
                }
            }
        }
    }

    public PlayingPagerView(@NonNull Context context) {
        super(context);
        // The defaults are set before the hook check, so they hold even when the hook runs the
        // constructor body and initLayout is skipped.
        this.pendingPosition = -1;
        this.scrollEnabled = true;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        initLayout(context);
    }

    public PlayingPagerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.pendingPosition = -1;
        this.scrollEnabled = true;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, attrs};
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        initLayout(context);
    }

    public PlayingPagerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.pendingPosition = -1;
        this.scrollEnabled = true;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, attrs, Integer.valueOf(defStyle)};
            interceptable.invokeUnInit(65538, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65538, newInitContext);
                return;
            }
        }
        initLayout(context);
    }

    /**
     * Static accessors used by PagerLayoutManager and PagerScrollListener; they touch the fields
     * directly and, unlike the instance methods, never consult the hook.
     */
    public static boolean isScrollEnabled(PlayingPagerView view) {
        return view.scrollEnabled;
    }

    public static int getPendingPosition(PlayingPagerView view) {
        return view.pendingPosition;
    }

    /**
     * Returns the position it stores, so a caller can use the assignment as a value.
     */
    public static int setPendingPosition(PlayingPagerView view, int position) {
        view.pendingPosition = position;
        return position;
    }

    /**
     * Forwards to the private startPlayingAt so the scroll listener can trigger playback from
     * outside the class.
     */
    public static void startPlaying(PlayingPagerView view, int position) {
        view.startPlayingAt(position);
    }

    private void initLayout(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65540, this, context) == null) {
            // The layout manager gets this view so it can consult scrollEnabled every time
            // scrolling is checked.
            LinearLayoutManager layoutManager = new PagerLayoutManager(this, context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            setLayoutManager(layoutManager);
            SnapPositionHelper helper = new SnapPositionHelper();
            // The same helper instance goes to the scroll listener below, which compares its last
            // snap position with pendingPosition.
            helper.attachToRecyclerView(this);
            setPullRefreshEnabled(false);
            setLoadingMoreEnabled(true);
            setLoadMoreTrigger(2);
            setHasMore(true);
            addOnScrollListener(new PagerScrollListener(this, helper));
        }
    }

    public void setCanScroll(boolean isScroll) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048583, this, isScroll) == null) {
            // Takes effect on the next scroll check, since PagerLayoutManager reads the flag each
            // time rather than caching it.
            this.scrollEnabled = isScroll;
        }
    }

    public void pauseCurrent() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            PlayingPagerAdapter.PlayingViewHolder holder = getPlayingPagerHolder();
            // getPlayingPagerHolder returns null when the first visible item has no
            // PlayingViewHolder, so pausing is skipped then; resumeCurrent follows the same rule.
            if (holder != null) {
                holder.pause();
            }
        }
    }

    public void resumeCurrent() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            PlayingPagerAdapter.PlayingViewHolder holder = getPlayingPagerHolder();
            if (holder != null) {
                holder.play();
            }
        }
    }

    public void scrollToCenter() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int first = linearLayoutManager.findFirstVisibleItemPosition();
                int last = linearLayoutManager.findLastVisibleItemPosition();
                // With a single visible item there is nothing to align. Otherwise, first 2 and
                // last 3 with pending 2 scrolls to 3, the item after the recorded one; pending -1
                // or 5 scrolls to 2.
                if (first != last) {
                    scrollToPosition((this.pendingPosition <= -1 || this.pendingPosition != first) ? first : last);
                }
            }
        }
    }

    public int getPlayingPosition() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            return invokeV.intValue;
        }
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // findFirstVisibleItemPosition gives RecyclerView.NO_POSITION (-1) when nothing is
            // laid out, which getHolderAt turns into null.
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        // A layout manager of any other type yields position 0.
        return 0;
    }

    public PlayingPagerAdapter.PlayingViewHolder getHolderAt(int position) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, position)) != null) {
            return (PlayingPagerAdapter.PlayingViewHolder) invokeI.objValue;
        }
        // Negative positions, including -1 from an empty layout, return null without a lookup.
        if (position < 0) {
            return null;
        }
        RecyclerView.ViewHolder holder = findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition returns null for an item not currently laid out, and
        // the type check turns both that and holders of other types into null.
        if (holder instanceof PlayingPagerAdapter.PlayingViewHolder) {
            return (PlayingPagerAdapter.PlayingViewHolder) holder;
        }
        return null;
    }

    public PlayingPagerAdapter.PlayingViewHolder getPlayingPagerHolder() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return (PlayingPagerAdapter.PlayingViewHolder) invokeV.objValue;
        }
        // Combines the two lookups: the first visible position from getPlayingPosition, then its
        // holder, or null.
        return getHolderAt(getPlayingPosition());
    }

    private void startPlayingAt(int toPosition) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(65544, this, toPosition) == null) {
            PlayingPagerAdapter.PlayingViewHolder holder = getHolderAt(toPosition);
            if (holder != null) {
                // Only a PlayingViewHolder bound at the settled position receives resumeIfPlaying;
                // any other position does nothing.
                holder.resumeIfPlaying();
            }
        }
    }
}
