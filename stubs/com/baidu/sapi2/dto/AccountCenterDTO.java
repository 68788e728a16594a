/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * What the account centre page opens with.
 */
package com.baidu.sapi2.dto;

import java.util.ArrayList;
import java.util.List;

public class AccountCenterDTO {
    public static final String REFER_ACCOUNT_CENTER = "account_center";
    public static final String HIDE_PERSONAL_DATA = "hide_personal_data";

    public String refer;
    public String bduss;
    /** The page asks for a new login (result code -10001) and the caller handles it. */
    public boolean handleLogin;
    public List<String> paramsList = new ArrayList<>();
}
