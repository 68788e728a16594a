/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * How the real-name page ended.
 */
package com.baidu.sapi2.result;

public class AccountRealNameResult extends SapiResult {
    /** Name and ID number checked. */
    public boolean juniorRealNameSuc;
    /** Bank card checked as well. */
    public boolean seniorRealNameSuc;
}
