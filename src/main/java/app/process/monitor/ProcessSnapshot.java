/*
 * Takes one snapshot of tracked processes for a single CPU sample. Construction copies the
 * caller's pending names and pid map. refreshProcesses then does the work: it lists running app
 * processes, records how many belong to this package, and moves pending names that now have a pid
 * into pids. For each pid it reads /proc cmdline, stat, statm and status to build a ProcessStat. A
 * pid whose directory is gone, or whose cmdline names another process, is returned to the pending
 * set. The cancelled flag and the message handler link the snapshot to UpdateTask and to the
 * monitor.
 */
package app.process.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.DeadSystemException;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import app.bradenix.coroutines.CoroutineUtils;
import app.cpu.CpuSample;
import app.metrics.util.MessageHandler;
import app.metrics.log.MetricsLog;

import stats.histogram.Histogram;
import stats.histogram.HistogramFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProcessSnapshot {
    
    public static final class Histograms {   
        public static final Histogram applicationProcessCount;
        static {      
            // Created on first use of the nested Histograms class, then shared by all snapshots.
            applicationProcessCount = HistogramFactory.createCounts("ApplicationProcessCount", 49);
        }
    };
    
    /**
     * Marker interface with no methods; ProcessMonitor implements it and is passed as the
     * callback.
     */
    public interface Listener {
        
    }
    
    public final Context context;
    public final CpuSample mySample;
    public final Listener callback;
    public final Set<String> pendingProcesses;
    public final Map<String, Integer> pids;
    /**
     * Filled only by refreshProcesses, keyed by process name, with one entry per pid that passed
     * the cmdline check.
     */
    public final Map<String, ProcessStat> processStats;
    public final MessageHandler.Callback listener;
    public final MessageHandler handler;
    /**
     * Set by ProcessMonitor when a newer sample arrives or monitoring stops; UpdateTask checks it
     * before refreshing.
     */
    public final AtomicBoolean cancelled;
    /**
     * Uptime in milliseconds taken just before the /proc reads of the latest refresh.
     */
    public long lastUpdateMillis;
    
    /**
     * Mutates pendingProcesses, pids and processStats in place. It is called from UpdateTask on an
     * executor thread.
     */
    public final void refreshProcesses() {
        Context context = this.context;
        Map<String, Integer> processIds = new ArrayMap<>();
        List<ActivityManager.RunningAppProcessInfo> processes = null;
        try {
            // "activity" is the service name also available as Context.ACTIVITY_SERVICE.
            ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
            processes = activityManager.getRunningAppProcesses();
        } catch (RuntimeException e) {
            // a dead system server leaves the process list empty
            if(!(e.getCause() instanceof DeadSystemException)) {
                // Any other runtime failure propagates. UpdateTask's finally block still sends its
                // completion message.
                throw e;
            }
        }
        // A null list leaves processIds empty, so the package count is 0 and no pending name gets
        // resolved.
        if(processes != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> processIterator = processes.iterator();
            ActivityManager.RunningAppProcessInfo info;
            while(processIterator.hasNext()) {
                info = processIterator.next();
                // Entries with pid 0 are skipped. For a repeated process name, the later entry
                // overwrites the earlier one.
                if(info.pid != 0) {
                   processIds.put(info.processName, info.pid);
                }
            }
        }
        int runningProcesses = 0;
        String pkg = this.context.getPackageName();
        // With package "com.x", both "com.x" and "com.x:remote" count, but "com.xy" does not.
        String pkgAndColon = new StringBuilder().append(pkg).append(":").toString();
        String s;
        for(Map.Entry<String, Integer> entry : processIds.entrySet()) {
           s = entry.getKey();
            if(s.equals(pkg) || s.startsWith(pkgAndColon)) {
                runningProcesses++;
            }
        }
        // A sample is added on every refresh, including a count of zero.
        Histograms.applicationProcessCount.addSample(runningProcesses);
        if(!pendingProcesses.isEmpty()) {
            for(Map.Entry<String, Integer> entry : processIds.entrySet()) {
                String pidName = entry.getKey();
                Integer pid = entry.getValue();
                // For example, a pending name "com.x:remote" that appears with pid 4321 leaves the
                // pending set and enters pids as "com.x:remote" mapped to 4321.
                if(pendingProcesses.contains(pidName)) {
                    pendingProcesses.remove(pidName);
                    pids.put(pidName, pid);
                }
            }
        }
        lastUpdateMillis = SystemClock.uptimeMillis();
        Iterator<Map.Entry<String, Integer>> iterator;
        Map.Entry<String, Integer> pidEntry;
        // An explicit iterator is used so that entries can be removed while walking the map.
        for(iterator = pids.entrySet().iterator(); iterator.hasNext(); ) {
            pidEntry = iterator.next();
            String processName = pidEntry.getKey();
            int pid = pidEntry.getValue().intValue();
            ProcDir procDir = new ProcDir(pid);
            // A missing directory means the process is gone, so control falls through to
            // re-pending the name.
            if(procDir.dir.isDirectory()) {
                // cmdline holds NUL-separated arguments; the first one is the process name
                String proc = procDir.readProcFile("cmdline");
                if(proc != null) {
                    // The pid local is reused to hold the index of the first NUL character; the
                    // pid is not needed after this point.
                    pid = proc.indexOf(0);
                    proc = pid >= 0 ? proc.substring(0, pid) : proc;
                }
                // A different name means this pid now belongs to another process, so the entry is
                // treated as gone.
                if(processName.equals(proc)) {
                    // Stays Long.MIN_VALUE unless both statm and status are parsed successfully.
                    long memAvailable = Long.MIN_VALUE;
                    proc = procDir.readProcFile("stat");
                    long startTicks;
                    int priority;
                    if(proc != null) {
                        StringTokenizer stat = new StringTokenizer(proc, " ");
                        CpuStat cpuStat;
                        try {
                           // After CoroutineUtils.readStartTime consumes its tokens, two more
                           // tokens are skipped and the next one is parsed as the priority.
                           startTicks = CoroutineUtils.readStartTime(stat);
                            stat.nextToken();
                            stat.nextToken();
                            priority = Integer.parseInt(stat.nextToken());
                            cpuStat = new CpuStat(startTicks, priority);
                        } catch (NoSuchElementException | NumberFormatException e) {
                            cpuStat = CpuStat.UNKNOWN;
                        }
                        // CpuStat declares no equals method, so this is an identity check. It is
                        // true only when the catch block assigned UNKNOWN.
                        if(CpuStat.UNKNOWN.equals(cpuStat)) {
                            priority = -1;
                            startTicks = -1L;
                        } else {
                            priority = cpuStat.priority;
                            startTicks = cpuStat.startTicks;
                        }
                    } else {
                        // Without a readable stat file, both values default to -1.
                        priority = -1;
                        startTicks = -1L;
                    }
                    proc = procDir.readProcFile("statm");
                    if(proc != null) {
                        // statm: total size, resident and shared sizes in pages
                        StringTokenizer statm = new StringTokenizer(proc, " ");
                        MemStat memStat;
                        try {
                            statm.nextToken();
                            // With 2000 resident pages, 500 shared pages and a page size of 4096,
                            // the results are 8,192,000 and 2,048,000 bytes.
                            long residentMem = Long.parseLong(statm.nextToken());
                            long sharedMem = Long.parseLong(statm.nextToken());
                            AtomicReference<DisplayMetrics> ref = MetricsLog.displayMetrics;
                            long pageSize = MetricsLog.PageSize.value;
                            memStat = new MemStat(residentMem * pageSize, sharedMem * pageSize);
                        } catch (NoSuchElementException | NumberFormatException e) {
                            memStat = MemStat.EMPTY;
                        }
                        // MemStat also declares no equals method, so this check is true only when
                        // the parse succeeded.
                        if(!MemStat.EMPTY.equals(memStat)) {
                            File statusFile = new File(procDir.dir, "status");
                            long reservedMem;
                            try (FileReader fileReader = new FileReader(statusFile)) {
                               Pattern rssPattern = StatusPatterns.rssPattern;
                                try (BufferedReader reader = new BufferedReader(fileReader)) {
                                    while(true) {
                                        String line = reader.readLine();
                                        if(line == null) {
                                            // If no line matches, reservedMem is 0 and the result
                                            // is just resident minus shared.
                                            reservedMem = 0;
                                            break;
                                        }
                                        Matcher matcher = rssPattern.matcher(line);
                                        if(matcher.find()) {
                                            // the status file reports sizes in kB
                                         reservedMem = Long.parseLong(matcher.group(1)) * 1024L;
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // A failure to open, read or parse status gives -1, which leaves
                                // memAvailable at Long.MIN_VALUE.
                                reservedMem = -1L;
                            }
                            if(reservedMem != -1L) {
                                // Continuing the example: 8,192,000 − 2,048,000 + 1,536,000 =
                                // 7,680,000.
                                memAvailable = memStat.residentBytes - memStat.sharedBytes + reservedMem;
                            }
                        }
                    }
                    // Arguments are positional: startTicks lands in cpuTime, priority in
                    // threadCount, and memAvailable in availableMemory.
                    ProcessStat processStat = new ProcessStat(startTicks, priority, memAvailable);
                    processStats.put(processName, processStat);
                    // Skips the re-pending step, so a live, matching pid stays in pids.
                    continue;
                }
            }
            // Reached when the directory is missing or cmdline does not match. The name goes back
            // to pending and its pid is dropped, so a later snapshot can resolve it again.
            pendingProcesses.add(processName);
            iterator.remove();
        }
    }
    
    public ProcessSnapshot(Context context, 
           Listener callback, Set<String> pendingProcesses,
           Map<String, Integer> pids,
           CpuSample sample){
        // The handler delivers messages to a SnapshotMessageListener built for this snapshot;
        // UpdateTask sends message 0 through it when a refresh ends.
        this.listener = new SnapshotMessageListener(this);
        this.handler = new MessageHandler(listener);
        this.cancelled = new AtomicBoolean(false);
        
        this.context = context;
        this.callback = callback;
        
        Set<String> processes = new ArraySet<>(0);
        // A null pending set becomes an empty set, but pids must not be null because pids.size()
        // is called on it.
        if(pendingProcesses != null){
            processes.addAll(pendingProcesses);
        }
        // Copies are used so that refreshProcesses can edit them without touching the monitor's
        // collections.
        this.pendingProcesses = processes;
        this.pids = new ArrayMap<>(pids.size());
        this.pids.putAll(pids);
        this.processStats = new ArrayMap<>();
        this.mySample = sample;
    } 
}
