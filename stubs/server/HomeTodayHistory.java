/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/wikihome/home/todayhistory,
 * the events of one day of the year (HomeTodayHistoryV1) for date=MMdd, recommended first, with the
 * day's picture where the data file has one; a day
 * the data file does not hold has no events. A date that is no day of the year is refused.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class HomeTodayHistory implements Endpoint {
    @Override
    public String path() {
        return "/app/wikihome/home/todayhistory";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String date = request.param("date", "");
        MonthDay day;
        try {
            day = MonthDay.parse(date, DateTimeFormatter.ofPattern("MMdd"));
        } catch (DateTimeParseException e) {
            throw new ApiError(ApiError.PARAM_ERR, "date is not MMdd: " + date);
        }
        JsonObject result = new JsonObject();
        result.addProperty("itemId", day.getMonthValue() * 100 + day.getDayOfMonth());
        result.addProperty("title", day.getMonthValue() + "月" + day.getDayOfMonth() + "日");
        result.addProperty("updateTime", (int) (System.currentTimeMillis() / 1000));
        JsonObject fieldValue = new JsonObject();
        JsonArray events = new JsonArray();
        JsonObject stored = data.object("days").getAsJsonObject(date);
        if (stored != null) {
            if (stored.has("festival")) {
                fieldValue.addProperty("festival", stored.get("festival").getAsString());
            }
            if (stored.has("pic_calendar")) {
                fieldValue.add("pic_calendar", request.resolve(stored.get("pic_calendar")));
            }
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement event : stored.getAsJsonArray("events")) {
                sorted.add(event.getAsJsonObject());
            }
            sorted.sort(Comparator.comparingInt((JsonObject event) -> event.get("recommend").getAsInt()).reversed());
            for (JsonObject event : sorted) {
                JsonObject copy = request.resolve(event).getAsJsonObject();
                copy.addProperty("_type", "historyEvent");
                copy.addProperty("link", "https://baike.example/item/" + event.get("lemma").getAsString());
                events.add(copy);
            }
        }
        fieldValue.add("events", events);
        result.add("fieldValue", fieldValue);
        return result;
    }
}
