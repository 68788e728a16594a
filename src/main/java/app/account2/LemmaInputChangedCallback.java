/*
 * Does the same job as IdNumberChangedCallback for the lemma input. On each property change it
 * reads the lemma input text, hides the header's title text when the text is non-empty and shows
 * it when it is null or empty, then calls refreshState on the handler. Handler and binding are
 * fixed at construction and read on every change.
 */
package app.account2;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.databinding.AuthEntryCertHeaderBinding;

/**
 * 名人输入观察
 */
public class LemmaInputChangedCallback extends Observable.OnPropertyChangedCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public AuthActionHandler handler;
    public AuthEntryCertHeaderBinding binding;

    public LemmaInputChangedCallback(AuthActionHandler handler, AuthEntryCertHeaderBinding binding) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = handler;
            args[1] = binding;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.handler = handler;
        this.binding = binding;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048576, this, sender, propertyId) == null) {
            // TextUtils.isEmpty treats null and "" alike, so both a cleared input and a never-set
            // input bring the title back.
            if (!TextUtils.isEmpty(AuthActionHandler.getObservedLemmaInputViewModel(handler).lemmaInput.get())) {
                binding.titleText.setVisibility(View.INVISIBLE);
            } else {
                binding.titleText.setVisibility(View.VISIBLE);
            }
            // State is refreshed after the visibility update and on both branches, so any input
            // change re-evaluates the handler's state.
            AuthActionHandler.refreshState(handler);
        }
    }
}
