/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/card/consult,
 * a signed-in user's request for a call back from customer service (CardConsultV1, no fields): the
 * number (calltel) and the hour that suits (calltime) go to the data file's consults list.
 */
package server;

import com.google.gson.JsonObject;

public class CardConsult implements Endpoint {
    @Override
    public String path() {
        return "/app/celebrity/card/consult";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonObject user = data.user(request);
        String tel = request.param("calltel", "").trim();
        if (!tel.matches("\\+?[0-9-]{5,20}")) {
            throw new ApiError(ApiError.PARAM_ERR, "请输入正确的回电号码");
        }
        int hour = request.intParam("calltime", -1);
        if (hour < 0 || hour > 23) {
            throw new ApiError(ApiError.PARAM_ERR, "请选择方便接电话的时间");
        }
        JsonObject consult = new JsonObject();
        consult.addProperty("uk", user.get("uk").getAsString());
        consult.addProperty("type", request.intParam("type", 0));
        consult.addProperty("calltel", tel);
        consult.addProperty("calltime", hour);
        data.list("consults").add(consult);
        return new JsonObject();
    }
}
