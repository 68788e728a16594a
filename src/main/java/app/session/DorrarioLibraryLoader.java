/*
 * Loads each native library that BdtlsController asks for through BdtlsSoLoader, using the
 * application context from AppContextHolder.
 */
package app.session;

import app.context.AppContextHolder;

import com.baidu.swan.bdtls.BdtlsController;
import com.baidu.swan.bdtls.open.soloader.BdtlsSoLoader;

public class DorrarioLibraryLoader implements BdtlsController.a {

    @Override
    public void loadLibrary(String libName)  {
        BdtlsSoLoader.load(AppContextHolder.getAppContext(), libName);
    }
}
