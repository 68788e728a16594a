/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /wikiapp/user/getbrowsehistory
 * of the older API, page pn (from 0) of ps records of the signed-in user's browse history, newest
 * first, with hasMore. Signed out, USER_NOT_LOGIN.
 */
package server;

public class OlderHistory implements Endpoint {
    @Override
    public String path() {
        return "/wikiapp/user/getbrowsehistory";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        return OlderFavorites.page(request, OlderFavorites.of(request, data, "history"), request.intParam("ps", 20));
    }
}
