/*
 * Reports only a package's own annotations to a TargetCollector; visit casts an untyped element to
 * Package, so anything else throws ClassCastException, then delegates to visitPackage.
 */
package app.reflect.target;

import android.annotation.SuppressLint;

public class PackageTarget extends TargetKind<Package> {
    public PackageTarget(String target) {
        super(target);
    }

    @SuppressLint("ClassShipUseDetector")
    @Override
    public void visit(TargetCollector collector, ClassLoader classLoader, int mode, Object obj) {
        visitPackage(collector, classLoader, mode, (Package) obj);
    }

    @SuppressLint("ClassShipUseDetector")
    public void visitPackage(TargetCollector collector, ClassLoader classLoader, int mode, Package pkg) {
        collector
        .add(mode, pkg.getDeclaredAnnotations());
    }
}
