package app.reflect.target;

/**
 * One kind of reflective element (class, package, annotation, field, method, constructor,
 * parameter): visit hands the elements it refers to on to the collector.
 */
public abstract class TargetKind<T> {
    public final String target;

    public TargetKind(String target) {
        this.target = target;
    }

    public abstract void visit(TargetCollector collector, ClassLoader classLoader, int mode, Object obj);
}
