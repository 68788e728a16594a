/*
 * Gives every option setter and factory of RequestOptions a return type of AppRequestOptions, so
 * chained calls need no casts. Each method takes the same path: it hands its receiver (null for
 * static methods) and arguments to the interceptor in $ic, and returns the interceptor's object
 * when the InterceptResult is non-null. Otherwise it runs the superclass method and casts that
 * method's result. Static factories create a fresh instance and then call an instance setter, so
 * one factory call can reach the interceptor up to three times: for the factory, the constructor
 * and the setter. Six no-argument factories build their instance once, keep it in a public static
 * field and hand that same reference to every later caller.
 */
package app.glide.options;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import g.d.a.o.Key;
import g.d.a.o.Option;
import g.d.a.o.Transformation;
import g.d.a.o.k.DiskCacheStrategy;
import g.d.a.s.BaseRequestOptions;
import app.glide.options.RequestOptions;

/**
 * Request options with typed return values. Every method first offers the call to the
 * Titan patch interceptor; a non-null result replaces the default behaviour.
 */
public final class AppRequestOptions extends RequestOptions
    implements Cloneable {
    /**
     * Shared by all instances and static methods. While it is null, no method here consults an
     * interceptor and each one is a plain typed wrapper. The field is read at each call, so
     * assigning it also affects calls on instances created before the assignment.
     */
    public static Interceptable $ic = null;
    /**
     * This field and the next five hold the shared results of centerCropTransform,
     * centerInsideTransform, circleCropTransform, fitCenterTransform, noAnimation and
     * noTransformation, one field each. Each stays null until its factory first builds a default.
     * The fields are public and not final, so a direct assignment changes what the factory returns
     * afterwards. Assigning null makes the next call build a new instance.
     */
    public static AppRequestOptions centerCropOptions;
    public static AppRequestOptions centerInsideOptions;
    public static AppRequestOptions circleCropOptions;
    public static AppRequestOptions fitCenterOptions;
    public static AppRequestOptions noAnimationOptions;
    public static AppRequestOptions noTransformOptions;
    public transient FieldHolder $fh;

    /**
     * super() runs before the interceptor is looked at, so superclass setup always happens. With
     * an interceptor present, the constructor first calls invokeUnInit with a fresh InitContext.
     * It then checks the flag that the interceptor left in that context.
     */
    public AppRequestOptions() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // The body hook runs only when the lowest bit of the flag is set. If the bit is clear,
            // the constructor ends after invokeUnInit and the object is left as super() built it.
            if ((flag & 1) != 0) {
                // thisArg has to be filled before invokeInitBody, because that is how the
                // interceptor reaches the object under construction. invokeUnInit ran without it.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    /**
     * Lazily creates and then reuses one instance. When the interceptor returns an object, that
     * object goes to the caller and fitCenterOptions is not written. A later call with no
     * interception then still finds null and builds and caches the default.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions fitCenterTransform() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                // The cast is unchecked at compile time. An objValue of another type throws
                // ClassCastException here, and a null objValue passes through to the caller as
                // null. Every interceptor return in this class follows the same rule.
                return (AppRequestOptions) result.objValue;
            }
        }
        if (fitCenterOptions == null) {
            // b() runs first, then a(). The object returned by a() is the one stored, not
            // necessarily the one the constructor made. With an interceptor set, both calls can be
            // intercepted under their own ids while this default is built.
            fitCenterOptions = new AppRequestOptions().b().a();
        }
        return fitCenterOptions;
    }

    /**
     * Same lazy caching as fitCenterTransform, but the chain calls c() before a() and the result
     * lives in centerInsideOptions. Once the field is set, every caller gets that one reference.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions centerInsideTransform() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        if (centerInsideOptions == null) {
            centerInsideOptions = new AppRequestOptions().c().a();
        }
        return centerInsideOptions;
    }

    /**
     * Lazily builds the circleCropOptions default with d() followed by a(). Calls after the first
     * return the stored reference without running the chain again.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions circleCropTransform() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65539, null);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        if (circleCropOptions == null) {
            circleCropOptions = new AppRequestOptions().d().a();
        }
        return circleCropOptions;
    }

    /**
     * Builds centerCropOptions once from h() then a(). The null check is the only condition for
     * building, so the chain runs again only if the field is set back to null.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions centerCropTransform() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65540, null);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        if (centerCropOptions == null) {
            centerCropOptions = new AppRequestOptions().h().a();
        }
        return centerCropOptions;
    }

    /**
     * Caches the result of f() then a() in noTransformOptions. As with the other cached factories,
     * an intercepted call leaves the field untouched.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions noTransformation() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65541, null);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        if (noTransformOptions == null) {
            noTransformOptions = new AppRequestOptions().f().a();
        }
        return noTransformOptions;
    }

    /**
     * Caches the result of g() then a() in noAnimationOptions. Every non-intercepted call after
     * the first returns the same object.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions noAnimation() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65542, null);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        if (noAnimationOptions == null) {
            noAnimationOptions = new AppRequestOptions().g().a();
        }
        return noAnimationOptions;
    }

    /**
     * Unlike the cached factories, this one builds a new instance on each call. For
     * overrideOf(200), the value 200 goes to the interceptor under this factory's id, then to the
     * constructor path, then to override(200) on the new object. There is no check on size, so
     * zero or negative values pass through unchanged.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions overrideOf(int size) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(65560, null, size);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return new AppRequestOptions().override(size);
    }

    @CheckResult
    @NonNull
    public static AppRequestOptions errorOf(@DrawableRes int resourceId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(65561, null, resourceId);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return new AppRequestOptions().e(resourceId);
    }

    @CheckResult
    @NonNull
    public static AppRequestOptions timeoutOf(@IntRange(from = 0L) int timeout) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(65562, null, timeout);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return new AppRequestOptions().timeout(timeout);
    }

    /**
     * The 0 to 100 range is a lint annotation, not a runtime check. For example, 150 reaches
     * encodeQuality on the new instance unchanged.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions encodeQualityOf(@IntRange(from = 0L, to = 100L) int quality) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(65558, null, quality);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return new AppRequestOptions().encodeQuality(quality);
    }

    /**
     * The int overload is picked for a resource id. The id is handed to b(int) on a fresh object,
     * which consults the interceptor again under its own id.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions placeholderOf(@DrawableRes int resourceId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(65559, null, resourceId);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return new AppRequestOptions().b(resourceId);
    }

    @Override
    @NonNull
    public AppRequestOptions M() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        // The cast throws ClassCastException if super.M() returns something other than an
        // AppRequestOptions. Every super-call cast in this class depends on the same condition.
        return (AppRequestOptions) super.M();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions N() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.N();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions O() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.O();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions P() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.P();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions Q() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048584, this);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.Q();
    }

    /**
     * Overload resolution picks this version for a Drawable argument and the int version for a
     * resource id. A null drawable is allowed and is passed unchanged to b(Drawable).
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions placeholderOf(@Nullable Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65555, null, drawable);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return new AppRequestOptions().b(drawable);
    }

    /**
     * A null drawable is accepted and is forwarded to d(Drawable) on a new instance. No substitute
     * value is put in its place here.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions errorOf(@Nullable Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65557, null, drawable);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return new AppRequestOptions().d(drawable);
    }

    /**
     * Narrows clone's return type for callers. Because no checked exception is declared here,
     * super.clone() cannot be declaring CloneNotSupportedException, or this would not compile.
     */
    @Override
    @CheckResult
    public AppRequestOptions clone() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048646, this);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.clone();
    }

    /**
     * This is also the first step in noAnimation's cached chain. An interceptor answering this id
     * while that default is first built therefore decides what ends up in noAnimationOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions g() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048665, this);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.g();
    }

    /**
     * It is the first step of centerCropTransform's chain, so whatever this method returns at that
     * moment is what a() is then called on.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions h() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048667, this);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.h();
    }

    /**
     * Because z is a primitive boolean, the call binds to b(boolean) rather than to the int or
     * Drawable overloads of b. The interceptor receives z through invokeZ.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions skipMemoryCacheOf(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(65556, null, z);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return new AppRequestOptions().b(z);
    }

    /**
     * Reached both directly and from timeoutOf. When reached from the factory, the same value is
     * offered to the interceptor twice, once under each method's id.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions timeout(@IntRange(from = 0L) int timeout) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048662, this, timeout);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.timeout(timeout);
    }

    /**
     * Both ints go to invokeII in width, height order, and then to override(width, height).
     * Neither value is checked here.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions overrideOf(int width, int height) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeII(65553, null, width, height);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return new AppRequestOptions().override(width, height);
    }

    /**
     * The boolean goes to invokeZ and then unchanged to super.d(z). The no-argument d() and
     * d(Drawable) are separate overloads with separate ids.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions d(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048652, this, z);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.d(z);
    }

    /**
     * Also the setter behind errorOf(int), so that factory's resource id ends up here after a
     * second chance at interception.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions e(@DrawableRes int resourceId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048658, this, resourceId);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.e(resourceId);
    }

    /**
     * The first step in noTransformation's cached chain. Intercepting it while that default is
     * first built changes the object stored in noTransformOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions f() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048661, this);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.f();
    }

    @CheckResult
    @NonNull
    public static AppRequestOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65554, null, transformation);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return new AppRequestOptions().b(transformation);
    }

    /**
     * Target of errorOf(Drawable). A null drawable reaches the interceptor through invokeL and
     * then super.d(drawable) unchanged.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions d(@Nullable Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048651, this, drawable);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.d(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions e() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048657, this);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.e();
    }

    /**
     * One of several boolean setters (a, b, c and d each take a boolean). Which one runs depends
     * only on the method name chosen, since all four share the same signature shape.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions c(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048641, this, z);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.c(z);
    }

    /**
     * Target of overrideOf(int). The single size is offered to the interceptor with invokeI before
     * super.override(size) runs.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions override(int size) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048650, this, size);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.override(size);
    }

    /**
     * The float travels through invokeF. The 0 to 1 range is a lint annotation only, so
     * sizeMultiplierOf(1.5f) passes 1.5 on to sizeMultiplier unchanged.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeF(65543, null, sizeMultiplier);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return new AppRequestOptions().sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions c(@Nullable Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048640, this, drawable);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.c(drawable);
    }

    /**
     * The first step of circleCropTransform's cached chain. What it returns then is the object a()
     * is applied to before the result is stored.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions d() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048649, this);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.d();
    }

    /**
     * A new instance on each call, with the strategy forwarded to diskCacheStrategy. That method
     * gives the interceptor a second chance under its own id.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65551, null, strategy);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return new AppRequestOptions().diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions c(@DrawableRes int resourceId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048639, this, resourceId);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.c(resourceId);
    }

    @CheckResult
    @NonNull
    public static AppRequestOptions priorityOf(@NonNull Priority priority) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65546, null, priority);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return new AppRequestOptions().priority(priority);
    }

    /**
     * The first step of centerInsideTransform's chain. Interception here during the first build
     * shapes the object held in centerInsideOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions c() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048638, this);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.c();
    }

    @CheckResult
    @NonNull
    public static AppRequestOptions signatureOf(@NonNull Key signature) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65549, null, signature);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return new AppRequestOptions().signature(signature);
    }

    /**
     * The type parameter ties value to the Option's type at compile time. invokeLL receives option
     * first and value second, and set(option, value) then gets them in that same order.
     */
    @CheckResult
    @NonNull
    public static <T> AppRequestOptions option(@NonNull Option<T> option, @NonNull T value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65550, null, option, value);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return new AppRequestOptions().set(option, value);
    }

    @CheckResult
    @NonNull
    public static AppRequestOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65552, null, resourceClass);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return new AppRequestOptions().decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public static AppRequestOptions formatOf(@NonNull DecodeFormat format) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65547, null, format);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return new AppRequestOptions().format(format);
    }

    @CheckResult
    @NonNull
    public static AppRequestOptions frameOf(@IntRange(from = 0L) long frameTimeMicros) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeJ(65544, null, frameTimeMicros);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return new AppRequestOptions().frame(frameTimeMicros);
    }

    @CheckResult
    @NonNull
    public static AppRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65548, null, strategy);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return new AppRequestOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static AppRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65545, null, format);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return new AppRequestOptions().encodeFormat(format);
    }

    /**
     * Target of placeholderOf(Drawable). Its int overload b(int) below has a different id, so an
     * interceptor can tell a drawable placeholder from a resource id.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions b(@Nullable Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048626, this, drawable);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.b(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions b(@DrawableRes int resourceId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048625, this, resourceId);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.b(resourceId);
    }

    /**
     * Reached directly or through sizeMultiplierOf. The float is not clamped or checked before
     * super.sizeMultiplier gets it.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeF(1048587, this, sizeMultiplier);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * Target of skipMemoryCacheOf. The boolean that factory received arrives here unchanged after
     * its own interception check.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions b(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048629, this, z);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.b(z);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions a(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048603, this, z);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.a(z);
    }

    /**
     * The first step of fitCenterTransform's cached chain. Its result is the object a() is called
     * on before fitCenterOptions is assigned.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions b() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048624, this);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048599, this, strategy);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    /**
     * Target of bitmapTransform. A single transformation goes here, while the varargs forms take
     * arrays.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions b(@NonNull Transformation<Bitmap> transformation) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048627, this, transformation);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.b(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions priority(@NonNull Priority priority) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048593, this, priority);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final AppRequestOptions b(@NonNull Transformation<Bitmap>... transformations) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048630, this, transformations);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.b(transformations);
    }

    /**
     * The theme may be null. It reaches the interceptor and super.theme as given.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions theme(@Nullable Resources.Theme theme) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048591, this, theme);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.theme(theme);
    }

    /**
     * The class token and the transformation share the type Y, so a mismatched pair does not
     * compile. Both go to invokeLL in argument order.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestOptions b(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048628, this, resourceClass, transformation);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.b(resourceClass, transformation);
    }

    /**
     * Target of overrideOf(int, int). Width and height reach super.override in the same order they
     * were passed.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions override(int width, int height) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeII(1048589, this, width, height);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions signature(@NonNull Key signature) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048596, this, signature);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.signature(signature);
    }

    /**
     * Target of the static option factory. Its generic signature keeps value's type matched to the
     * Option's type.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048597, this, option, value);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions decode(@NonNull Class<?> resourceClass) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048601, this, resourceClass);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048592, this, format);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.encodeFormat(format);
    }

    /**
     * Target of encodeQualityOf. The 0 to 100 range shown on the parameter is not checked before
     * super.encodeQuality runs.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048588, this, quality);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.encodeQuality(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeJ(1048590, this, frameTimeMicros);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.frame(frameTimeMicros);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions format(@NonNull DecodeFormat format) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048594, this, format);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048595, this, strategy);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final AppRequestOptions a(@NonNull Transformation<Bitmap>... transformations) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048604, this, transformations);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.a(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions a(@NonNull Transformation<Bitmap> transformation) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048598, this, transformation);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.a(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestOptions a(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048602, this, resourceClass, transformation);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.a(resourceClass, transformation);
    }

    /**
     * Accepts any BaseRequestOptions<?>, not only this class. The return value is still cast to
     * AppRequestOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048600, this, options);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    @NonNull
    public AppRequestOptions a() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048586, this);
            if (result != null) {
                return (AppRequestOptions) result.objValue;
            }
        }
        return (AppRequestOptions) super.a();
    }
}
