/*
 * Expands a Class into the reflective elements directly reachable from it and passes them, as
 * arrays, to a TargetCollector under the caller's mode. visit casts an untyped element before
 * delegating to visitClass.
 */
package app.reflect.target;

import android.annotation.SuppressLint;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ClassTarget extends TargetKind<Class<?>> {

    public ClassTarget(String target) {
        super(target);
    }

    @SuppressLint({"ClassShipUseDetector", "SignatureDetector"})
    @Override
    public void visit(TargetCollector collector, ClassLoader classLoader, int mode, Object obj) {
        visitClass(collector, classLoader, mode, (Class<?>) obj);
    }

    @SuppressLint({"ClassShipUseDetector", "SignatureDetector"})
    public void visitClass(TargetCollector collector, ClassLoader classLoader, int mode, Class<?> klazz) {
        // Single-valued lookups are wrapped in one-element arrays that hold null when absent, for
        // example getSuperclass on Object or an interface, getComponentType on a non-array, and
        // getEnclosingMethod on a top-level class; the Declared arrays omit inherited members.
        collector
        .add(mode, new Package[]{klazz.getPackage()})
        .add(mode, new Class<?>[]{klazz.getSuperclass()})
        .add(mode, new Class<?>[]{klazz.getComponentType()})
        .add(mode, new Class<?>[]{klazz.getDeclaringClass()})
        .add(mode, new Class<?>[]{klazz.getEnclosingClass()})
        .add(mode, klazz.getInterfaces())
        .add(mode, new Constructor<?>[]{klazz.getEnclosingConstructor()})
        .add(mode, new Method[]{klazz.getEnclosingMethod()})
        .add(mode, klazz.getDeclaredClasses())
        .add(mode, klazz.getDeclaredAnnotations())
        .add(mode, klazz.getDeclaredConstructors())
        .add(mode, klazz.getDeclaredFields())
        .add(mode, klazz.getDeclaredMethods());
    }
}
