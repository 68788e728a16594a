/*
 * Receives a celebrity info result from AuthRequestManager and loads it into the handler's form.
 * It casts the result to CelebrityInfoV2, applies it to the view model and updates the saved
 * state. When the current state matches the saved one, it copies the saved lemma title, lemma id
 * and name type back into the live fields and fills the id number field for two name types. All
 * handler state is reached through static accessors on AuthActionHandler.
 */
package app.account2;

import com.baidu.baike.R;
import com.baidu.kc.network.CelebrityInfoV2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 名人信息结果回调
 */
public class CelebrityInfoFormCallback implements AuthRequestManager.ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public AuthActionHandler handler;

    public CelebrityInfoFormCallback(AuthActionHandler handler) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = handler;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.handler = handler;
    }

    @Override
    public void onResult(Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, result) == null) {
            // The cast assumes the request manager delivers a CelebrityInfoV2, and any other type
            // throws ClassCastException here.
            CelebrityInfoV2 info = (CelebrityInfoV2) result;
            AuthActionHandler.getViewModel(handler).applyCelebrityInfo(info);
            // updateSavedState runs before the isSameAsSaved check below, so that check is made
            // against the state as it stands after this update.
            AuthActionHandler.updateSavedState(handler);
            if (AuthActionHandler.getSavedStateViewModel(handler).isSameAsSaved()) {
                // Setting these observable fields notifies their registered callbacks when the
                // value changes.
                AuthActionHandler.getLemmaInputViewModel(handler).lemmaInput.set(AuthActionHandler.getSavedViewModel(handler).lemmaTitle);
                AuthActionHandler.getSelectedLemmaViewModel(handler).selectedLemmaId.set(AuthActionHandler.getSavedLemmaViewModel(handler).lemmaId);
                AuthActionHandler.getNameTypeViewModel(handler).selectedNameType.set(AuthActionHandler.getSavedNameTypeViewModel(handler).nameType);
                // Name types NAME_TYPE_REAL and NAME_TYPE_ANOTHER each fill the id number with a
                // fixed string resource; other types leave it unchanged.
                if (AuthActionHandler.getRealNameTypeViewModel(handler).selectedNameType.get() == AuthActionHandler.NAME_TYPE_REAL) {
                    AuthActionHandler.getIdNumberViewModel(handler).idNumber.set(handler.getString(R.string.auth_entry_cert_realname));
                } else if (AuthActionHandler.getAnotherNameTypeViewModel(handler).selectedNameType.get() == AuthActionHandler.NAME_TYPE_ANOTHER) {
                    AuthActionHandler.getAnotherNameIdNumberViewModel(handler).idNumber.set(handler.getString(R.string.auth_entry_cert_another_name));
                }
            }
        }
    }
}
