/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * What a face check opens with.
 */
package com.baidu.sapi2.dto;

public class FaceIDVerifyDTO {
    public String livingUname;
    public String businessSence;
    public String bduss;
}
