/*
 * Describes one resource to prefetch by id, type, URL and headers. The nested Builder gathers
 * these values, and the constructor copies them while also passing the id to the PrefetchResource
 * parent.
 */
package swan.prefetch.task;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.core.prefetch.resource.task.ResType;

import app.prefetch.resource.PrefetchResource;

import java.util.Map;
import java.util.UUID;

/**
 * 任务的包装类
 */
public class PrefetchTask extends PrefetchResource {
    // 当前task的唯一标识符
    public String taskId;

    // 当前任务相关联网请求的头部
    public Map<String, String> headers;

    // 当前task任务的类型
    public ResType type;

    // 当前task任务需要执行的URL
    public String url;

    public PrefetchTask(@NonNull Builder builder) {
        super(builder.taskId);
        this.taskId = builder.taskId;
        this.type = builder.type;
        this.url = builder.url;
        // Headers are kept by reference, so later edits to the caller's map show here.
        this.headers = builder.headers;
    }

    public String getTaskId() {
        return taskId;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public ResType getType() {
        return type;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    @NonNull
    @Override
    public String toString() {
        // For example, id t1, no type and url u give id-t1,type-null,url-u.
        return "id-" + taskId + ",type-" + type + ",url-" + url;
    }

    public static final class Builder {
        public String taskId;

        public ResType type;

        public String url;

        public Map<String, String> headers;

        public Builder() {
        }

        public Builder setTaskId(String taskId) {
            // Null or empty ids become a random UUID; if this is never called, taskId stays null.
            this.taskId = TextUtils.isEmpty(taskId) ? UUID.randomUUID().toString() : taskId;
            return this;
        }

        public Builder setTypeName(String type) {
            // Shares the field with setType, so the later call wins.
            this.type = ResType.fromName(type);
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setType(ResType type) {
            this.type = type;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public PrefetchTask build() {
            // Each call returns a new task with the builder's current values, sharing its headers
            // map.
            return new PrefetchTask(this);
        }
    }
}
