/*
 * DexClassLoader that resolves classes child-first, so classes in the plugin's own dex shadow
 * same-named classes in the parent loader. loadClass tries the already-loaded cache, then this
 * loader's dex, then the parent (or the bootstrap loader through reflection when there is no
 * parent), and finally the standard parent-first lookup. findClassSafely does only the first two
 * steps and returns null instead of throwing.
 */
package plugin.loader;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.reflect.Method;

import dalvik.system.DexClassLoader;

import device.info.ErrorLogger;

public final class PluginClassLoader extends DexClassLoader {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public PluginClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader classLoader) {
        super(dexPath, optimizedDirectory, librarySearchPath, classLoader);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{dexPath, optimizedDirectory, librarySearchPath, classLoader};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    @Override // java.lang.ClassLoader
    public final Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        InterceptResult invokeLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLZ = interceptable.invokeLZ(1048577, this, name, resolve)) != null) {
            return (Class) invokeLZ.objValue;
        }
        // Child-first: look in this loader's own dex before asking the parent.
        Class<?> findLoadedClass = findLoadedClass(name);
        if (findLoadedClass == null) {
            try {
                // A miss here is expected for host and framework classes, so the exception is
                // dropped without logging and the parent is tried next.
                findLoadedClass = findClass(name);
            } catch (Throwable unused3) {
            }
            if (findLoadedClass == null) {
                try {
                    if (getParent() != null) {
                        findLoadedClass = getParent().loadClass(name);
                    } else {
                        // findBootstrapClassOrNull is a non-public ClassLoader method reached
                        // through reflection. If the runtime lacks it, the exception is logged and
                        // the class stays null, leaving only the final super.loadClass attempt.
                        Method bootstrapLookup = ClassLoader.class.getDeclaredMethod("findBootstrapClassOrNull", String.class);
                        bootstrapLookup.setAccessible(true);
                        findLoadedClass = (Class) bootstrapLookup.invoke(this, name);
                    }
                } catch (Throwable unused4) {
                    ErrorLogger.log();
                }
            }
        }
        if (resolve) {
            resolveClass(findLoadedClass);
        }
        // The last resort is DexClassLoader's standard parent-first lookup. If that also throws,
        // ClassNotFoundException is thrown.
        if (findLoadedClass == null) {
            try {
                return super.loadClass(name, resolve);
            } catch (Throwable unused5) {
                ErrorLogger.log();
                throw new ClassNotFoundException(name, unused5);
            }
        }
        return findLoadedClass;
    }

    /**
     * Looks only at this loader's cache and dex, never at the parent. On a miss it logs the
     * findClass failure and returns null rather than throwing.
     */
    public final Class<?> findClassSafely(String name) throws ClassNotFoundException {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, name)) != null) {
            return (Class) invokeL.objValue;
        }
        Class<?> cls = findLoadedClass(name);
        if (cls == null) {
            try {
                cls = findClass(name);
            } catch (Throwable unused) {
                ErrorLogger.log();
            }
        }
        return cls;
    }
}
