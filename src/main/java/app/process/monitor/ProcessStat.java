/*
 * Immutable per-process result of a snapshot; ProcessSnapshot fills it with start ticks, priority
 * and the computed memory figure.
 */
package app.process.monitor;

public class ProcessStat {    
    public final long cpuTime;
    public final int threadCount;
    public final long availableMemory;
    
    public ProcessStat(long cpuTime, int threadCount, long minAvailMem){
        this.cpuTime = cpuTime;
        this.threadCount = threadCount;
        this.availableMemory = minAvailMem;
    }
}
