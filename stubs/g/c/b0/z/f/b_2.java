// Stand-in for the PMS SDK's package callback base, under the obfuscated name the app's channels
// extend: the SDK calls onResultData with a channel's packages, or onFetchError when the fetch
// fails. The defaults do nothing.
package g.c.b0.z.f;

import g.c.b0.z.e.c_2;
import g.c.b0.z.e.e_2;

public class b_2 {
    public void onResultData(e_2 resultData) {
    }

    public void onFetchError(c_2 errorInfo) {
    }
}
