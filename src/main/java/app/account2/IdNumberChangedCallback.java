/*
 * Watches an observable id number and keeps the header's tip text in step with it. The tip is
 * hidden while the id number is non-empty and shown while it is null or empty. After each change
 * it asks the handler to refresh its state. The handler supplies the value through
 * getObservedIdNumberViewModel and the binding supplies the view, so both must be set before a
 * change fires.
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
 * 身份证观察
 */
public class IdNumberChangedCallback extends Observable.OnPropertyChangedCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public AuthActionHandler handler;
    public AuthEntryCertHeaderBinding binding;

    public IdNumberChangedCallback(AuthActionHandler handler, AuthEntryCertHeaderBinding binding) {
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
            if (!TextUtils.isEmpty(AuthActionHandler.getObservedIdNumberViewModel(handler).idNumber.get())) {
                // INVISIBLE rather than GONE keeps the tip's space in the layout, so the header
                // does not shift as the user types.
                binding.tipText.setVisibility(View.INVISIBLE);
            } else {
                binding.tipText.setVisibility(View.VISIBLE);
            }
            // refreshState runs whether the field is empty or not.
            AuthActionHandler.refreshState(handler);
        }
    }
}
