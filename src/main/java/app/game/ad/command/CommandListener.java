package app.game.ad.command;

import com.baidu.swan.game.ad.jsbridge.CommandType;

import org.json.JSONObject;

/**
 * Hears what an ad view asks its host to do (open the ad's page, ...), with the command's data.
 */
public interface CommandListener {
    void onCommand(CommandType type, JSONObject data);
}
