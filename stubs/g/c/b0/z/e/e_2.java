// Stand-in for the PMS SDK's fetch result (obfuscated name kept as the app names it): the
// channel's packages that are new, updated, or whose configuration changed.
package g.c.b0.z.e;

import com.baidu.searchbox.pms.bean.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public List<PackageInfo> addList = new ArrayList<>();
    public List<PackageInfo> updateList = new ArrayList<>();
    public List<PackageInfo> configChangeList = new ArrayList<>();
}
