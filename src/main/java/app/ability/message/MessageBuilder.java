/*
 * Builds JSON ability-message events and hands them to the runtime, either to all receivers or to
 * one slave id. Both send methods wrap the same payload from buildAbilityMessage in a
 * MessageEvent. That payload nests id, action and extra under params, nests type and params under
 * value, and puts value beside slaveId and a fixed type marker. JSON errors are swallowed, so
 * callers may get a partly filled object.
 */
package app.ability.message;

import app.AppConfig;
import app.event.MessageEvent;
import app.runtime.SwanAppRuntime;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageBuilder {

    /**
     * Two typeKey constants share the string "type" at different nesting levels: the outer one
     * holds the fixed message kind, the inner one holds the caller's type.
     */
    public interface MessageKeys {
        String slaveIdKey = "slaveId";
        String typeKey = "type";
        String abilityMessageType = "abilityMessage";
        String valueKey = "value";

        interface ParamKeys {
            String typeKey = "type";
            String paramsKey = "params";

            interface ActionKeys {
                String idKey = "id";
                String actionKey = "action";
                String extraKey = "e";
            }
        }
    }


    /**
     * 发送消息
     */
    public static void broadcastMessage(String slaveId, String id, String type, String messageAction, JSONObject extra) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.data = buildAbilityMessage(slaveId, id, type, messageAction, extra);
        SwanAppRuntime.getInstance().sendMessage(messageEvent);
    }

    /**
     * 发送消息给指定 slave
     */
    public static void sendMessageToSlave(String slaveId, String id, String type, String messageAction, JSONObject extra) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.data = buildAbilityMessage(slaveId, id, type, messageAction, extra);
        // Unlike broadcastMessage, this routes by slaveId and also writes the same slaveId into
        // the payload.
        SwanAppRuntime.getInstance().sendMessageTo(slaveId, messageEvent);
    }

    /**
     * Example: slaveId "s1", id "7" and action "tap" give
     * {"slaveId":"s1","type":"abilityMessage","value":{"type":type,"params":{"id":"7","action":"tap","e":extra}}}.
     */
    public static JSONObject buildAbilityMessage(String slaveId, String id, String type, String messageAction, JSONObject extra){
        JSONObject event = new JSONObject();

        try {
            // 参数
            JSONObject params = new JSONObject();
            params.put(MessageKeys.ParamKeys.ActionKeys.idKey, id);
            params.put(MessageKeys.ParamKeys.ActionKeys.actionKey, messageAction);
            // A null extra leaves no "e" key, because JSONObject.put with a null value removes the
            // mapping.
            params.put(MessageKeys.ParamKeys.ActionKeys.extraKey, extra);

            JSONObject value = new JSONObject();
            value.put(MessageKeys.ParamKeys.typeKey, type);
            value.put(MessageKeys.ParamKeys.paramsKey, params);
            event.put(MessageKeys.slaveIdKey, slaveId);
            event.put(MessageKeys.typeKey, MessageKeys.abilityMessageType);
            event.put(MessageKeys.valueKey, value);
        } catch (JSONException e) {
            if(AppConfig.DEBUG) e.printStackTrace();
        }
        return event;
    }

    /**
     * Sets only the two top-level keys, using the caller's type in place of the ability marker and
     * adding no value object.
     */
    public static JSONObject buildBaseMessage(String slaveId, String type){
        JSONObject event = new JSONObject();
        try {
            event.put(MessageKeys.slaveIdKey, slaveId);
            event.put(MessageKeys.typeKey, type);
        } catch (JSONException e) {
            if(AppConfig.DEBUG) e.printStackTrace();
        }
        return event;
    }
}
