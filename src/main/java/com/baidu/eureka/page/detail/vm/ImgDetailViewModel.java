/*
 * Holds the state for an image detail screen: an observable list of image URLs for data binding, a
 * store whose single-event channel carries image data, and a binding command that hands this view
 * model to an ImgDetailAction. clearData resets that channel through the store, so it relies on
 * the store having created it.
 */
package com.baidu.eureka.page.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.baidu.kc.framework.binding.command.BindingCommand;
import app.livedata.SingleLiveEvent;
import app.detail.task.ImgDetailAction;
import com.baidu.kc.framework.base.BaseViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class ImgDetailViewModel extends BaseViewModel {
    /**
     * Hook consulted by this class's constructor and by clearData; when it is set and its invoke
     * call returns non-null, or sets bit 1 of the init flag, the hook handles the call and the
     * normal body is skipped.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ObservableField<List<String>> imageUrls = new ObservableField<>();
    public ImageStore store = new ImageStore();
    /**
     * Field initializers run in declaration order right after super() and before the constructor
     * body, so store already exists when the action receives this, even though construction has
     * not finished.
     */
    public BindingCommand presenter = new BindingCommand<>(new ImgDetailAction(this));

    public class ImageStore {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public SingleLiveEvent<Object> imageData;

        public ImageStore() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{ImgDetailViewModel.this};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                // Bit 1 means the hook ran the constructor body itself; the return skips the
                // assignment below, so imageData stays unset unless the hook sets it.
                if ((flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            imageData = new SingleLiveEvent<>();
        }
    }

    public ImgDetailViewModel(@NonNull Application application) {
        super(application);
        // The body only offers construction to the hook; every field has already been set by its
        // initializer at this point.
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

    public void clearData() {
        Interceptable interceptable = $ic;
        // A null result from invokeV means the hook did not take the call, so the normal body runs
        // and clears the image event held by the store.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            store.imageData.clear();
        }
    }
}
