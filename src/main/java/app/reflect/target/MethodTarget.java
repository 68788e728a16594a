/*
 * Expands a Method into the elements it refers to and hands them to a TargetCollector. These are
 * its return type, annotations, exception and parameter types, declaring class and per-parameter
 * annotations, plus its Parameter objects from API 26. visit casts an untyped element before
 * delegating.
 */
package app.reflect.target;

import android.annotation.SuppressLint;
import android.os.Build;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public class MethodTarget extends TargetKind<Method> {
    public MethodTarget(String target) {
        super(target);
    }

    @SuppressLint({"ClassShipUseDetector", "SignatureDetector"})
    @Override
    public void visit(TargetCollector collector, ClassLoader classLoader, int mode, Object obj) {
        visitMethod(collector, classLoader, mode, (Method) obj);
    }

    @SuppressLint({"ClassShipUseDetector", "SignatureDetector"})
    public void visitMethod(TargetCollector collector, ClassLoader classLoader, int mode, Method method) {
        // getReturnType yields void.class for a void method, so that type is added as well.
        collector
                .add(mode, new Class<?>[]{method.getReturnType()})
                .add(mode, method.getDeclaredAnnotations())
                .add(mode, method.getExceptionTypes())
                .add(mode, method.getParameterTypes())
                .add(mode, new Class<?>[]{method.getDeclaringClass()});

        // There is one inner array per parameter, each added separately, so a method with no
        // parameters adds nothing in this loop.
        Annotation[][] annotations = method.getParameterAnnotations();
        for (Annotation[] anno : annotations) {
            collector.add(mode, anno);
        }

        // Method.getParameters() is only available from API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            collector.add(mode, method.getParameters());
        }
    }
}
