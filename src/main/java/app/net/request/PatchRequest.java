/*
 * Represents an HTTP PATCH request that is assembled through a fluent Builder and becomes an
 * OkHttp request carrying a body. A Builder collects settings through the inherited setter
 * methods, and build creates a PatchRequest from it. newBuilder goes the other way, seeding a
 * Builder from an existing request so that it can be altered and rebuilt. buildRequest adds the
 * PATCH method to the inherited requestBuilder once a body is supplied. Every member first
 * consults its class's static $ic hook and returns the hook's non-null result in place of its own.
 */
package app.net.request;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import okhttp3.Request;
import okhttp3.RequestBody;

import app.http.HttpManager;

public class PatchRequest extends BodyRequest<PatchRequest.Builder> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PatchRequest(Builder builder) {
        super(builder);
        // Apart from this hook check, all state setup comes from the superclass constructor
        // reading the builder.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{builder};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Seeds a new Builder from this request but with the given config, so a modified copy can be
     * built against another config.
     */
    @Override
    public Builder newBuilder(HttpManager config) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, config);
            if (result != null) {
                return (Builder) result.objValue;
            }
        }
        return new Builder(this, config);
    }

    /**
     * Same as the config variant but supplies no config, through the one-argument Builder
     * constructor, which passes null on to the two-argument one.
     */
    @Override
    public Builder newBuilder() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return (Builder) result.objValue;
            }
        }
        return new Builder(this);
    }

    @Override
    public Request buildRequest(RequestBody requestBody) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, requestBody);
            if (result != null) {
                return (Request) result.objValue;
            }
        }
        // patch sets both the method and the body on the inherited requestBuilder before build
        // produces the OkHttp Request, so the body must be complete when this is called.
        return requestBuilder.patch(requestBody).build();
    }

    /**
     * Concrete builder for PATCH requests. build2 makes a new PatchRequest from the current
     * settings on every call.
     */
    public static class Builder extends BodyBuilder<Builder> {
        /**
         * The nested class has its own hook field, separate from PatchRequest.$ic.
         */
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * Starts an empty builder from a config, with no existing request to copy.
         */
        public Builder(HttpManager config) {
            super(config);
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{config};
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }

        public Builder(PatchRequest requestItem) {
            // Delegates with a null config, so the two-argument constructor, including its own
            // hook check, finishes before this constructor's check runs.
            this(requestItem, null);
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{requestItem};
                interceptable.invokeUnInit(65537, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65537, context);
                    return;
                }
            }
        }

        @Override
        public PatchRequest build() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeV(1048577, this);
                if (result != null) {
                    return (PatchRequest) result.objValue;
                }
            }
            return new PatchRequest(this);
        }

        /**
         * Copies settings from an existing request through the superclass chain; both newBuilder
         * variants end up here.
         */
        public Builder(PatchRequest requestItem, HttpManager config) {
            super(requestItem, config);
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{requestItem, config};
                interceptable.invokeUnInit(65538, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65538, context);
                    return;
                }
            }
        }
    }
}
