/*
 * Immutable start ticks and priority of one process; UNKNOWN, with both set to -1, marks stat data
 * that could not be parsed.
 */
package app.process.monitor;

public final class CpuStat {
    public static final CpuStat UNKNOWN = new CpuStat(-1L, -1);
    
    public final long startTicks;
    public final int priority;
    
    public CpuStat(long startTicks, int priority){
        this.startTicks = startTicks;
        this.priority = priority;
    }
}
