/*
 * A disk-backed LRU cache stores each key's value as one file in a directory and logs every change
 * in an append-only journal: D for an edit, C plus byte size for a commit, R for a removal and r
 * for a read. open replays that journal into an access-ordered map and drops entries left
 * mid-edit; a missing or corrupt journal is replaced by a fresh one. Writers obtain an Editor from
 * edit, write a ".tmp" file, then commit or abort through completeEdit, which renames the file and
 * logs the outcome. When total bytes exceed maxSize, entries exceed maxCount or the journal grows
 * redundant, a one-thread executor evicts least recently used entries and compacts the journal.
 * edit, get, remove, flush and close lock the cache instance, as do Editor and the cleanup task.
 */
package com.baidu.android.util.internal;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DiskLruCache implements Closeable {
    static final String JOURNAL_FILE = ".journal";
    static final String JOURNAL_FILE_TMP = ".journal.tmp";
    /**
     * Must be the journal's first line, followed by the appVersion and a blank line, or
     * readJournal rejects the file.
     */
    static final String MAGIC = "baike.baidu.DiskLruCache:1.0";
    /**
     * Each journal line starts with one of these letters and no separator; a commit looks like
     * "C250 img1", with size 250 and key "img1".
     */
    private static final char DIRTY = 'D';
    private static final char CLEAN = 'C';
    private static final char REMOVE = 'R';
    private static final char READ = 'r';

    final File directory;
    
    private final File journalFile;
    private final File journalFileTmp;
    private final int appVersion;
    private final long maxSize;
    private final int maxCount;
    /**
     * Sum of the byte sizes of committed entries, updated on commit, removal and journal replay.
     */
    private long size = 0;
    Writer journalWriter;
    /**
     * Access order moves every get or put to the tail, so iteration starts at the least recently
     * used entry, which trimToSize evicts first.
     */
    private final LinkedHashMap<String, Entry> lruEntries
            = new LinkedHashMap<String, Entry>(0, 0.75f, true);
    /**
     * Counts journal lines written since the last rebuild (commits, aborts, reads and removals),
     * all of which a compacted journal would not need.
     */
    int redundantOpCount;
	private final ExecutorService executorService;

    final int REDUNDANT_OP_COMPACT_THRESHOLD = 2000;

    /**
     * Skips work once the cache is closed; otherwise it evicts down to budget and compacts the
     * journal if enough redundant lines have built up.
     */
    private final Callable<Void> cleanupCallable = new Callable<Void>() {
        public Void call() throws IOException {
            synchronized (DiskLruCache.this) {
                if (journalWriter == null) {
                    return null;
                }
                trimToSize();
                if (journalRebuildRequired()) {
                    rebuildJournal();
                    redundantOpCount = 0;
                }
            }
            return null;
        }
    };

    private DiskLruCache(File directory, int appVersion, int maxCount, long maxSize) {
        this.directory = directory;
        this.appVersion = appVersion;
        this.journalFile = new File(directory, JOURNAL_FILE);
        this.journalFileTmp = new File(directory, JOURNAL_FILE_TMP);
		// With zero core threads, a maximum of one and an unbounded queue, cleanups run one at a
		// time in order, and the idle thread ends after 60 seconds.
		this.executorService = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        this.maxCount = maxCount;
        this.maxSize = maxSize;
    }
    
    private void checkNotClosed() {
        if (journalWriter == null) {
            throw new IllegalStateException("cache is closed");
        }
    }
    
    /**
     * Rejects an editor that is no longer current. For example, a second commit throws, because
     * the first one set currentEditor to null.
     */
    final synchronized void completeEdit(Editor editor, boolean success)
            throws IOException {
        Entry entry = editor.entry;
        if (entry.currentEditor != editor) {
            throw new IllegalStateException();
        }

        // if this edit is creating the entry for the first time, the dirty file must exist
        if (success && !entry.readable) {
            File dirtyFile = entry.getDirtyFile();
            if (!dirtyFile.exists()) {
                editor.abort();
                throw new IllegalStateException("edit didn't create file " + dirtyFile);
            }
        }

        File dirtyFile = entry.getDirtyFile();
        if (success) {
            if (dirtyFile.exists()) {
                File cleanFile = entry.getCleanFile();
                // Bookkeeping example: with size 1000, an old entry of 100 bytes and a new file of
                // 250, size becomes 1000 - 100 + 250 = 1150.
                dirtyFile.renameTo(cleanFile);
                int oldLength = entry.size;
                entry.size = (int) cleanFile.length();
                size = (size - oldLength) + entry.size;
            }
        } else {
            FileUtil.deleteIfExists(dirtyFile);
        }

        redundantOpCount++;
        entry.currentEditor = null;
        // Non-short-circuit OR of two booleans. An entry that already had a value stays readable
        // even when the edit fails; a failed first edit drops the entry and logs R.
        if (entry.readable | success) {
            entry.readable = true;
            journalWriter.append(CLEAN).append(String.valueOf(entry.size)).append(' ')
                    .append(entry.key).append('\n').flush();
        } else {
            lruEntries.remove(entry.key);
            journalWriter.append(REMOVE).append(entry.key).append('\n');
        }
        // Eviction and compaction are handed to the executor, so commit returns without doing them
        // on the caller's thread.
        if (overBudget() || journalRebuildRequired()) {
            executorService.submit(cleanupCallable);
        }
    }

    /**
     * Needs at least 2000 redundant lines and at least as many as there are live entries. For
     * example, 2500 with 3000 entries does not rebuild, while 2500 with 100 entries does.
     */
    final boolean journalRebuildRequired() {
        return redundantOpCount >= REDUNDANT_OP_COMPACT_THRESHOLD
                && redundantOpCount >= lruEntries.size();
    }
    
    /**
     * A journal IOException deletes the whole directory, and a new instance is built because the
     * failed one holds half-replayed entries.
     */
    public static DiskLruCache open(File directory, int appVersion, int maxCount, long maxSize)
            throws IOException {
        DiskLruCache cache = new DiskLruCache(directory, appVersion, maxCount, maxSize);
        if (cache.journalFile.exists()) {
            try {
                cache.readJournal();
                cache.processJournal();
                cache.journalWriter = new BufferedWriter(new FileWriter(cache.journalFile, true));
                return cache;
            } catch (IOException journalIsCorrupt) {
                cache.delete();
            }
        }
        directory.mkdirs();
        cache = new DiskLruCache(directory, appVersion, maxCount, maxSize);
        cache.rebuildJournal();
        return cache;
    }

    private boolean overBudget() {
        return size > maxSize || lruEntries.size() > maxCount;
    }

    /**
     * Entries whose last journal line was D never finished; their files are deleted and they are
     * dropped, while the rest add their sizes to the total.
     */
    private void processJournal() throws IOException {
        FileUtil.deleteIfExists(journalFileTmp);

        for (Iterator<Entry> i = lruEntries.values().iterator(); i.hasNext(); ) {
            Entry entry = i.next();
            if (entry.currentEditor == null) {
                size += entry.size;
            } else {
                entry.currentEditor = null;
                entry.delete();
                i.remove();
            }
        }
    }
    
    private void readJournal() throws IOException {
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(journalFile), "UTF-8"));
        try {
            String magic = reader.readLine();
            String version = reader.readLine();
            String blank = reader.readLine();
            // A changed appVersion fails this check, so open wipes the cache and starts over.
            if (!MAGIC.equals(magic)
                    || !Integer.toString(appVersion).equals(version)
                    || !"".equals(blank)) {
                throw new IOException("unexpected journal header: [" + magic + ", "
                        + appVersion + ", " + version + ", "
                        + blank + "]");
            }

            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                readJournalLine(line);
            }
        } finally {
            FileUtil.closeQuietly(reader);
        }
    }

    private void readJournalLine(String line) throws IOException {
        String key = null;
        String size = null;
        char op = line.charAt(0);
        if (op == CLEAN) {
	        int firstSpace = line.indexOf(' ');
	        size = line.substring(1, firstSpace);
	        key = line.substring(firstSpace + 1);
        } else {
        	key = line.substring(1);
        }

        if (op == REMOVE) {
            lruEntries.remove(key);
            return;
        }

        // The get on the access-ordered map moves the key to the tail, which is how an r line
        // re-creates the LRU order during replay.
        Entry entry = lruEntries.get(key);
        if (entry == null) {
            entry = new Entry(this, key);
            lruEntries.put(key, entry);
        }

        if (op == CLEAN) {
            entry.readable = true;
            entry.currentEditor = null;
            entry.size = Integer.parseInt(size);
        } else if (op == DIRTY) {
            // Marks an edit as open; a later C or R clears it, and otherwise processJournal
            // discards the entry.
            entry.currentEditor = new Editor(this, entry);
        } else if (op == READ) {
            // a read only refreshes the access order
        } else {
            throw new IOException("unexpected journal line: " + line);
        }
    }

    /**
     * Writes only the current state to the temporary file and renames it over the journal, so an
     * interrupted rewrite leaves the old journal in place; open later deletes any leftover
     * temporary file.
     */
    final synchronized void rebuildJournal() throws IOException {
        Writer writer = new BufferedWriter(new FileWriter(journalFileTmp));
        try {
            writer.write(MAGIC);
            writer.write("\n");
            writer.write(Integer.toString(appVersion));
            writer.write("\n");
            writer.write("\n");

            for (Entry entry : lruEntries.values()) {
                if (entry.currentEditor != null) {
                    writer.write(DIRTY);
                } else {
                    writer.write(CLEAN);
                    writer.write(Integer.toString(entry.size));
                    writer.write(' ');
                }
                writer.write(entry.key);
                writer.write('\n');
            }
        } finally {
            writer.close();
        }

        // The old writer is closed before the rename, and the new writer appends to the rebuilt
        // file.
        if (journalWriter != null) {
            journalWriter.close();
        }
        journalFileTmp.renameTo(journalFile);
        journalWriter = new BufferedWriter(new FileWriter(journalFile, true));
    }
    
    /**
     * Evicts the first entry with no open edit on each pass; if every remaining entry is being
     * edited, it stops rather than loop forever.
     */
    final void trimToSize() throws IOException {
        while (overBudget()) {
            Map.Entry<String, Entry> toEvict = null;
            for (Map.Entry<String, Entry> candidate : lruEntries.entrySet()) {
                if (candidate.getValue().currentEditor == null) {
                    toEvict = candidate;
                    break;
                }
            }
            if (toEvict == null) {
                break;
            }
            remove(toEvict.getKey());
        }
    }

    /**
     * Keys become journal tokens and file names, so a space would break C-line parsing and a line
     * break would split a journal record.
     */
    private void validateKey(String key) {
        if (key.contains(" ") || key.contains("\n") || key.contains("\r")) {
            throw new IllegalArgumentException(
                    "keys must not contain spaces or newlines: \"" + key + "\"");
        }
    }

    /**
     * Returns at once if already closed. It aborts open edits, iterating a copy because an abort
     * can remove a map entry, then trims and closes the writer. The null writer marks the cache
     * closed.
     */
    @Override
    public final synchronized void close() throws IOException {
        if (journalWriter == null) {
            return;
        }
        for (Entry entry : new ArrayList<Entry>(lruEntries.values())) {
            if (entry.currentEditor != null) {
                entry.currentEditor.abort();
            }
        }
        trimToSize();
        journalWriter.close();
        journalWriter = null;
    }

    /**
     * Removes the directory recursively, including the journal and all cached files.
     */
    public final void delete() throws IOException {
        close();
        FileUtil.deleteRecursively(directory);
    }
    
    /**
     * Returns null while another editor is open. A new key gets an unreadable entry, and the D
     * line is flushed before returning so the edit is on disk.
     */
    public final synchronized Editor edit(String key) throws IOException {
        checkNotClosed();
        validateKey(key);
        Entry entry = lruEntries.get(key);
        if (entry == null) {
            entry = new Entry(this, key);
            lruEntries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null; // another edit is in progress
        }

        Editor editor = new Editor(this, entry);
        entry.currentEditor = editor;

        journalWriter.append(DIRTY).append(key).append('\n').flush();
        return editor;
    }

    public final synchronized void flush() throws IOException {
        checkNotClosed();
        trimToSize();
        journalWriter.flush();
    }

    /**
     * Returns null if the key is absent, was never committed or its file is gone. The caller owns
     * the returned stream and must close it.
     */
    public final synchronized InputStream get(String key) throws IOException {
        checkNotClosed();
        validateKey(key);
        Entry entry = lruEntries.get(key);
        if (entry == null) {
            return null;
        }

        if (!entry.readable) {
            return null;
        }

        FileInputStream in = null;
        try {
            in = new FileInputStream(entry.getCleanFile());
        } catch (FileNotFoundException e) {
            return null;
        }

        redundantOpCount++;
        journalWriter.append(READ).append(key).append('\n');
        if (journalRebuildRequired()) {
            executorService.submit(cleanupCallable);
        }

        return in;
    }

	public final File getDirectory() {
        return directory;
    }

    public final boolean isClosed() {
    	return journalWriter == null;
    }

	public final long maxSize() {
        return maxSize;
    }
	
    /**
     * Returns false for an unknown key or one under edit. It throws if the committed file cannot
     * be deleted.
     */
    public final synchronized boolean remove(String key) throws IOException {
        checkNotClosed();
        validateKey(key);
        Entry entry = lruEntries.get(key);
        if (entry == null || entry.currentEditor != null) {
            return false;
        }

        File file = entry.getCleanFile();
        if (!file.delete()) {
            throw new IOException("failed to delete " + file);
        }

        size -= entry.size;
        entry.size = 0;
        redundantOpCount++;
        journalWriter.append(REMOVE).append(key).append('\n');
        lruEntries.remove(key);

        if (journalRebuildRequired()) {
            executorService.submit(cleanupCallable);
        }

        return true;
    }

    public final synchronized long size() {
        return size;
    }

    /**
     * Write access to one entry. hasErrors is set by the stream it hands out and decides whether
     * commit succeeds.
     */
    public static final class Editor {
        final Entry entry;
        final DiskLruCache cache;
        boolean hasErrors;

        Editor(DiskLruCache cache, Entry entry) {
            this.cache = cache;
            this.entry = entry;
        }


        public final void abort() throws IOException {
            cache.completeEdit(this, false);
        }

        /**
         * After a failed write the entry is also removed. If it was new, completeEdit already
         * dropped it from the map, so remove returns false.
         */
        public final void commit() throws IOException {
            if (hasErrors) {
                cache.completeEdit(this, false);
                cache.remove(entry.key); // drop the entry whose write failed
            } else {
                cache.completeEdit(this, true);
            }
        }
        
        /**
         * Reads the last committed value while editing; it returns null before the first commit
         * and throws once this editor is no longer current.
         */
        public final InputStream newInputStream() throws FileNotFoundException {
            synchronized (cache) {
                if (entry.currentEditor != this) {
                    throw new IllegalStateException();
                }
                if (!entry.readable) {
                    return null;
                }
                return new FileInputStream(entry.getCleanFile());
            }
        }

        /**
         * Each call truncates the ".tmp" file; the clean file is untouched until a successful
         * commit renames over it.
         */
        public final OutputStream newOutputStream() throws FileNotFoundException {
            synchronized (cache) {
                if (entry.currentEditor != this) {
                    throw new IllegalStateException();
                }
                return new FaultHidingOutputStream(this, new FileOutputStream(entry.getDirtyFile()));
            }
        }

        /**
         * Swallows write errors and marks the editor as failed instead.
         */
        static class FaultHidingOutputStream extends FilterOutputStream {
            /**
             * Write failures are recorded in the editor instead of thrown, so commit discards the
             * entry rather than keeping partial data.
             */
            final Editor editor;

            FaultHidingOutputStream(Editor editor, OutputStream out) {
                super(out);
                this.editor = editor;
            }

            @Override public void write(int oneByte) {
                try {
                    out.write(oneByte);
                } catch (IOException e) {
                    editor.hasErrors = true;
                }
            }

            /**
             * FilterOutputStream would otherwise write the range one byte at a time; this forwards
             * it whole.
             */
            @Override public void write(byte[] buffer, int offset, int length) {
                try {
                    out.write(buffer, offset, length);
                } catch (IOException e) {
                    editor.hasErrors = true;
                }
            }

            @Override public void close() {
                try {
                    out.close();
                } catch (IOException e) {
                    editor.hasErrors = true;
                }
            }

            @Override public void flush() {
                try {
                    out.flush();
                } catch (IOException e) {
                    editor.hasErrors = true;
                }
            }
        }
    }

    /**
     * Holds one key's metadata: size is the committed file's byte length, readable becomes true
     * after the first commit, and currentEditor is non-null while an edit is open.
     */
    static final class Entry {

        final String key;
        final DiskLruCache cache;

        public int size;
        boolean readable;
        Editor currentEditor;

        Entry(DiskLruCache cache, String key) {
            this.cache = cache;
            this.key = key;
        }

        public final File getCleanFile() {
            return new File(cache.directory, key);
        }

        /**
         * The pending value sits beside the clean file under the key plus ".tmp" until commit
         * renames it.
         */
        public final File getDirtyFile() {
            return new File(cache.directory, key + ".tmp");
        }

        /**
         * Removes both the committed and the pending file; a file that is missing is ignored.
         */
        public final void delete() throws IOException {
            FileUtil.deleteIfExists(getCleanFile());
            FileUtil.deleteIfExists(getDirtyFile());
        }

    }
}
