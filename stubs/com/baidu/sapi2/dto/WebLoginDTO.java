/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * What a login page opens with.
 */
package com.baidu.sapi2.dto;

public class WebLoginDTO {
    public String loginType;
}
