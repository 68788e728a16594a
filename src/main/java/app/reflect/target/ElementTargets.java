/*
 * Holds one shared instance of each element kind, each built with its own name string; interface
 * fields are implicitly public, static and final, so every reference reaches the same visitor
 * object.
 */
package app.reflect.target;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

public interface ElementTargets {
    TargetKind<Class<?>> classTarget = new ClassTarget("CLASS");
    TargetKind<Package> packageTarget = new PackageTarget("PACKAGE");
    TargetKind<Annotation> annotationTarget = new AnnotationTarget("ANNOTATION");
    TargetKind<Field> fieldTarget = new FieldTarget("FIELD");
    TargetKind<Method> methodTarget = new MethodTarget("METHOD");
    TargetKind<Constructor<?>> constructorTarget = new ConstructorTarget("CONSTRUCTOR");
    TargetKind<Parameter> parameterTarget = new ParameterTarget("PARAMETER");
}
