/*
 * Bridge command that reports the controller's remote users: it converts each user to JSON, wraps
 * the array under USER_LIST_KEY, stores that object as the command payload, and sends its text in
 * a success reply. prepare seeds the payload with an empty object before execute replaces it.
 */
package app.rtc.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;
import app.rtc.model.RemoteUser;

public class RemoteUserListCommand extends BaseCommand {
    public static final String NAME = "getRemoteUserList";

    public static final String USER_LIST_KEY = "userList";

    /**
     * Gives the payload an empty JSONObject ahead of execution; writeUserList overwrites it with
     * the filled request.
     */
    @Override
    public void prepare(@NonNull ZeusPlugin.Command command) {
        command.obj = new JSONObject();
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext context) {
        // The cast assumes the context is a LiveStreamController, otherwise ClassCastException.
        writeUserList(command, (LiveStreamController) context);
    }

    /**
     * 写入远端用户列表
     */
    public void writeUserList(@NonNull ZeusPlugin.Command command,
                              @NonNull LiveStreamController controller) {
        ArrayList<RemoteUser> userList = controller.getRemoteUsers();
        JSONObject request = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // A null list from the controller yields an empty array, so the reply is {"userList":[]}.
        if (userList != null) {
            for (RemoteUser user : userList) {
                // Null entries and users whose toJson returns null are skipped, so the array can
                // be shorter than the list; three users with one null entry give two elements.
                JSONObject jso = user == null ? null : user.toJson();
                if (jso != null) {
                    jsonArray.put(jso);
                }
            }
        }
        // The exception is ignored; if put failed, the request would stay an empty object and
        // still be sent.
        try {
            request.put(USER_LIST_KEY, jsonArray);
        } catch (JSONException ignored) {
        }
        command.obj = request;
        // The payload is serialized with String.valueOf, for example {"userList":[{…},{…}]} for
        // two users, and always reported as success.
        reply(controller, command.what, String.valueOf(command.obj), true);
    }
}
