/*
 * Reads and writes the system clipboard through the context held by BdCore, choosing between the
 * text-only android.text.ClipboardManager (API 10 and below) and the ClipData-based
 * android.content.ClipboardManager (API 11 and up) by checking Build.VERSION.SDK_INT. Every method
 * first consults the static Interceptable $ic, and when it is set and returns a result, that
 * result replaces the method's own body. Exceptions from the service lookup or cast are caught and
 * logged with BdLog, so readers return null and writers do nothing rather than throw.
 * setClipboardText is the write entry that dispatches to the legacy or modern writer, and the
 * instance method setText just forwards to it.
 */
package app.cache;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.os.Build;
import android.text.ClipboardManager;

import com.baidu.browser.core.BdCore;
import com.baidu.browser.core.util.BdLog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 剪贴板工具类，兼容不同版本的 ClipboardManager 实现。
 *
 * 旧版 SDK (API 10-) 使用 android.text.ClipboardManager，
 * 新版 SDK (API 11+) 使用 android.content.ClipboardManager。
 */
public class ClipboardUtils {
    /**
     * Static hook shared by the constructor and all static methods; while it is null every method
     * runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ClipboardUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // When the hook is set it sees the InitContext first; only if it sets bit 1 of the
            // flag does it receive this object and run the init body, after which the constructor
            // returns early.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * 获取剪贴板中的纯文本内容。
     * @return 剪贴板文本，无内容时返回 null。
     */
    public static String getClipboardText() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null InterceptResult short-circuits the method; a null one falls through to
            // the real clipboard read.
            InterceptResult interceptResult = interceptable.invokeV(65537, null);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        String result = null;
        try {
            ClipboardManager clipboard = (ClipboardManager)
                    BdCore.getInstance().getContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            // On API 11 and up this branch is skipped and the method returns null without reading;
            // getClipboardItems covers those versions.
            if (clipboard != null && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                // API 10 及以下：android.text.ClipboardManager
                if (clipboard.hasText() && clipboard.getText() != null) {
                    result = clipboard.getText().toString();
                }
            }
        } catch (Exception e) {
            // A failed service lookup or cast is logged and becomes a null return.
            BdLog.e("wgn_clip:" + e);
        }
        return result;
    }

    /**
     * 获取剪贴板中的所有条目文本（需要 API 11+）。
     * @return 所有 ClipData.Item 的文本数组，每项对应一个条目。
     */
    @SuppressLint("NewApi")
    public static String[] getClipboardItems() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(65540, null);
            if (interceptResult != null) {
                return (String[]) interceptResult.objValue;
            }
        }
        String[] result = null;
        try {
            android.content.ClipboardManager clipboard2 = (android.content.ClipboardManager)
                    BdCore.getInstance().getContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            // Only API 11 and up reach the ClipData path; older versions return null.
            if (clipboard2 != null && android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                if (clipboard2.hasPrimaryClip()) {
                    ClipData clip = clipboard2.getPrimaryClip();
                    if (clip != null) {
                        int itemCount = clip.getItemCount();
                        // One slot per item, so an empty clip gives an empty array, and any item
                        // without text (for example one holding only an intent or URI) keeps a
                        // null slot at its index.
                        result = new String[itemCount];
                        for (int i = 0; i < itemCount; ++i) {
                            ClipData.Item item = clip.getItemAt(i);
                            if (item != null && item.getText() != null) {
                                result[i] = item.getText().toString();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            BdLog.e("wgn_clip:" + e);
        }
        return result;
    }

    /**
     * 设置剪贴板文本内容。
     * @param text 要写入剪贴板的文本。
     */
    public static void setClipboardText(String text) {
        Interceptable interceptable = $ic;
        // The default write runs when no hook is set or when the hook returns null.
        if (interceptable == null || interceptable.invokeL(65538, null, text) == null) {
            // API level 10 (GINGERBREAD_MR1) is the boundary: above it the ClipData-era manager,
            // at or below it the text-only one.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                setClipboardTextModern(text);
            } else {
                setClipboardTextLegacy(text);
            }
        }
    }

    /**
     * 旧版 SDK 写入剪贴板。
     */
    public static void setClipboardTextLegacy(String text) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65541, null, text) == null) {
            try {
                ClipboardManager clipboard = (ClipboardManager)
                        BdCore.getInstance().getContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                // The version check is repeated, so calling this writer directly on API 11 and up
                // writes nothing.
                if (clipboard != null && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                    clipboard.setText(text);
                }
            } catch (Exception e) {
                BdLog.e("wgn_clip:" + e);
            }
        }
    }

    /**
     * 新版 SDK 写入剪贴板（API 11+）。
     */
    @SuppressLint("NewApi")
    public static void setClipboardTextModern(String text) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65539, null, text) == null) {
            try {
                android.content.ClipboardManager clipboard2 = (android.content.ClipboardManager)
                        BdCore.getInstance().getContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                // Likewise, on API 10 and below this writer does nothing.
                if (clipboard2 != null && android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                    clipboard2.setText(text);
                }
            } catch (Exception e) {
                BdLog.e("wgn_clip:" + e);
            }
        }
    }

    /**
     * The clipboard of the app (the context's app is the one the static methods use).
     */
    public static ClipboardUtils getInstance(android.content.Context context) {
        // Each call builds a new object; the context argument is not read, and writes still go
        // through the static methods and BdCore's context.
        return new ClipboardUtils();
    }

    /**
     * Forwards to the static setClipboardText, so it follows the same version dispatch and hook.
     */
    public void setText(String text) {
        setClipboardText(text);
    }
}
