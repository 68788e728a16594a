/*
 * Feeds a TargetCollector with the elements a constructor refers to: declaring class, annotations,
 * exception and parameter types, per-parameter annotations and, from API 26, its Parameter
 * objects. visit casts an untyped element and delegates to visitConstructor.
 */
package app.reflect.target;

import android.annotation.SuppressLint;
import android.os.Build;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;

public class ConstructorTarget extends TargetKind<Constructor<?>> {

    public ConstructorTarget(String target) {
        super(target);
    }

    @SuppressLint({"ClassShipUseDetector", "SignatureDetector"})
    @Override
    public void visit(TargetCollector collector, ClassLoader classLoader, int mode, Object obj) {
        visitConstructor(collector, classLoader, mode, (Constructor<?>) obj);
    }

    @SuppressLint({"ClassShipUseDetector", "SignatureDetector"})
    public void visitConstructor(TargetCollector collector, ClassLoader classLoader, int mode, Constructor<?> constructor) {
        collector
                .add(mode, new Class<?>[]{constructor.getDeclaringClass()})
                .add(mode, constructor.getDeclaredAnnotations())
                .add(mode, constructor.getExceptionTypes())
                .add(mode, constructor.getParameterTypes());

        // There is one inner array per parameter, each added on its own, so a two-parameter
        // constructor makes two add calls here even when both inner arrays are empty.
        Annotation[][] annotations = constructor.getParameterAnnotations();
        for (Annotation[] anno : annotations) {
            collector.add(mode, anno);
        }

        // Constructor.getParameters() is only available from API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            collector.add(mode, constructor.getParameters());
        }
    }
}
