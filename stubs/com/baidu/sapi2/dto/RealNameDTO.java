/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * What the real-name page opens with.
 */
package com.baidu.sapi2.dto;

public class RealNameDTO {
    public String bduss;
    public String scene;
}
