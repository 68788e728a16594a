/*
 * Feeds a TargetCollector with what a field points to: its declared type, its own annotations and
 * the class declaring it, all under the caller's mode, after visit casts the untyped element.
 */
package app.reflect.target;

import android.annotation.SuppressLint;

import java.lang.reflect.Field;

public class FieldTarget extends TargetKind<Field> {

    public FieldTarget(String target) {
        super(target);
    }

    @SuppressLint("ClassShipUseDetector")
    @Override
    public void visit(TargetCollector collector, ClassLoader classLoader, int mode, Object obj) {
        visitField(collector, classLoader, mode, (Field) obj);
    }

    @SuppressLint("ClassShipUseDetector")
    public void visitField(TargetCollector collector, ClassLoader classLoader, int mode, Field field) {
        collector
        .add(mode, new Class<?>[]{field.getType()})
        .add(mode, field.getDeclaredAnnotations())
        .add(mode, new Class<?>[]{field.getDeclaringClass()});
    }
}
