/*
 * Maps the clarity constants 1 to 7 to localised strings and caches them in a static SparseArray
 * built on first use. From a list of ids it builds settings-model clarity modes and marks which
 * one is selected. It can also re-mark the selection inside a PlayerInfo's existing mode list. The
 * selected clarity is held separately in the static currentClarity.
 */
package app.player.clarity;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.kc.library.bellenex.model.KsPlayerSettingsModel;

import app.player.AppResourceIds.StringIds;
import app.player.model.PlayerInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 清晰度相关帮助工具类.
 *
 */
public class ClarityHelper {
    public static final int CLARITY_NONE = -1;
    public static final int CLARITY_ST = 1;
    public static final int CLARITY_SD = 2;
    public static final int CLARITY_HD = 3;
    public static final int CLARITY_SC = 4;
    public static final int CLARITY_BR = 5;
    public static final int CLARITY_2K = 6;
    public static final int CLARITY_4K = 7;

    public static SparseArray<String> clarityNames;
    /**
     * Starts at CLARITY_NONE (-1) until setCurrentClarity is called.
     */
    public static int currentClarity = CLARITY_NONE;

    public static int getCurrentClarity() {
        return currentClarity;
    }

    public static void setCurrentClarity(int clarity) {
        currentClarity = clarity;
    }

    public static String getClarityString(Context context, int messageId) {
        return context.getResources().getString(messageId);
    }

    /**
     * Builds a new array on each call; the lookups in this class reuse the cached clarityNames
     * instead.
     */
    public static SparseArray<String> buildClarityNames(Context context) {
        SparseArray<String> clarityNames = new SparseArray<>();
        clarityNames.append(CLARITY_ST, getClarityString(context, StringIds.vv_speed_clarity_st));
        clarityNames.append(CLARITY_SD, getClarityString(context, StringIds.vv_speed_clarity_sd));
        clarityNames.append(CLARITY_HD, getClarityString(context, StringIds.vv_speed_clarity_hd));
        clarityNames.append(CLARITY_SC, getClarityString(context, StringIds.vv_speed_clarity_sc));
        clarityNames.append(CLARITY_BR, getClarityString(context, StringIds.vv_speed_clarity_br));
        clarityNames.append(CLARITY_2K, getClarityString(context, StringIds.vv_speed_clarity_2K));
        clarityNames.append(CLARITY_4K, getClarityString(context, StringIds.vv_speed_clarity_4K));
        return clarityNames;
    }

    /**
     * Returns null for a null list. Ids outside 1 to 7 get a null title. Only ids equal to
     * currentClarity are marked selected.
     */
    public static List<KsPlayerSettingsModel.BelleNexClarityMode> buildClarityModes(
            Context context, List<Integer> clarities, int currentClarity) {
        if (clarities == null) {
            return null;
        }
        // The cache is filled from whichever context arrives first and is reused for all later
        // calls.
        if (clarityNames == null) {
            clarityNames = buildClarityNames(context);
        }
        List<KsPlayerSettingsModel.BelleNexClarityMode> modes = new ArrayList<>();
        for (int clarityId : clarities) {
            KsPlayerSettingsModel.BelleNexClarityMode clarityMode =
                    new KsPlayerSettingsModel.BelleNexClarityMode();
            clarityMode.value = clarityId;
            clarityMode.title = clarityNames.get(clarityId);
            clarityMode.selected = currentClarity == clarityId;
            modes.add(clarityMode);
        }
        // 列表逆序
        Collections.reverse(modes);
        return modes;
    }

    /**
     * Looks up the label by clarity id. Negative or unknown ids fall back to the generic clarity
     * string: id 3 gives the HD label, while id 9 or -1 gives the generic one.
     */
    public static String getClarityLabel(Context ctx, int id) {
        if (clarityNames == null) {
            clarityNames = buildClarityNames(ctx);
        }
        String displayText = null;
        if (clarityNames != null) {
            // clarityNames is keyed by clarity id, not by index
            if (id >= 0) {
                displayText = clarityNames.get(id);
            }
        }

        // With a null context and no matching label, the method returns null.
        if (ctx != null && TextUtils.isEmpty(displayText)) {
            displayText = ctx.getString(StringIds.vv_speed_clarity);
        }
        return displayText;
    }

    /**
     * Marks the mode whose value matches clarityId as selected and clears the flag on all other
     * non-null modes. It returns early for an invalid info, missing settings or an empty list.
     */
    public static void markSelectedClarity(PlayerInfo info, int clarityId) {
        if (PlayerInfo.isInvalid(info)) {
            return;
        }
        KsPlayerSettingsModel settings = info.settings;
        if (settings == null) {
            return;
        }
        List<KsPlayerSettingsModel.BelleNexClarityMode> clarities = settings.clarityModes;
        if (clarities == null || clarities.size() <= 0) {
            return;
        }
        for (KsPlayerSettingsModel.BelleNexClarityMode clarity : clarities) {
            if (clarity != null) {
                clarity.selected = (clarityId == clarity.value);
            }
        }
    }
}
