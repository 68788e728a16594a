/*
 * Holds the state for a video detail screen: the current lesson video and a favorite flag as
 * observable fields, a store of three single-event channels for video, comment and favorite
 * updates, and three binding commands that each wrap an action given this view model. The clear
 * methods and toggleFavorite work on the store's channels, and toggleFavorite also keeps the
 * favorite field in step with the event it posts.
 */
package com.baidu.eureka.page.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.baidu.kc.framework.binding.command.BindingCommand;
import app.livedata.SingleLiveEvent;
import app.detail.task.ClearVideoDataAction;
import app.detail.task.ClearCommentDataAction;
import app.detail.task.ToggleFavoriteAction;
import com.baidu.kc.framework.base.BaseViewModel;
import com.baidu.kc.network.LessonVideoV1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class VideoDetailViewModel extends BaseViewModel {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ObservableField<LessonVideoV1> video = new ObservableField<>();
    /**
     * Starts at false rather than null, because toggleFavorite unboxes favorite.get() and a null
     * value would throw a NullPointerException.
     */
    public ObservableField<Boolean> favorite = new ObservableField<>(false);
    public VideoStore store = new VideoStore();
    /**
     * Built during field initialization, after store, so each action receives this before the
     * constructor body has run.
     */
    public BindingCommand commentPresenter = new BindingCommand<>(new ClearCommentDataAction(this));
    public BindingCommand likePresenter = new BindingCommand<>(new ToggleFavoriteAction(this));
    public BindingCommand sharePresenter = new BindingCommand<>(new ClearVideoDataAction(this));

    public VideoDetailViewModel(@NonNull Application application) {
        super(application);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{application};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    public class VideoStore {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public SingleLiveEvent<Object> videoData;
        public SingleLiveEvent<Object> commentData;
        public SingleLiveEvent<Boolean> favoriteData;

        public VideoStore() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{VideoDetailViewModel.this};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    // When the hook has run the body, the return skips the three assignments
                    // below, leaving the channels unset unless the hook assigns them.
                    return;
                }
            }
            videoData = new SingleLiveEvent<>();
            commentData = new SingleLiveEvent<>();
            favoriteData = new SingleLiveEvent<>();
        }
    }

    public void clearVideoData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            store.videoData.clear();
        }
    }

    public void clearCommentData() {
        Interceptable interceptable = $ic;
        // Uses its own hook id, separate from clearVideoData's, so the hook can take each method
        // independently.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            store.commentData.clear();
        }
    }

    public void toggleFavorite() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            // Both reads of favorite happen before it is flipped, so they agree: starting from
            // false, favoriteData receives true and then favorite becomes true.
            store.favoriteData.setValue(!favorite.get());
            favorite.set(!favorite.get());
        }
    }
}
