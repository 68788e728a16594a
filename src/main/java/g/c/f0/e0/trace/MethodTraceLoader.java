/*
 * Parses a VM method trace file into a flat list of TraceEntry objects, one for each accepted
 * method entry. parse builds three lookup tables and an output list, hands them to a private
 * TraceCollector, and lets VmTraceParser drive it through thread, method and action callbacks. The
 * collector keeps a stack of open entries for each thread, stamping start times on enter and end
 * times on the matching exit. An optional filter decides which entries are recorded, and an
 * optional listener is told to stop before parsing and to start again afterwards.
 */
package g.c.f0.e0.trace;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.baidu.android.ddmlib.tools.perflib.vmtrace.MethodInfo;
import com.baidu.android.ddmlib.tools.perflib.vmtrace.TraceAction;
import com.baidu.android.ddmlib.tools.perflib.vmtrace.VmTraceParser;

import g.c.f0.e0.filter.Filter;

import swan.trace.TraceCallback;
import swan.trace.TraceEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * 方法追踪加载
 * 该类用于解析方法追踪文件
 * 解析时由VmTraceParser读取文件，并把读到的方法、线程、方法动作交给TraceCollector
 * TraceCollector负责收集、保存方法的进入、退出状态
 */
public class MethodTraceLoader {
    public static final boolean DEBUG = false; //是否打印调试信息
    public static final String TAG = "SwanMethodTrace"; //标记、TAG
    public File file; //文件
    public Filter filter; //过滤器
    public TraceCallback listener; //追踪回调

    /**
     * 构造方法
     *
     * @param file 准备解析的文件
     */
    public MethodTraceLoader(final File file) {
        //保存文件
        this.file = file;
    }

    /**
     * 取得加载器的过滤器
     */
    public static Filter getFilter(final MethodTraceLoader loader) {
        return loader.filter;
    }

    /**
     * 接口
     * 会自动创建一个本类实例
     */
    public static MethodTraceLoader create(final File file) {
        return new MethodTraceLoader(file);
    }

    /**
     * 接口：设置过滤器
     */
    public void setFilter(final Filter filter) {
        this.filter = filter;
    }

    /**
     * 接口：设置追踪回调
     */
    public void setListener(final TraceCallback listener) {
        this.listener = listener;
    }

    /**
     * 解析方法追踪
     *
     * @return Trace是追踪
     */
    @NonNull
    public List<TraceEntry> parse() {
        //用于保存追踪的方法
        List<TraceEntry> traceEntries = new ArrayList<>();

        //如果文件是个无效文件，那么直接返回即可
        if (file == null || !file.exists()) {
            // A null or missing file returns an empty list without calling the listener.
            return traceEntries;
        }

        //线程名字 对应关系
        SparseArray<String> threadIdNames = new SparseArray<>();
        //线程 方法栈 对应关系
        SparseArray<Stack<TraceEntry>> threadMethodStacks = new SparseArray<>();
        //方法ID、方法信息 对应关系
        Map<Long, MethodInfo> methodInfoMap = new LinkedHashMap<>();

        // onTraceStop runs before parsing and onTraceStart runs in the finally block, so the pair
        // brackets the parse even when it throws.
        if (listener != null) {
            listener.onTraceStop();
        }

        //创建追踪解析器
        final VmTraceParser parser = new VmTraceParser(file, new TraceCollector(this,
                threadIdNames, threadMethodStacks, methodInfoMap, traceEntries));
        // Any exception is swallowed, and the entries collected so far are returned; they stay
        // unsorted if the failure came before the sort.
        try {
            //解析
            parser.parse();

            //排序
            Collections.sort(traceEntries);
        } catch (Exception e) {
            //解析失败时返回已收集的部分
        } finally {
            if (listener != null) {
                listener.onTraceStart();
            }
        }

        //无论如何都返回traceEntries
        return traceEntries;
    }

    /**
     * 追踪收集
     * 因为方法追踪会触发多个时机：方法，线程，每种时机会单独调用一次，所以要保存上一次状态
     */
    private static class TraceCollector extends AbstractTraceHandler {
        private final MethodTraceLoader loader;

        /**
         * 线程名字 对应关系
         */
        final SparseArray<String> threadNames;

        /**
         * 线程 方法栈 对应关系
         */
        final SparseArray<Stack<TraceEntry>> threadStacks;

        /**
         * 方法ID、方法信息 对应关系
         */
        final Map<Long, MethodInfo> methodInfos;

        /**
         * 方法
         */
        final List<TraceEntry> entries;

