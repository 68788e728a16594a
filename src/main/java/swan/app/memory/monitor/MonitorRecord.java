package swan.app.memory.monitor;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.page.InterceptRequest;
import app.page.fragment.PageContext;

/**
 * One snapshot of the memory monitor: the event it was taken on, the page shown, the time, the CPU
 * usage and the memory figures (MB). Fields left unset stay out of the JSON.
 */
public class MonitorRecord {

    public String event;
    public String page;
    public long timestamp;
    public String cpuUsage;
    public String availableMemory;
    public String pssMemory;
    public String errorCode;
    public String navigationUrl;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("event", event);
            json.put("page", page);
            json.put("timestamp", timestamp);
            json.put("cpu", cpuUsage);
            json.put("availMem", availableMemory);
            json.put("pss", pssMemory);
            json.put("errorCode", errorCode);
            json.put("url", navigationUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static class Builder {
        private final MonitorRecord record = new MonitorRecord();

        public Builder setEvent(String event) {
            record.event = event;
            return this;
        }

        /**
         * @param page the page shown, null for none; the record keeps its path
         */
        public Builder setPage(PageContext page) {
            record.page = page == null ? null : InterceptRequest.toPagePath(page.getFrameParams());
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            record.timestamp = timestamp;
            return this;
        }

        public Builder setCpuUsage(String cpuUsage) {
            record.cpuUsage = cpuUsage;
            return this;
        }

        public Builder setAvailableMemory(String availableMemory) {
            record.availableMemory = availableMemory;
            return this;
        }

        public Builder setPssMemory(String pssMemory) {
            record.pssMemory = pssMemory;
            return this;
        }

        public Builder setErrorCode(String errorCode) {
            record.errorCode = errorCode;
            return this;
        }

        public Builder setNavigationUrl(String navigationUrl) {
            record.navigationUrl = navigationUrl;
            return this;
        }

        public MonitorRecord build() {
            return record;
        }
    }
}
