// Stand-in for the maker's web kernel plug-in interface (com.baidu.webkit.sdk.plugin.ZeusPlugin),
// which is not served: the kernel hands a same-layer plug-in each request as a Command, names it by
// what, passes its payload in obj and reads the result back from obj and ret.
package com.baidu.webkit.sdk.plugin;

public interface ZeusPlugin {
    void sendCommand(Command command);

    class Command {
        public String what;
        public Object obj;
        public Object ret;
        /** Integer arguments of the command, as the kernel sends them (keyboard and scroll commands). */
        public int arg1;
        public int arg2;
        public int arg3;
        public int arg4;

        public Command(String what, Object obj) {
            this.what = what;
            this.obj = obj;
        }
    }
}
