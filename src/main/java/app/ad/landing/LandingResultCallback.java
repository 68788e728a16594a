/*
 * Receives the unlock result and, only when it is true, adds the stored landing request under tag
 * "adLanding" with the holder's enter and exit animations, then commits. holder and request are
 * captured by openAdLanding when the unlock is requested.
 */
package app.ad.landing;

import app.embed.page.manager.ComponentHolder;
import app.home.launch.callback.ResultCallback;
import app.core.page.InterceptRequest;

public class LandingResultCallback implements ResultCallback {
    public final AdLandingPage landingPage;
    public final ComponentHolder holder;
    public final InterceptRequest request;

    public LandingResultCallback(AdLandingPage landingPage, ComponentHolder holder, InterceptRequest request) {
        this.landingPage = landingPage;
        this.holder = holder;
        this.request = request;
    }

    @Override
    public void onResult(Object resultObj) {
        // resultObj is cast straight to Boolean, so the unlock helper has to deliver a Boolean.
        onConfirmed((Boolean) resultObj);
    }

    public void onConfirmed(Boolean result) {
        if (result) {
            holder.beginTransaction("adLanding")
                    .setCustomAnimations(ComponentHolder.ENTER_ANIM, ComponentHolder.EXIT_ANIM)
                    .add("adLanding", request)
                    .commit();
        }
    }
}
