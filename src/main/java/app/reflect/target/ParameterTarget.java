/*
 * Feeds a TargetCollector with a parameter's annotations and its type. Both methods are marked as
 * needing API 26, the release that added java.lang.reflect.Parameter to Android.
 */
package app.reflect.target;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Parameter;

public class ParameterTarget extends TargetKind<Parameter> {

    public ParameterTarget(String target) {
        super(target);
    }

    @SuppressLint("ClassShipUseDetector")
    @RequiresApi(Build.VERSION_CODES.O)
    @Override
    public void visit(TargetCollector collector, ClassLoader classLoader, int mode, Object obj) {
        visitParameter(collector, classLoader, mode, (Parameter) obj);
    }

    @SuppressLint("ClassShipUseDetector")
    @RequiresApi(Build.VERSION_CODES.O)
    public void visitParameter(TargetCollector collector, ClassLoader classLoader, int mode, Parameter parameter) {
        // The type is wrapped in a one-element array to fit the array-taking add.
        collector
        .add(mode, parameter.getDeclaredAnnotations())
        .add(mode, new Class<?>[]{parameter.getType()});
    }
}
