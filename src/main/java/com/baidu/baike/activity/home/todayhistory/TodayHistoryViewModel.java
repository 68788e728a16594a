/*
 * Holds the state for the today-in-history screen: an observable flag for whether the guide has
 * been shown, three single-event holders grouped in a CacheHolder, and three binding commands that
 * each wrap an action object built with this view model. The guide flag is persisted through
 * SpHelper under one preference key. loadGuideState reads that key back into guideShown, and
 * dismissGuide writes true to both the preference and the field.
 */
package com.baidu.baike.activity.home.todayhistory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.baidu.kc.conf.AppPreference;
import com.baidu.kc.framework.base.BaseViewModel;

import app.livedata.SingleLiveEvent;
import app.sp.SpHelper;
import app.todayhistory.observer.ClearFirstSectionAction;
import app.todayhistory.observer.ClearSecondSectionAction;
import app.todayhistory.observer.DismissGuideAction;
import app.ui.base.EmptyRecyclable;
import com.baidu.kc.framework.binding.command.BindingCommand;

public class TodayHistoryViewModel extends BaseViewModel<EmptyRecyclable> {

    public TodayHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    public TodayHistoryViewModel(@NonNull Application application, EmptyRecyclable model) {
        super(application, model);
    }

    public CacheHolder caches = new CacheHolder();

    public ObservableField<Boolean> guideShown = new ObservableField<>(false);

    /**
     * These are built during field initialization and each is handed this instance, so the action
     * objects reference the view model before the constructor body runs.
     */
    public BindingCommand firstSection = new BindingCommand<>(new ClearFirstSectionAction(this));
    public BindingCommand secondSection = new BindingCommand<>(new ClearSecondSectionAction(this));
    public BindingCommand thirdSection = new BindingCommand<>(new DismissGuideAction(this));

    public void loadGuideState() {
        guideShown.set(SpHelper.getInstance().getBooleanForKey(AppPreference.TODAY_HISTORY_GUIDE_SHOWN));
    }

    public void clearFirstSection() {
        caches.first.clear();
    }

    public void clearSecondSection() {
        caches.second.clear();
    }

    /**
     * Clears the third holder, stores true in the preference, then sets guideShown, so a later
     * loadGuideState call reads back the same true value.
     */
    public void dismissGuide() {
        caches.third.clear();
        SpHelper.getInstance().putBooleanForKey(AppPreference.TODAY_HISTORY_GUIDE_SHOWN, true);
        guideShown.set(true);
    }

    public class CacheHolder {
        public SingleLiveEvent<Object> first = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> second = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> third = new SingleLiveEvent<>();

        public CacheHolder() {

        }
    }


}
