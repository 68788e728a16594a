/*
 * Opens the celebrity search page when clicked. It builds a Bundle, optionally seeded with a
 * search word taken from the identity materials, and starts ContainerActivity hosting
 * CelebritySearchFragment for a result.
 */
package app.account2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.kc.framework.base.ContainerActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 名人点击
 */
public class CelebritySearchClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public AuthActionHandler handler;

    public CelebritySearchClickListener(AuthActionHandler handler) {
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
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            Bundle bundle = new Bundle();
            // The search word is the last name directly followed by the first name, so last name
            // "Li" and first name "Ming" give "LiMing". It is skipped when authType is 11 or when
            // there are no identity materials, and the bundle is then sent empty.
            if (AuthActionHandler.getAuthTypeViewModel(handler).authType != 11 && AuthActionHandler.getIdentityViewModel(handler).identityMaterials != null) {
                bundle.putString("key_search_word",
                        AuthActionHandler.getLastNameViewModel(handler).identityMaterials.lastName + AuthActionHandler.getFirstNameViewModel(handler).identityMaterials.firstName);
            }
            // The fragment is named by its canonical class name under the "fragment" extra, and
            // the bundle is passed under "bundle". Both keys must match what the container
            // activity reads.
            Intent intent = new Intent(handler.getContext(), ContainerActivity.class);
            intent.putExtra("fragment", CelebritySearchFragment.class.getCanonicalName());
            intent.putExtra("bundle", bundle);
            // The result comes back with request code REQUEST_SEARCH, which onActivityResult matches.
            handler.startActivityForResult(intent, AuthActionHandler.REQUEST_SEARCH);
        }
    }
}
