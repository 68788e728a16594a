/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/wikihome/home/splashinfo,
 * the splash ad of the day (SplashInfoV1): the first ad of the data file whose days include
 * today, with flag 1; flag 0 when none does.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

public class HomeSplashInfo implements Endpoint {
    @Override
    public String path() {
        return "/app/wikihome/home/splashinfo";
    }

    @Override
    public Object answer(Request request, Data data) {
        String today = LocalDate.now().toString();
        for (JsonElement element : data.list("splashAds")) {
            JsonObject ad = element.getAsJsonObject();
            if (ad.get("from").getAsString().compareTo(today) <= 0
                    && ad.get("to").getAsString().compareTo(today) >= 0) {
                JsonObject info = request.resolve(ad).getAsJsonObject();
                info.remove("from");
                info.remove("to");
                info.addProperty("flag", 1);
                return info;
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("flag", 0);
        return none;
    }
}
