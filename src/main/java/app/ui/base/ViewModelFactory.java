/*
 * Provides one process-wide ViewModelProvider factory for view models built from an Application.
 * getInstance creates it with double-checked locking. create returns a plain BaseViewModel or
 * builds the requested class reflectively through its Application constructor. The static
 * initializer only adopts an interceptor into $ic, which every method consults first.
 */
package app.ui.base;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.baidu.kc.framework.base.BaseViewModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.reflect.InvocationTargetException;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
	@SuppressLint({"StaticFieldLeak"})
	public static volatile ViewModelFactory instance;
	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public Application application;

	static {
		ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
		if (interceptable != null) {
			InterceptResult invokeClinit = interceptable.invokeClinit(695164633, "Lg/c/r/e/b/b0;");
			if (invokeClinit != null) {
				Interceptable interceptor = invokeClinit.interceptor;
				if (interceptor != null) {
					$ic = interceptor;
				}
				if ((invokeClinit.flags & 1) != 0) {
					interceptable.invokePostClinit(695164633, "Lg/c/r/e/b/b0;");
				}
			}
		}
	}

	public ViewModelFactory(Application application) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext newInitContext = TitanRuntime.newInitContext();
			newInitContext.initArgs = new Object[] { application };
			interceptable.invokeUnInit(65537, newInitContext);
			int flag = newInitContext.flag;
			if ((flag & 1) != 0) {
				newInitContext.thisArg = this;
				interceptable.invokeInitBody(65537, newInitContext);
				return;
			}
		}
		this.application = application;
	}

	public static ViewModelFactory getInstance(Application application) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult invokeL = interceptable.invokeL(65538, null, application);
			if (invokeL != null) {
				return (ViewModelFactory) invokeL.objValue;
			}
		}
		// The first caller's application is kept. Later calls return the existing factory and
		// ignore their argument.
		if (instance == null) {
			synchronized (ViewModelFactory.class) {
				if (instance == null) {
					instance = new ViewModelFactory(application);
				}
			}
		}
		return instance;
	}

	@Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory
	public <T extends ViewModel> T create(Class<T> cls) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult invokeL = interceptable.invokeL(1048576, this, cls);
			if (invokeL != null) {
				return (T) invokeL.objValue;
			}
		}
		// This holds when cls is BaseViewModel or one of its supertypes, so asking for ViewModel
		// itself also yields a BaseViewModel. Subclasses of BaseViewModel go to reflection.
		if (cls.isAssignableFrom(BaseViewModel.class)) {
			return (T) new BaseViewModel<>(this.application);
		}
		try {
			// The class needs a public constructor taking exactly one Application. getConstructor
			// finds no other signature.
			return (T) ((ViewModel) Class.forName(cls.getName()).getConstructor(Application.class).newInstance(this.application));
		} catch (ClassNotFoundException | IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e2) {
			// Every listed reflective failure, including a throwing constructor wrapped in
			// InvocationTargetException, is printed and then reported as IllegalArgumentException
			// naming the class.
			e2.printStackTrace();
			throw new IllegalArgumentException("Unknown ViewModel class: " + cls.getName());
		}
	}
}
