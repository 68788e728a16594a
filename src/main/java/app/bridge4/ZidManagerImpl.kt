package app.bridge4

import android.content.Context
import com.baidu.sofire.ac.FH
import com.baidu.swan.apps.ioc.interfaces.ISwanAppZidManager
import g.c.a0.a.m_2
import g.c.a0.a.o_2
import g.c.b0.a0.a.e.d_2
import g.c.b0.a0.a.f.b_2

@m_2
@o_2
class ZidManagerImpl : ISwanAppZidManager {

    override fun getZidAnyProcess(context: Context): String {
        // When b_2.c() is false the value comes from the main process; otherwise it is read here.
        if (!b_2.c()) {
            return queryZidFromMainProcess(context)
        }
        return getZidNative(context)
    }

    private fun queryZidFromMainProcess(context: Context): String {
        val result = d_2.a(context, ResultProvider::class.java, null)
        // A failed cross-process call or a missing RESULT key both give an empty string, never
        // null.
        return if (result.a()) {
            result.l.getString(ResultProvider.RESULT, "")
        } else {
            ""
        }
    }

    companion object {
        fun getZidNative(context: Context?): String = FH.gzfi(context, null, 0, null)
    }
}
