/*
 * Routes each construction and chaining call of a request builder through the static Interceptable
 * in $ic, and falls back to the superclass when no interceptor answers. Every override reads $ic,
 * calls the invoke variant that fits its arguments with its own constant id and this, and returns
 * the result's objValue when the result is non-null. Otherwise it returns the superclass call,
 * cast to this class. Java allows no statement before this(...), so each public constructor runs
 * interceptInit inside its this(...) arguments and hands the InitContext to a private constructor.
 * With $ic null, every shown method simply delegates to the superclass.
 */
package app.glide.options;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import g.d.a.i_2;
import g.d.a.j_2;
import g.d.a.k_2;
import g.d.a.o.k.h_2;

import java.io.File;
import java.net.URL;

/**
 * 可拦截的请求构建器：每个方法先交给 Titan 运行时拦截，未被接管时再调用父类实现。
 */
public class InterceptableRequestBuilder<TranscodeType> extends i_2<TranscodeType> implements Cloneable {
    /**
     * Static, so every instance and every method share it. Each call copies it into a local once,
     * so a reassignment during a call cannot split the null check from the invoke. Null switches
     * all interception off.
     */
    public static Interceptable $ic;
    /**
     * Marked transient, so default Java serialization leaves it out.
     */
    public transient FieldHolder $fh;

