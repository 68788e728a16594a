/*
 * Shows a list of items one at a time in a two-view switcher that advances on its own every three
 * seconds. An adapter creates the two child views and binds each item into the view about to
 * appear. When its data changes, the adapter notifies an inner observer, which resets to the first
 * item and starts or stops a timer subscription. Timer ticks are dropped while a finger is down,
 * and each remaining tick runs advance on the main thread to bind the item at position and animate
 * to it. A finished tap reports the index of the item on screen, attaching to a window starts the
 * timer and detaching disposes it.
 */
package com.baidu.kc.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;

import app.log.AppLogger;
import com.baidu.baike.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UpViewSwitcher extends ViewSwitcher {
    // Titan hotfix hook; when set it may take over any method of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AdapterObserver adapterObserver;
    public SwitcherAdapter adapter;
    /**
     * True until the first advance, which binds into the view already on screen and skips the
     * switch animation.
     */
    public boolean firstShow = true;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL; while true, canAutoScroll
     * drops timer ticks, so the display holds still under the finger.
     */
    public boolean isTouching = false;
    public OnItemClickListener onItemClickListener;
    /**
     * Index of the next item to bind, kept in 0..count-1 by advance, so it runs one ahead of the
     * item on screen.
     */
    public int position;
    /**
     * Current timer subscription; null until the first startAutoScroll, and left in place,
     * disposed, by stopAutoScroll.
     */
    public Disposable scrollDisposable;

    /**
     * Receives the adapter's change notifications and restarts the cycle from item 0.
     */
    public class AdapterObserver extends DataSetObserver {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public AdapterObserver() {
            super();
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                initContext.initArgs = new Object[]{UpViewSwitcher.this};
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                }
            }
        }

        @Override
        public void onChanged() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                super.onChanged();
                // Resetting to 0 keeps position inside the new range, for example when a list
                // shrinks from 5 to 2 items while position is 4.
                UpViewSwitcher.this.position = 0;
                // The timer runs only with at least one item and while attached; otherwise any
                // running subscription is disposed so advance never reads from an empty list.
                if (UpViewSwitcher.this.adapter != null && UpViewSwitcher.this.adapter.getCount() > 0 && UpViewSwitcher.this.isAttachedToWindow()) {
                    UpViewSwitcher.this.startAutoScroll();
                } else {
                    UpViewSwitcher.this.stopAutoScroll();
                }
            }
        }
    }

    /**
     * Receives the index of the item on screen when a tap ends.
     */
    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    /**
     * Holds the items and builds and binds the switcher's views; subclasses supply createView and
     * bindView.
     */
    public static abstract class SwitcherAdapter<T> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public List<T> items;
        public DataSetObservable observable;

        public abstract void bindView(View view, T t);

        public abstract View createView(Context context);

        public SwitcherAdapter() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
            this.items = new ArrayList<>();
            this.observable = new DataSetObservable();
        }

        public void setItems(List<T> list) {
            Interceptable interceptable = $ic;
            // A null list is ignored; otherwise the given list itself, not a copy, becomes the
            // backing list and observers are notified.
            if ((interceptable == null || interceptable.invokeL(1048581, this, list) == null) && list != null) {
                this.items = list;
                notifyDataChanged();
            }
        }

        public List<T> getItems() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (!(interceptable == null || (invokeV = interceptable.invokeV(1048584, this)) == null)) {
                return (List) invokeV.objValue;
            }
            return this.items;
        }

        public T getItem(int i) {
            InterceptResult invokeI;
            Interceptable interceptable = $ic;
            if (!(interceptable == null || (invokeI = interceptable.invokeI(1048577, this, i)) == null)) {
                return (T) invokeI.objValue;
            }
            // Indexes the list directly, so an index out of range throws from List.get.
            return this.items.get(i);
        }

        public int getCount() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (!(interceptable == null || (invokeV = interceptable.invokeV(1048582, this)) == null)) {
                return invokeV.intValue;
            }
            return this.items.size();
        }

        // Only one observer is kept at a time.
        public void registerObserver(DataSetObserver dataSetObserver) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048579, this, dataSetObserver) == null) {
                // Because all observers are cleared first, registering a second switcher on the
                // same adapter detaches the first one.
                this.observable.unregisterAll();
                this.observable.registerObserver(dataSetObserver);
            }
        }

        public void unregisterObserver(DataSetObserver dataSetObserver) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048583, this, dataSetObserver) == null) {
                this.observable.unregisterObserver(dataSetObserver);
            }
        }

        public void clear() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
                // Empties the current list in place, which is the caller's own list when it came
                // through setItems.
                this.items.clear();
                notifyDataChanged();
            }
        }

        public void notifyDataChanged() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048585, this) == null) {
                // Calls each registered observer's onChanged synchronously on the calling thread.
                this.observable.notifyChanged();
            }
        }
    }

    public UpViewSwitcher(Context context) {
        this(context, null);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        initView(context);
    }

    // Position of the item currently on screen; position already points at the next one.
    private int getRightPosition() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65542, this)) != null) {
            return invokeV.intValue;
        }
        // With 3 items, position 0 means item 2 was bound last, so -1 wraps to count - 1 = 2;
        // position 2 gives 1.
        int i = this.position - 1;
        return i >= 0 ? i : this.adapter.getCount() - 1;
    }

    private void fillViews() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65541, this) == null) {
            // ViewSwitcher accepts at most two children, so the old ones are removed first; this
            // lets setBuilder run again with another adapter.
            removeAllViews();
            for (int i = 0; i < 2; i++) {
                addView(this.adapter.createView(getContext()));
            }
        }
    }

    public boolean isAutoScrolling() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // True only while a subscription exists and has not been disposed.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? (this.scrollDisposable == null || this.scrollDisposable.isDisposed()) ? false : true : invokeV.booleanValue;
    }

    public boolean canAutoScroll(Long l) throws Throwable {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Used as the timer's filter, so it runs on the interval's scheduler thread before
        // observeOn; ticks are skipped, not queued, while the list is empty or the view is
        // touched.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048577, this, l)) == null) ? this.adapter.getCount() > 0 && !this.isTouching : invokeL.booleanValue;
    }

    public void advance(Long l) throws Throwable {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, l) == null) {
            // The first item is bound into the visible view without switching.
            View currentView = (this.position != 0 || !this.firstShow) ? getNextView() : getCurrentView();
            SwitcherAdapter switcherAdapter = this.adapter;
            // The item is bound before the switch, so the incoming view already shows it when its
            // animation starts.
            switcherAdapter.bindView(currentView, switcherAdapter.getItem(this.position));
            int i = this.position + 1;
            this.position = i;
            // Wraps after the last item: with 3 items, position goes 0, 1, 2 and then back to 0.
            if (i >= this.adapter.getCount()) {
                this.position = 0;
            }
            if (this.firstShow) {
                this.firstShow = false;
            } else {
                // showNext makes the just-bound view current, so the next tick's getNextView
                // returns the other of the two children.
                showNext();
            }
        }
    }

    public void startAutoScroll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            SwitcherAdapter switcherAdapter = this.adapter;
            if (switcherAdapter != null && switcherAdapter.getCount() > 0) {
                // Any earlier subscription is disposed first so only one timer runs; repeated
                // starts from attach and onChanged would otherwise advance several times per
                // period.
                stopAutoScroll();
                // The first tick arrives 3000 ms after subscribing, so the first item appears only
                // then.
                this.scrollDisposable = Observable.interval(3000L, TimeUnit.MILLISECONDS)
                        .filter(this::canAutoScroll)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::advance, UpViewSwitcher::handleError);
            }
        }
    }

    public void stopAutoScroll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            Disposable disposable = this.scrollDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048581, this, motionEvent)) != null) {
            return invokeL.booleanValue;
        }
        // Action codes 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL; moves and other
        // actions leave isTouching unchanged.
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action == 1) {
                OnItemClickListener onItemClickListener = this.onItemClickListener;
                if (onItemClickListener != null) {
                    // Every up event counts as a click, however far the finger travelled, and it
                    // reports the item on screen rather than position.
                    onItemClickListener.onItemClick(getRightPosition());
                }
                this.isTouching = false;
            } else if (action == 3) {
                this.isTouching = false;
            }
        } else {
            this.isTouching = true;
        }
        // super is never called and true is always returned, so the children never receive touches
        // and this view takes the whole gesture.
        return true;
    }

    public int getCurrentPosition() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns the next index to be bound, not the one on screen; getRightPosition gives that
        // one.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048582, this)) == null) ? this.position : invokeV.intValue;
    }

    @Override
    public void onAttachedToWindow() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
            super.onAttachedToWindow();
            // Resumes cycling from the current position after reattachment; startAutoScroll does
            // nothing without an adapter or items.
            startAutoScroll();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
            super.onDetachedFromWindow();
            // Disposing here keeps ticks from reaching a view that is off screen.
            stopAutoScroll();
        }
    }

    /**
     * The views are rebuilt before the observer is registered. The timer is not started here, only
     * by onAttachedToWindow or a later data change.
     */
    public void setBuilder(@NonNull SwitcherAdapter switcherAdapter) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048585, this, switcherAdapter) == null) {
            this.adapter = switcherAdapter;
            this.position = 0;
            fillViews();
            this.adapter.registerObserver(this.adapterObserver);
        }
    }

    public void setOnItemClick(OnItemClickListener onItemClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048586, this, onItemClickListener) == null) {
            this.onItemClickListener = onItemClickListener;
        }
    }

    public UpViewSwitcher(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context, attributeSet};
            interceptable.invokeUnInit(65537, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
                return;
            }
        }
        initView(context);
    }

    public static void handleError(Throwable th) throws Throwable {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            if (interceptable.invokeL(65540, null, th) != null) {
                return;
            }
        }
        // Only the message is logged; an error ends the subscription, so cycling stays stopped
        // until startAutoScroll runs again.
        AppLogger.error(th.getMessage());
    }

    private void initView(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            if (interceptable.invokeL(65539, this, context) != null) {
                return;
            }
        }
        // The observer is created here, so it already exists when setBuilder registers it.
        this.adapterObserver = new AdapterObserver();
        // Both animations are loaded from app resources and play on each showNext.
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.switcher_view_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.switcher_view_out));
    }
}
