package app.permission.ui;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * The answer for one permission, or for several combined: their names joined by ", ", granted
 * when all are, and asking for a rationale when any does.
 */
public class PermissionResult {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRationale;

    public PermissionResult(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }

    public PermissionResult(List<PermissionResult> results) {
        this.name = Observable.fromIterable(results).map(PermissionResultMapper.INSTANCE)
                .collectInto(new StringBuilder(), PermissionNameAppender.INSTANCE).blockingGet().toString();
        this.granted = (Boolean) Observable.fromIterable(results).all(GrantedPredicate.INSTANCE).blockingGet();
        this.shouldShowRationale = (Boolean) Observable.fromIterable(results).any(RationalePredicate.INSTANCE).blockingGet();
    }

    public static boolean isGranted(PermissionResult result) {
        return result.granted;
    }

    public static boolean isRationale(PermissionResult result) {
        return result.shouldShowRationale;
    }

    public static String mapResult(PermissionResult result) {
        return result.name;
    }

    public static void appendName(StringBuilder names, String name) {
        if (names.length() > 0) {
            names.append(", ");
        }
        names.append(name);
    }

    @Override
    public String toString() {
        return "PermissionResult{name='" + name + "', granted=" + granted
                + ", shouldShowRationale=" + shouldShowRationale + '}';
    }
}
