/*
 * Reports the type of an annotation to a TargetCollector, so an annotation reached by reflection
 * leads on to its annotation interface; visit casts an untyped element and hands it to
 * visitAnnotation.
 */
package app.reflect.target;

import android.annotation.SuppressLint;

import java.lang.annotation.Annotation;

public class AnnotationTarget extends TargetKind<Annotation> {

    public AnnotationTarget(String target) {
        super(target);
    }

    @SuppressLint("ClassShipUseDetector")
    @Override
    public void visit(TargetCollector collector, ClassLoader classLoader, int mode, Object obj) {
        visitAnnotation(collector, classLoader, mode, (Annotation) obj);
    }

    @SuppressLint("ClassShipUseDetector")
    public void visitAnnotation(TargetCollector collector, ClassLoader classLoader, int mode, Annotation annotation) {
        // annotationType gives the annotation interface, not the runtime class of this instance.
        collector
        .add(mode, new Class<?>[]{annotation.annotationType()});
    }
}
