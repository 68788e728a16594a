/*
 * Reads integer and boolean switches once from the delegate in SwanDelegateHolder, when the class
 * is initialized, and tests single bits of the two integer flags. Later changes to these options
 * are not seen, because each constant is fixed at class load. Bit numbers are 1-based: bit N tests
 * the mask 1 << (N - 1).
 */
package app.util.device;

public class ABTestHelper {
    public static final String TAG = "ABTestHelper";
    public static final int DEFAULT_BIT = 0;
    public static final int BIT_TWO = 2;
    public static final int BIT_THREE = 3;
    public static final int DOWNLOAD_OPT_FLAG =
            SwanDelegateHolder.get().getIntOption("swan_pms_download_opt", DEFAULT_BIT);
    public static final int DOWNLOAD_OPT_V2_FLAG =
            SwanDelegateHolder.get().getIntOption("swan_pms_download_opt_v2", DEFAULT_BIT);
    public static final boolean DEAD_CHAIN_DETECT_ON =
            SwanDelegateHolder.get().getBooleanOption("swan_dead_chain_detect_on", false);
    public static final boolean UBC_606_OFFLINE =
            SwanDelegateHolder.get().getBooleanOption("swan_ubc_606_offline", false);
    public static final boolean ACCOUNT_JOIN_DORRARIO =
            SwanDelegateHolder.get().getBooleanOption("swan_account_join_dorrario", false);
    public static final boolean UPDATE_JOIN_DORRARIO =
            SwanDelegateHolder.get().getBooleanOption("swan_update_join_dorrario", false);

    /**
     * Download Opt V2 bit
     *
     * @return 是否打开了下载V2能力
     */
    public static boolean isDownloadOptV2Enabled() {
        return isFlagBitSet(DOWNLOAD_OPT_V2_FLAG, BIT_TWO);
    }

    /**
     * Download Opt bit
     *
     * @return 是否打开了下载能力
     */
    public static boolean isDownloadOptEnabled() {
        return isFlagBitSet(DOWNLOAD_OPT_FLAG, BIT_THREE);
    }

    /**
     * @param bit 待处理类型
     * @return 某个bit位是否打开了
     */
    public static boolean isDownloadOptBitEnabled(int bit) {
        return isFlagBitSet(DOWNLOAD_OPT_FLAG, bit);
    }

    public static boolean isFlagBitSet(int flag, int bit) {
        // For example, bit 3 gives mask 4, so flag 5 (binary 101) returns true and flag 2 returns
        // false. Bit 0 gives 1 << -1, which Java treats as a shift by 31 and so tests the sign
        // bit.
        return (flag & (1 << (bit - 1))) != DEFAULT_BIT;
    }
}
