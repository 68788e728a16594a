/*
 * Stand-in for the maker's web kernel (Zeus) engine SDK: the version of an installed engine.
 */
package com.baidu.webkit.engine;

public class Version {
    private final String name;

    public Version(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
