/*
 * Builds the NetworkClient for a ModelType by switching on its integer type. Type 1 gives an
 * EmptyModel, 2 a client from RuntimeServices.createNetworkClient, and 3 a ResponseCallback. Any
 * other type throws IllegalArgumentException when ItemStore.DEBUG is on, and otherwise falls back
 * to an EmptyModel.
 */
package app.model.factory;

import android.annotation.SuppressLint;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.platform.swan.core.ItemStore;
import app.platform.swan.core.framework.net.ResponseCallback;
import app.platform.swan.core.model.ModelType;
import app.platform.swan.core.model.NetworkClient;
import app.platform.swan.core.model.SwanAppPushService;
import app.game.factory.RuntimeServices;
import app.platform.swan.core.stub.EmptyModel;

public class ModelFactory implements SwanAppPushService {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ModelFactory() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    @SuppressLint("BDThrowableCheck")
    public NetworkClient createModel(ModelType model) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, model);
            if (result != null) {
                return (NetworkClient) result.objValue;
            }
        }
        switch (model.getType()) {
            case 1:
                return new EmptyModel();
            case 2:
                return RuntimeServices.createNetworkClient();
            case 3:
                return new ResponseCallback();
            default:
                // For example, type 4 with DEBUG true throws "invalid model object:" followed by
                // the model's string form; with DEBUG false, it returns an EmptyModel.
                if (ItemStore.DEBUG) {
                    throw new IllegalArgumentException("invalid model object:" + model);
                }
                return new EmptyModel();
        }
    }
}
