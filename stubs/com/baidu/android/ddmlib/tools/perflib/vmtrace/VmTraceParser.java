/*
 * Stand-in for the maker's repackaged perflib VM-trace reader: reads a method trace file of the
 * VM (Debug.startMethodTracing's format: a text part, "*version" with its key=value lines,
 * "*threads" and "*methods" as tab-separated lines, up to "*end"; then the binary part, "SLOW",
 * version, header length, start time in us and, from version 3, the record length; each record a
 * thread id (1 byte in version 1, else 2), a method word (id with the action in its low 2 bits)
 * and the thread-cpu and/or wall time in us as the "clock" property says) and tells its handler.
 */
package com.baidu.android.ddmlib.tools.perflib.vmtrace;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class VmTraceParser {
    private static final int MAGIC = 0x574f4c53; // "SLOW", little-endian
    private static final String END = "*end\n";

    private final File file;
    private final VmTraceHandler handler;
    private String clock = "thread-cpu";

    public VmTraceParser(File file, VmTraceHandler handler) {
        this.file = file;
        this.handler = handler;
    }

    public void parse() throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        int end = indexOf(bytes, END.getBytes(StandardCharsets.US_ASCII));
        if (end < 0) {
            throw new IOException("no " + END.trim() + " in " + file);
        }
        parseText(new String(bytes, 0, end, StandardCharsets.UTF_8));
        parseRecords(ByteBuffer.wrap(bytes, end + END.length(), bytes.length - end - END.length())
                .slice().order(ByteOrder.LITTLE_ENDIAN));
    }

    private void parseText(String text) throws IOException {
        String section = "";
        for (String line : text.split("\n")) {
            if (line.startsWith("*")) {
                section = line.trim();
                continue;
            }
            if (line.isEmpty()) {
                continue;
            }
            if ("*version".equals(section)) {
                int eq = line.indexOf('=');
                if (eq < 0) {
                    handler.setVersion(Integer.parseInt(line.trim()));
                } else {
                    String key = line.substring(0, eq);
                    String value = line.substring(eq + 1);
                    if ("clock".equals(key)) {
                        clock = value;
                    }
                    handler.setProperty(key, value);
                }
            } else if ("*threads".equals(section)) {
                String[] parts = line.split("\t", 2);
                handler.addThread(Integer.parseInt(parts[0].trim()), parts.length > 1 ? parts[1] : "");
            } else if ("*methods".equals(section)) {
                String[] parts = line.split("\t");
                if (parts.length < 3) {
                    throw new IOException("bad method line: " + line);
                }
                long id = Long.decode(parts[0].trim());
                handler.addMethod(id, new MethodInfo(id, parts[1], parts[2], parts.length > 3 ? parts[3] : null));
            }
        }
    }

    private void parseRecords(ByteBuffer data) throws IOException {
        if (data.remaining() < 16 || data.getInt() != MAGIC) {
            throw new IOException("not a method trace: " + file);
        }
        int version = data.getShort() & 0xffff;
        int headerLength = data.getShort() & 0xffff;
        handler.setStartTimeUs(data.getLong());
        boolean dual = "dual".equals(clock);
        int recordLength = version == 1 ? 9 : version == 2 ? 10 : (data.getShort() & 0xffff);
        data.position(headerLength);
        while (data.remaining() >= recordLength) {
            int start = data.position();
            int threadId = version == 1 ? (data.get() & 0xff) : (data.getShort() & 0xffff);
            long word = data.getInt() & 0xffffffffL;
            int first = data.getInt();
            int cpu = "wall".equals(clock) ? 0 : first;
            int wall = dual ? data.getInt() : ("wall".equals(clock) ? first : 0);
            data.position(start + recordLength);
            handler.addMethodAction(threadId, word & ~3L, action((int) (word & 3)), wall, cpu);
        }
    }

    private static TraceAction action(int bits) throws IOException {
        switch (bits) {
            case 0:
                return TraceAction.METHOD_ENTER;
            case 1:
                return TraceAction.METHOD_EXIT;
            case 2:
                return TraceAction.METHOD_EXIT_UNROLL;
            default:
                throw new IOException("bad method action " + bits);
        }
    }

    private static int indexOf(byte[] bytes, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= bytes.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (bytes[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
