/*
 * Stand-in for the method record of the maker's repackaged perflib VM-trace reader: one method of
 * a method trace, by id, class, name and signature.
 */
package com.baidu.android.ddmlib.tools.perflib.vmtrace;

public class MethodInfo {
    public final long id;
    public final String className;
    public final String methodName;
    public final String signature;

    public MethodInfo(long id, String className, String methodName, String signature) {
        this.id = id;
        this.className = className;
        this.methodName = methodName;
        this.signature = signature;
    }

    /** e.g. com.example.Foo.bar(I)V */
    public String getFullName() {
        return className + "." + methodName + (signature == null ? "" : signature);
    }
}
