/*
 * Contract for altering a Fresco image request builder using string parameters; init receives an
 * Android context.
 */
package app.fresco.config;

import android.content.Context;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.Map;

public interface RequestDecorator {

    void init(Context context);

    ImageRequestBuilder decorate(ImageRequestBuilder requestBuilder,
                                 Map<String, String> params);

}