        /**
         * 下一个索引
         */
        int nextIndex = 0;

        /**
         * 构造方法
         *
         * @param loader 方法追踪加载器
         */
        TraceCollector(final MethodTraceLoader loader, final SparseArray<String> threadNames,
                       final SparseArray<Stack<TraceEntry>> threadStacks,
                       final Map<Long, MethodInfo> methodInfos, final List<TraceEntry> entries) {
            //保存方法追踪加载器
            this.loader = loader;

            //保存各种状态
            this.threadNames = threadNames;
            this.threadStacks = threadStacks;
            this.methodInfos = methodInfos;
            this.entries = entries;
        }

        /**
         * 添加方法：方法Id，方法
         * 要保存方法
         */
        @Override
        public void addMethod(final long id, final MethodInfo method) {
            methodInfos.put(id, method);
        }

        /**
         * 接口实现：添加方法动作
         *
         * @param threadId   线程id
         * @param methodId   方法id
         * @param action     动作：方法（进入、退出、非正常退出）
         * @param wallTimeUs 墙时间-微秒
         * @param cpuTimeUs  cpu时间-微秒
         */
        @Override
        public void addMethodAction(final int threadId, final long methodId,
                                    final TraceAction action, final int wallTimeUs, final int cpuTimeUs) {

            //由id取出方法
            final MethodInfo info = methodInfos.get(methodId);
            // Actions for a method id that addMethod never registered are dropped.
            if (info == null) {
                return;
            }

            //由线程id取出该线程的方法栈
            final Stack<TraceEntry> threadStack = threadStacks.get(threadId);
            // A thread not yet announced through addThread has no stack, so its actions are
            // ignored until addThread has run for it.
            if (threadStack == null) {
                return;
            }

            //由线程id 取出 线程名字
            final String threadName = threadNames.get(threadId);

            //如果是方法进入动作
            if (action == TraceAction.METHOD_ENTER) {
                //创建一个方法实体
                TraceEntry traceEntry = new TraceEntry();

                //设置方法信息，序号，开始墙时间，开始cpu时间，线程id，线程名字，方法栈深度
                traceEntry.setMethodInfo(info);
                // The timestamp is a counter shared by all threads in file order, not a clock
                // value: the first entry gets 0, the next 1, and so on.
                traceEntry.setTimestamp(nextIndex++);
                traceEntry.setStartWall(wallTimeUs);
                traceEntry.setStartCpu(cpuTimeUs);
                // The thread id goes into the call-count field and the thread name into the
                // method-name field, which TraceReport later uses as its thread key.
                traceEntry.setCallCount(threadId);
                traceEntry.setMethodName(threadName);
                // Depth counts only accepted entries still open on this thread, so a rejected
                // parent adds no level: enter A, enter rejected B, enter C gives C depth 1.
                traceEntry.setDepth(threadStack.size());

                //如果这个没设置过滤器，或者设置后的过滤器接受，那么可以将本方法实体依次加入方法栈、以及方法实体
                if (MethodTraceLoader.getFilter(loader) != null ? MethodTraceLoader.getFilter(loader).accept(traceEntry) : true) {
                    entries.add(traceEntry);
                    threadStack.push(traceEntry);
                }
                return;
            }

            //如果是方法退出、非正常退出
            if (action == TraceAction.METHOD_EXIT
                    || action == TraceAction.METHOD_EXIT_UNROLL) {
                //如果方法栈是空的，我就不用继续操作了
                if (threadStack.isEmpty()) {
                    return;
                }

                //栈顶方法与当前退出的方法一致时才出栈
                final TraceEntry traceEntry = threadStack.peek();
                // Both normal and unroll exits pop only when the top entry has the same method id;
                // an exit for A while B is on top leaves the stack unchanged and sets no end
                // times.
                if (traceEntry != null && traceEntry.getMethodInfo() != null
                        && traceEntry.getMethodInfo().id == info.id) {
                    //则弹出一个方法实体
                    final TraceEntry top = threadStack.pop();

                    //根据退出时间，结束墙时间，结束cpu时间
                    top.setEndWall(wallTimeUs);
                    top.setEndCpu(cpuTimeUs);
                }
            }
        }

        /**
         * 添加线程：线程Id，线程名字
         * 要保存线程
         */
        @Override
        public void addThread(final int threadId, final String threadName) {
            // Announcing a thread id again replaces its name and gives it a fresh empty stack,
            // dropping any entries still open on the old one.
            threadNames.put(threadId, threadName);
            threadStacks.put(threadId, new Stack<TraceEntry>());
        }
    }
}
