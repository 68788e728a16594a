/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/discussion/discussion/issuerecommended,
 * page pn (from 0) of the recommended questions (DiscussionIssuerecommendedV1), with the total,
 * whether more follow, and the page wrapping to the start past the end (the "change" button).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DiscussionIssueRecommended implements Endpoint {
    static final int PAGE_SIZE = 2;

    @Override
    public String path() {
        return "/app/discussion/discussion/issuerecommended";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonArray issues = data.list("issues");
        int pages = Math.max(1, (issues.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int pn = Math.floorMod(request.intParam("pn", 0), pages);
        JsonArray page = new JsonArray();
        for (JsonElement issue : Data.page(issues, pn, PAGE_SIZE)) {
            page.add(HomeIndex.typed(issue.getAsJsonObject(), "issue", request));
        }
        JsonObject result = new JsonObject();
        result.addProperty("pn", pn);
        result.addProperty("total", issues.size());
        result.addProperty("headQuarterTotal", issues.size());
        result.addProperty("more", Data.hasMore(issues, pn, PAGE_SIZE) ? 1 : 0);
        result.add("issueList", page);
        return result;
    }
}
