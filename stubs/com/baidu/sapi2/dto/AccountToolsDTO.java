/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * What the account tools page opens with.
 */
package com.baidu.sapi2.dto;

import android.content.Context;

public class AccountToolsDTO {
    public Context context;
    public int toolsType;
}
