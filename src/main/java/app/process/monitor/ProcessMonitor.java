/*
 * Tracks a fixed set of process names taken from the monitoring params and refreshes their
 * per-process stats whenever CPU monitoring reports a sample. The inner listener cancels any
 * in-flight ProcessSnapshot, then builds a new one from the current pending names and pids and
 * runs it on the executor through an UpdateTask. When monitoring becomes unavailable, the listener
 * cancels the snapshot and resets the stats and the snapshot time. The two CpuSampler instances
 * and two caches are created here.
 */
package app.process.monitor;

import android.content.Context;

import androidx.collection.ArraySet;

import com.yandex.pulse.ProcessCpuMonitoringParams;

import app.cpu.CpuMonitoring;
import app.cpu.CpuSample;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ProcessMonitor implements ProcessSnapshot.Listener {
    
    public static final long oneMinuteMillis = TimeUnit.MINUTES.toMillis(1L);
    public static final long oneHourMillis = TimeUnit.HOURS.toMillis(1L);
    
    public final Context context;
    public final CpuMonitoring cpuMonitoring;
    public final CpuSampler processSampler;
    public final CpuSampler systemSampler;
    public final SampleCache sampleCache;
    public final HistogramHolder histogramCache;
    public final Executor executor;
    public final ProcessCpuMonitoringParams params;
    
    /**
     * This listener carries the callbacks that drive snapshots. It is an inner class and reads and
     * writes this monitor's fields directly.
     */
    public final CpuMonitoring.Listener listener;
    public ProcessSnapshot currentSnapshot;
    public Set<String> processNames;
    public Map<String, Integer> processIds;
    public Map<String, ProcessStat> processStats;
    public long lastSnapshotTime;
    
    private final class Listener implements CpuMonitoring.Listener {
       
        @Override
        public void onAvailable(CpuSample sample){
            if(currentSnapshot != null){
                // A cancelled flag only stops an UpdateTask that has not started yet. A task
                // already inside refreshProcesses finishes, but its snapshot is no longer
                // referenced here.
                currentSnapshot.cancelled.set(true);
                currentSnapshot = null;
            }
            
            // The snapshot copies these collections in its constructor, so its edits to pending
            // names and pids never change these fields.
            Set<String> pendingProcesses = processNames;
            Map<String, Integer> pids = processIds;
            
            // The monitor passes itself as the snapshot's callback because it implements
            // ProcessSnapshot.Listener.
            currentSnapshot = new ProcessSnapshot(context, ProcessMonitor.this,
                pendingProcesses, pids, sample);    
            executor.execute(new UpdateTask(currentSnapshot));
        }
        
        @Override
        public void onUnavailable(){
            if(currentSnapshot != null){
                currentSnapshot.cancelled.set(true);
                currentSnapshot = null;
            }
        
            // -1 means no snapshot time is known, the same value the constructor starts with.
            lastSnapshotTime = -1L;
            // An immutable empty map is used as the reset state.
            processStats = Collections.emptyMap();
        }
    }
    
    public ProcessMonitor(Context context, CpuMonitoring cpuMonitoring, 
            Executor executor, ProcessCpuMonitoringParams params){
        listener = new Listener();
        processNames = new ArraySet<>(0);
        processIds = Collections.emptyMap();
        processStats = Collections.emptyMap();
        lastSnapshotTime = -1L;
        this.context = context;
        this.cpuMonitoring = cpuMonitoring;
        this.processSampler = new CpuSampler();
        this.systemSampler = new DefaultCpuSampler();
        this.histogramCache = new HistogramHolder();
        this.sampleCache = new SampleCache();        
        this.executor = executor;
        this.params = params;
        // Each key of processToHistogramBaseName becomes a pending name that snapshots try to
        // match against running processes.
        for(String process : params.processToHistogramBaseName.keySet()){
            processNames.add(process);
        }     
    }
}
