/*
 * Turns a list of trace entries into a plain-text call-tree report grouped by thread, then writes
 * it to a file and returns it. Thread names from the service registry are numbered in set
 * iteration order, and each number selects one StringBuilder. Each entry's line is appended to its
 * thread's builder, and the builders are joined in index order. The lookup key is the entry's
 * method-name field, which the loader fills with the thread name.
 */
package g.c.f0.e0.report;

import android.text.TextUtils;

import com.baidu.android.ddmlib.tools.perflib.vmtrace.utils.Strings;

import swan.trace.ServiceRegistry;
import swan.trace.TraceEntry;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 构造方法追踪后的报告
 *
 **/
public class TraceReport {

    /**
     * 构建名字报告列表：追踪列表、存档文件
     */
    public static String buildReport(List<TraceEntry> traceEntries, String file) {
        //1>得到多个线程名字的集合
        final Set<String> names = ServiceRegistry.getInstance().getThreadNames();

        //2>记录线程数量
        int threadCount = names.size();

        //3>一个线程名字 就 对应一个简单的线程索引
        final Map<String, Integer> indexForThread = indexThreads(names);

        //4>每个线程各自新建一个报告
        final StringBuilder[] reports = new StringBuilder[threadCount];
        // There is one builder per thread, so an empty registry gives zero builders and an empty
        // report, which writeFile then skips.
        for (int i = 0; i < threadCount; i++) {
            reports[i] = new StringBuilder();
        }
        //5>每个方法
        for (TraceEntry e : traceEntries) {
            //5.1>方法的线程名字的索引
            Integer threadIdx = indexForThread.get(e.getMethodName());
            // Entries whose name is not a registry thread name get no line. For the rest, an entry
            // at depth 2 with 2500 µs of CPU time starts with four spaces and then "- 2ms",
            // because the integer division drops the remainder.
            if(threadIdx == null) {
                //不知道哪里来的不明线程方法
                continue;
            }

            //5.2>该方法对应的报告
            int depth = e.getDepth();
            //以空格方式表示调用深度
            reports[threadIdx].append(Strings.repeat("  ", depth))
                    //方法前面是减号
                    .append("- ")
                    //追加方法cpu的时间（单位是毫秒），所以除以1_000 (1000微妙=1毫秒)
                    .append(e.getCpuTime() / 1_000).append("ms")
                    //三个空格
                    .append("   ")
                    //追加方法名字-->本方法对应的线程名字
                    .append(e.getMethodName())
                    //三个空格
                    .append("   ")
                    //追加方法的全名（全路径+名字）
                    .append(e.getMethodInfo().getFullName())
                    .append("\n");
        }

        //6>连接多个
        final String result = concat(reports).toString();
        //7>写入文件
        writeFile(result, file);

        //8>返回最终concat后的报告（连接多个报告）
        return result;
    }

    /**
     * 写入文件
     */
    public static void writeFile(String result, String reportPath) {
        // A null or empty path or result writes nothing, so an empty report never creates or
        // truncates a file.
        if(TextUtils.isEmpty(reportPath) || TextUtils.isEmpty(result)) {
            return;
        }

        //打印输出流
        FileWriter fileWriter = null;
        try {
            //文件
            File file = new File(reportPath);
            //如果有上级目录，则创建上级目录
            File parentFile = file.getParentFile();
            // The result of mkdirs is not checked, so a failure to create the directories shows up
            // as the IOException from FileWriter.
            if(parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }

            //打印文件输出流
            fileWriter = new FileWriter(reportPath);
            //写入结果
            fileWriter.write(result);
            //刷新
            fileWriter.flush();

        } catch (IOException e) {
            // I/O failures are only printed, so buildReport still returns the report string when
            // the file could not be written.
            e.printStackTrace();
        } finally {
            if(fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 一个线程名字 就 对应一个简单的线程索引
     */
    public static Map<String, Integer> indexThreads(final Set<String> names) {
        //线程名字 ==> 对应 ==> 线程索引的映射
        final Map<String, Integer> indexForThread = new HashMap<>();
        
        //当前索引，从0开始
        int idx = 0;
        //遍历集合中的多个线程
        for (final String name : names) {
            //保存 线程名字 --> 线程索引，后面会用线程名字反查本线程报告的序号
            indexForThread.put(name, idx);
            //累加一个，方便记录下一个索引号
            idx++;
        }
        
        // Indices run from 0 to names.size()-1 with no gaps, which matches the array that
        // buildReport allocates.
        return indexForThread;
    }

    /**
     * 连接多个
     */
    public static StringBuilder concat(final StringBuilder... builders) {
        final StringBuilder result = new StringBuilder();

        for (final StringBuilder builder : builders) {
            //每个都已添加
            result.append(builder);
        }

        //返回结果
        return result;
    }

}
