/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /wikiapp/subpage/historytoday
 * of the older API, the events of one day of the year (date=MMdd) from the data file's days, each
 * with its year, title, line and page. A day the data file does not hold has no events; a date that
 * is no day of the year is refused.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public class OlderDayHistory implements Endpoint {
    @Override
    public String path() {
        return "/wikiapp/subpage/historytoday";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String date = request.param("date", "");
        try {
            MonthDay.parse(date, DateTimeFormatter.ofPattern("MMdd"));
        } catch (DateTimeParseException e) {
            throw new ApiError(ApiError.PARAM_ERR, "date is not MMdd: " + date);
        }
        JsonArray list = new JsonArray();
        JsonObject stored = data.object("days").getAsJsonObject(date);
        if (stored != null) {
            for (JsonElement element : stored.getAsJsonArray("events")) {
                JsonObject event = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("year", event.get("year").getAsString());
                row.addProperty("title", event.get("title").getAsString());
                row.addProperty("desc", event.get("desc").getAsString());
                row.addProperty("url", "https://baike.example/item/" + event.get("lemma").getAsString());
                list.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }
}
