/*
 * Reacts to the outcome of an HTTP request made for an ARController. It records success or failure
 * on the controller through its static accessors. On success the controller processes the result
 * and resumes; on failure the state listener gets code 1111. onResponse casts the payload to
 * JSONObject and sends it to handleResponse, while onErrorResponse handles transport errors
 * directly. Each callback is first offered to the static Interceptable hook and runs its own body
 * only when the hook is absent or returns null.
 */
package com.baidu.ar;

import com.baidu.ar.task.HttpResponseListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONException;
import org.json.JSONObject;

public class ARController$10 implements HttpResponseListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Controller whose request state is updated; assigned in the constructor unless the hook takes
     * over construction.
     */
    public ARController controller;

    public ARController$10(ARController controller) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {controller};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            // Bit 1 of the flag means the hook performed construction, so controller is left
            // unassigned on that path.
            if ((newInitContext.flag & 1) != 0) {
                int i = newInitContext.flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.controller = controller;
    }

    @Override // com.baidu.ar.task.HttpResponseListener
    public void onErrorResponse(String message) {
        Interceptable interceptable = $ic;
        // Transport failure marks the request failed and, if a state listener is registered,
        // notifies it with code 1111 and an empty message.
        if (interceptable == null || interceptable.invokeL(1048577, this, message) == null) {
            ARController.setRequestSuccess(this.controller, false);
            if (ARController.getStateListener(this.controller) != null) {
                ARController.getStateListener(this.controller).onStateChange(1111, "");
            }
        }
    }

    @Override // com.baidu.ar.task.HttpResponseListener
    public void onResponse(Object response) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, response) == null) {
            // The cast assumes the HTTP task delivers a JSONObject; any other payload type throws
            // ClassCastException here.
            handleResponse((JSONObject) response);
        }
    }

    public void handleResponse(JSONObject response) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, response) == null) {
            // A null response, or one without an error_msg key, counts as success: {"data":1}
            // takes this branch, while {"error_msg":"x"} falls to the failure path below.
            if (response == null || !response.has("error_msg")) {
                // The success flag is stored before the controller handles the result and resumes.
                ARController.setRequestSuccess(this.controller, true);
                ARController.handleRequestSuccess(this.controller);
                this.controller.resume();
                return;
            }
            ARController.setRequestSuccess(this.controller, false);
            try {
                if (ARController.getStateListener(this.controller) != null) {
                    // The error_msg text is forwarded with code 1111; a JSONException from reading
                    // it is caught and printed, so it does not leave the callback.
                    ARController.getStateListener(this.controller).onStateChange(1111, response.getString("error_msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
