// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): a recognized logo,
// named by its key (head name).
package com.baidu.ar.logo;

public class LogoModel {
    public final String headName;

    public LogoModel(String headName) {
        this.headName = headName;
    }

    public String getHeadName() {
        return headName;
    }
}
