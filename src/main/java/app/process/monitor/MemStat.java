/*
 * Immutable resident and shared memory sizes in bytes; EMPTY, with both set to -1, marks statm
 * data that failed to parse.
 */
package app.process.monitor;

public final class MemStat {
    
    public static final MemStat EMPTY = new MemStat(-1L, -1L);
    
    public final long residentBytes;
    public final long sharedBytes;
    
    public MemStat(long residentBytes, long sharedBytes){
        this.residentBytes = residentBytes;
        this.sharedBytes = sharedBytes;
    }
}
