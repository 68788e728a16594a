// Stand-in for the maker's looper monitoring SDK (aperf, not served): one main-thread message that
// ran longer than the baseline, with the app it ran in.
package lib.looper.model;

public class LooperLogRecord {
    public String processName;
    public String packageName;
    public String versionName;
    public String buildType;
    public StringBuilder log;

    public LooperLogRecord(String processName, String packageName, String versionName, String buildType, StringBuilder log) {
        this.processName = processName;
        this.packageName = packageName;
        this.versionName = versionName;
        this.buildType = buildType;
        this.log = log;
    }
}