    /**
     * Copying constructor. It passes its arguments to interceptInit with id 65537 inside the
     * this(...) argument list, which runs before the private constructor starts. With no
     * interceptor, or a flag without bit 0 set, the private constructor gets null and keeps the
     * original arguments.
     */
    public InterceptableRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull i_2<?> other) {
        this(interceptInit(65537, transcodeClass, other), transcodeClass, other);
    }

    /**
     * Four-argument constructor on the same two-step path with id 65536. The arguments go to
     * interceptInit in parameter order, the same order the private constructor later reads back
     * from callArgs by index.
     */
    public InterceptableRequestBuilder(@NonNull g.d.a.c_2 glide, @NonNull j_2 requestManager,
                          @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        this(interceptInit(65536, glide, requestManager, transcodeClass, context), glide, requestManager,
                transcodeClass, context);
    }

    /**
     * A non-null context makes callArgs[0] and callArgs[1] replace transcodeClass and other as
     * super arguments. They must be a Class and an i_2 in that order: a wrong type throws
     * ClassCastException, and a shorter array throws ArrayIndexOutOfBoundsException.
     */
    @SuppressWarnings("unchecked")
    private InterceptableRequestBuilder(@Nullable InitContext initContext, @NonNull Class<TranscodeType> transcodeClass,
                                        @NonNull i_2<?> other) {
        super(initContext != null ? (Class<TranscodeType>) initContext.callArgs[0] : transcodeClass,
                initContext != null ? (i_2<?>) initContext.callArgs[1] : other);
        // This runs only after super(...) has finished. thisArg is set first so the body run by
        // invokeInitBody, under the same id 65537 as interceptInit, can reach the new instance.
        if (initContext != null) {
            initContext.thisArg = this;
            $ic.invokeInitBody(65537, initContext);
        }
    }

    /**
     * Same scheme for four arguments: callArgs indices 0 to 3 map to glide, requestManager,
     * transcodeClass and context. Each ternary checks initContext again, so a null context leaves
     * all four originals untouched.
     */
    @SuppressWarnings("unchecked")
    private InterceptableRequestBuilder(@Nullable InitContext initContext, @NonNull g.d.a.c_2 glide,
                                        @NonNull j_2 requestManager, @NonNull Class<TranscodeType> transcodeClass,
                                        @NonNull Context context) {
        super(initContext != null ? (g.d.a.c_2) initContext.callArgs[0] : glide,
                initContext != null ? (j_2) initContext.callArgs[1] : requestManager,
                initContext != null ? (Class<TranscodeType>) initContext.callArgs[2] : transcodeClass,
                initContext != null ? (Context) initContext.callArgs[3] : context);
        // Uses id 65536, the id the public four-argument constructor gave interceptInit, so the
        // init body belongs to the same construction path.
        if (initContext != null) {
            initContext.thisArg = this;
            $ic.invokeInitBody(65536, initContext);
        }
    }

    /**
     * 构造前交给 Titan 运行时拦截；只有运行时接管构造（flag 第 1 位）时才返回上下文，其参数用于调用父类构造。
     */
    @Nullable
    private static InitContext interceptInit(int methodId, Object... args) {
        // Read once, so the null check and the invokeUnInit call see the same interceptor.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Each construction gets a fresh context. The caller's arguments go into initArgs,
            // while the private constructors later read callArgs.
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = args;
            interceptable.invokeUnInit(methodId, context);
            // Only bit 0 decides. A flag of 3 gives 3 & 1 = 1 and returns the context; a flag of 2
            // gives 0 and returns null, so the constructor ignores whatever invokeUnInit stored.
            if ((context.flag & 1) != 0) {
                return context;
            }
        }
        // Null also results when $ic is null. The private constructors read null as "use the given
        // arguments and skip invokeInitBody".
        return null;
    }

    /**
     * First use of the pattern every override below repeats. Id 1048576 goes to invokeV because
     * nothing but this is passed.
     */
    @CheckResult
    @NonNull
    @Override
    public InterceptableRequestBuilder<TranscodeType> N() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A null InterceptResult means the interceptor did not take the call, and control
            // falls through to the superclass.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                // A null objValue passes the cast and is returned despite @NonNull. An object that
                // is not an InterceptableRequestBuilder throws ClassCastException here; only the
                // type argument goes unchecked, because of erasure.
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        // The cast holds only when the superclass returns an instance of this class, such as this
        // itself. Anything else throws ClassCastException.
        return (InterceptableRequestBuilder<TranscodeType>) super.N();
    }

    /**
     * Id 1048578. N, O, P, Q and R take the ids from 1048576 to 1048584 in steps of two.
     */
    @CheckResult
    @NonNull
    @Override
    public  InterceptableRequestBuilder<TranscodeType> O() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.O();
    }

    /**
     * Id 1048580, sent through invokeV. The different order of its annotations does not change
     * behaviour.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> P() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.P();
    }

    /**
     * Id 1048582. Like N to P, it returns whatever the superclass yields rather than building a
     * new object here.
     */
    @CheckResult
    @NonNull
    @Override
    public InterceptableRequestBuilder<TranscodeType> Q() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.Q();
    }

    /**
     * The only override whose result is typed for File rather than TranscodeType, so it cannot
     * reuse the cast-from-super fallback. Its interception uses id 1048584.
     */
    @CheckResult
    @NonNull
    @Override
    public  InterceptableRequestBuilder<File> R() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048584, this);
            if (result != null) {
                return (InterceptableRequestBuilder<File>) result.objValue;
            }
        }
        // Builds a second builder through the public copying constructor, so interceptInit runs
        // again with id 65537, then applies a(...) with the superclass's static j0. That chained
        // call is also offered to the interceptor first, and this is passed as other.
        return new  InterceptableRequestBuilder<>(File.class, this).a(i_2.j0);
    }

    /**
     * Id 1048703. Ids do not follow the order of methods in the file: h, declared next, uses
     * 1048705.
     */
    @CheckResult
    @NonNull
    @Override
    public InterceptableRequestBuilder<TranscodeType> g() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048703, this);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.g();
    }

    /**
     * Id 1048705, no-argument form through invokeV.
     */
    @CheckResult
    @NonNull
    @Override
    public InterceptableRequestBuilder<TranscodeType> h() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048705, this);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.h();
    }

    @CheckResult
    @NonNull
    @Override
    public InterceptableRequestBuilder<TranscodeType> e(@DrawableRes int resourceId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048696, this, resourceId);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.e(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public InterceptableRequestBuilder<TranscodeType> f(@IntRange(from = 0) int timeoutMs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048700, this, timeoutMs);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.f(timeoutMs);
    }

    /**
     * The string, null included, goes as is to invokeL with id 1048707 and then to super.load. An
     * empty string gets no special case here.
     */
    @CheckResult
    @NonNull
    @Override
    public InterceptableRequestBuilder<TranscodeType> load(@Nullable String string) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048707, this, string);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.load(string);
    }

    @CheckResult
    @Override
    public InterceptableRequestBuilder<TranscodeType> clone() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048683, this);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.clone();
    }

    /**
     * This overload and e(int) are told apart by id and invoke variant: this one uses invokeV with
     * 1048695, the other invokeI with 1048696.
     */
    @CheckResult
    @NonNull
    @Override
    public InterceptableRequestBuilder<TranscodeType> e() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048695, this);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.e();
    }

    /**
     * Id 1048699, one below f(int)'s 1048700. Through invokeV with only this passed.
     */
    @CheckResult
    @NonNull
    @Override
    public InterceptableRequestBuilder<TranscodeType> f() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048699, this);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.f();
    }

    /**
     * The boolean goes through invokeZ with id 1048678. True and false alike reach the interceptor
     * and the superclass unchanged.
     */
    @CheckResult
    @NonNull
    @Override
    public InterceptableRequestBuilder<TranscodeType> c(boolean toUseAnimationPool) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048678, this, toUseAnimationPool);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.c(toUseAnimationPool);
    }

    /**
     * Boolean form with invokeZ and id 1048690. The value is not inspected here.
     */
    @CheckResult
    @NonNull
    @Override
    public InterceptableRequestBuilder<TranscodeType> d(boolean skip) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048690, this, skip);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.d(skip);
    }

    /**
     * A null drawable is allowed and forwarded as is to invokeL (id 1048677) and super.c. This
     * class makes no copy of it.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> c(@Nullable Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048677, this, drawable);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.c(drawable);
    }

    /**
     * Drawable form with id 1048689. Null passes through exactly as in c(Drawable).
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> d(@Nullable Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048689, this, drawable);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.d(drawable);
    }

    /**
     * Int form through invokeI with id 1048676. The resource id is not checked here.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> c(@DrawableRes int resourceId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048676, this, resourceId);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.c(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> d(int resourceId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048688, this, resourceId);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.d(resourceId);

    }

    /**
     * No-argument form, id 1048675. Of the four c overloads, only the id and invoke variant tell
     * it apart for the interceptor.
     */
    @NonNull
    @CheckResult
    @Override
    public InterceptableRequestBuilder<TranscodeType> c() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048675, this);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.c();
    }

    /**
     * No-argument form, id 1048687, the lowest of the d overloads.
     */
    @NonNull
    @CheckResult
    @Override
    public InterceptableRequestBuilder<TranscodeType> d() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048687, this);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.d();

    }

    /**
     * Drawable form, id 1048658. Null is forwarded unchanged.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> b(@Nullable Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048658, this, drawable);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.b(drawable);
    }

    /**
     * Int form through invokeI, id 1048657, one below the Drawable form's id.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> b(@DrawableRes int resourceId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048657, this, resourceId);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.b(resourceId);

    }

    /**
     * invokeZ with id 1048663. The boolean reaches super.b unchanged when no interceptor answers.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> b(boolean onlyRetrieveFromCache) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048663, this, onlyRetrieveFromCache);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.b(onlyRetrieveFromCache);

    }

    /**
     * Id 1048655, the lowest among the b overloads.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> b() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048655, this);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.b();
    }

    /**
     * Single-object form, id 1048660. A call with exactly one argument picks this overload over
     * the varargs one, because Java tries fixed-arity overloads first.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> b(@NonNull g.d.a.o.i_2<Bitmap> transformation) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048660, this, transformation);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.b(transformation);

    }

    /**
     * The varargs array is handed to invokeL as one object with id 1048664. Calling with no
     * arguments passes an empty array, not null.
     */
    @NonNull
    @Override
    @Deprecated
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> b(
            @NonNull g.d.a.o.i_2<Bitmap>... transformation) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048664, this, transformation);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.b(transformation);
    }

    /**
     * Both arguments travel through invokeLL with id 1048662. Y is erased, so the interceptor sees
     * a plain Class and object with no link between their types.
     */
    @NonNull
    @Override
    @CheckResult
    public <Y> InterceptableRequestBuilder<TranscodeType> b(@NonNull Class<Y> resourceClass,
                                                              @NonNull g.d.a.o.i_2<Y> transformation) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048662, this, resourceClass, transformation);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.b(resourceClass, transformation);
    }

    /**
     * The listener, null allowed, goes to invokeL with id 1048661.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> b(@Nullable g.d.a.s.f_2<TranscodeType> listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048661, this, listener);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.b(listener);
    }

    /**
     * Overload on i_2 with id 1048659. A null argument is passed on unchanged.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> b(@Nullable i_2<TranscodeType> requestBuilder) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048659, this, requestBuilder);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.b(requestBuilder);
    }

    /**
     * The float goes through invokeF with id 1048656. Unlike a(float), it carries no range
     * annotation.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> b(float sizeMultiplier) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeF(1048656, this, sizeMultiplier);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.b(sizeMultiplier);
    }

    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> a(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeF(1048586, this, sizeMultiplier);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(sizeMultiplier);
    }

    /**
     * Boolean form, invokeZ with id 1048612.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> a(boolean flag) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048612, this, flag);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(flag);
    }

    /**
     * Overload on h_2, id 1048603. Between this and the DownsampleStrategy overload, the compiler
     * picks by the argument's static type, not its runtime type.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> a(@NonNull h_2 strategy) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048603, this, strategy);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> a(@NonNull Priority priority) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048595, this, priority);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(priority);
    }

    /**
     * The theme may be null and is forwarded as is with id 1048590.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> a(@Nullable Resources.Theme theme) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048590, this, theme);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(theme);
    }

    /**
     * Both ints go through invokeII with id 1048588, width before height in both the interceptor
     * call and super.a.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> a(int width, int height) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Keeping the argument order identical in both calls means an interceptor that reads
            // them as width then height matches the fallback.
            InterceptResult result = interceptable.invokeII(1048588, this, width, height);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(width, height);
    }

    /**
     * Overload on c_2, id 1048600.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> a(@NonNull g.d.a.o.c_2 signature) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048600, this, signature);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(signature);
    }

    /**
     * Option and value travel together through invokeLL with id 1048601. Because Y is erased, the
     * interceptor receives two Objects and cannot check that they match.
     */
    @NonNull
    @Override
    @CheckResult
    public <Y> InterceptableRequestBuilder<TranscodeType> a(@NonNull g.d.a.o.e_2<Y> option, @NonNull Y value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048601, this, option, value);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(option, value);
    }

    /**
     * Class form, id 1048607. Overload resolution picks this only when the static type is a Class.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> a(@NonNull Class<?> decodeClass) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048607, this, decodeClass);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(decodeClass);
    }

    /**
     * Bitmap.CompressFormat form, id 1048591.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> a(@NonNull Bitmap.CompressFormat format) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048591, this, format);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(format);
    }

    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> a(@IntRange(from = 0, to = 100) int quality) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048587, this, quality);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(quality);
    }

    /**
     * The long goes through invokeJ with id 1048589, keeping its full 64 bits. Negative values are
     * not rejected here.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> a(@IntRange(from = 0) long frameTimeMicros) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeJ rather than invokeI, so a value above Integer.MAX_VALUE is not truncated.
            InterceptResult result = interceptable.invokeJ(1048589, this, frameTimeMicros);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(frameTimeMicros);
    }

    /**
     * DecodeFormat form, id 1048596.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> a(@NonNull DecodeFormat format) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048596, this, format);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(format);
    }

    /**
     * DownsampleStrategy form, id 1048597. The same parameter name as the h_2 overload does not
     * affect overload choice.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> a(@NonNull DownsampleStrategy strategy) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048597, this, strategy);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(strategy);
    }

    /**
     * The array is passed whole to invokeL with id 1048615. The single-object form with id 1048602
     * wins when one argument is given.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> a(@NonNull g.d.a.o.i_2<Bitmap>... transformations) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048615, this, transformations);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(transformations);
    }

    /**
     * Single-object form, id 1048602. The varargs sibling only runs with zero or several arguments
     * or an explicit array.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> a(@NonNull g.d.a.o.i_2<Bitmap> transformation) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048602, this, transformation);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(transformation);
    }

    /**
     * Class and object go through invokeLL with id 1048608. Generic Y is erased at runtime.
     */
    @NonNull
    @Override
    @CheckResult
    public <Y> InterceptableRequestBuilder<TranscodeType> a(@NonNull Class<Y> transformClass,
                                                              @NonNull g.d.a.o.i_2<Y> transformation) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048608, this, transformClass, transformation);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(transformClass, transformation);
    }

    /**
     * Overload on s.a, id 1048604.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> a(@NonNull g.d.a.s.a<?> requestOptions) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048604, this, requestOptions);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(requestOptions);
    }

    /**
     * Overload on k_2, id 1048599. Because of the wildcard bound, the compiler only accepts
     * options whose second type argument is TranscodeType or one of its supertypes.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> a(
            @NonNull k_2<?, ? super TranscodeType> options) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048599, this, options);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(options);
    }

    /**
     * Listener form, id 1048605. Null is forwarded unchanged.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> a(@Nullable g.d.a.s.f_2<TranscodeType> requestListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048605, this, requestListener);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(requestListener);
    }

    @NonNull
    @Override
    public InterceptableRequestBuilder<TranscodeType> a(@Nullable i_2<TranscodeType> thumbnailRequest) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048598, this, thumbnailRequest);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(thumbnailRequest);
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    @Override
    public final InterceptableRequestBuilder<TranscodeType> a(@Nullable i_2<TranscodeType>... thumbnails) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048614, this, thumbnails);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(thumbnails);
    }

    /**
     * Catch-all on Object with id 1048610. Java picks overloads by static type, so a Bitmap held
     * in an Object variable lands here, not in a(Bitmap). A bare a(null) does not compile, because
     * several reference overloads match.
     */
    @NonNull
    @Override
    @CheckResult
    public InterceptableRequestBuilder<TranscodeType> a(@Nullable Object model) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048610, this, model);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(model);
    }

    /**
     * Bitmap form, id 1048592. A null bitmap is forwarded as is.
     */
    @CheckResult
    @NonNull
    @Override
    public  InterceptableRequestBuilder<TranscodeType> a(@Nullable Bitmap bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048592, this, bitmap);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(bitmap);
    }

    /**
     * Drawable form, id 1048593. Same null handling as the other Drawable overloads.
     */
    @CheckResult
    @NonNull
    @Override
    public  InterceptableRequestBuilder<TranscodeType> a(@Nullable Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048593, this, drawable);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(drawable);
    }

    /**
     * Uri form with id 1048594. The Uri is passed on without any checks.
     */
    @CheckResult
    @NonNull
    @Override
    public  InterceptableRequestBuilder<TranscodeType> a(@Nullable Uri uri) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048594, this, uri);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(uri);
    }

    /**
     * File form with id 1048606. Whether the file exists is not checked here.
     */
    @CheckResult
    @NonNull
    @Override
    public  InterceptableRequestBuilder<TranscodeType> a(@Nullable File file) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048606, this, file);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(file);
    }

    /**
     * Boxed Integer form, id 1048609. Null is allowed and forwarded. An int argument does not
     * reach this overload unless it is boxed or cast first.
     */
    @CheckResult
    @NonNull
    @Override
    public InterceptableRequestBuilder<TranscodeType> a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048609, this, resourceId);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(resourceId);
    }

    @Deprecated
    @CheckResult
    @Override
    public InterceptableRequestBuilder<TranscodeType> a(@Nullable URL url) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048611, this, url);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(url);
    }

    /**
     * The byte array goes by reference to invokeL with id 1048613 and then to super.a. A byte[]
     * argument picks this overload over a(Object), the more specific match.
     */
    @CheckResult
    @NonNull
    @Override
    public InterceptableRequestBuilder<TranscodeType> a(@Nullable byte[] model) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048613, this, model);
            if (result != null) {
                return (InterceptableRequestBuilder<TranscodeType>) result.objValue;
            }
        }
        return (InterceptableRequestBuilder<TranscodeType>)super.a(model);
    }
}
