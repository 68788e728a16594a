package app.config6

import swan.api.annotation.AutoRegister
import swan.api.annotation.HostScope

/**
 * 向处理器列表注册 aps 与 ubc 处理器
 */
@AutoRegister
@HostScope
class ProcessorRegistrar : g.c.b0.m.i.a {

    /**
     * 注册处理器
     *
     * @param processors 处理器列表
     */
    override fun a(processors: g.c.b0.m.f.a) {
        processors.a("aps", g.c.b0.z.j.a())
        processors.a("ubc", g.c.b0.f0.f_2())
    }
}
