/*
 * Contract for typed objects that serialize themselves both to a JSONObject and through a
 * streaming JsonWriter.
 */
package upload.codec;

import android.util.JsonWriter;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供Json序列化接口，实现类可定制化序列化的Json数据
 */
public interface JsonSerializable {
    int getType();

    JSONObject toJson() throws JSONException;

    void writeJson(JsonWriter writer) throws IOException;
}
