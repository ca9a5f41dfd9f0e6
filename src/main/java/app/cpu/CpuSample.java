package app.cpu;

/**
 * One CPU reading handed to CpuMonitoring listeners: the process CPU time and the uptime it was
 * taken at, both in milliseconds.
 */
public final class CpuSample {
    public final long cpuTimeMillis;
    public final long uptimeMillis;

    public CpuSample(long cpuTimeMillis, long uptimeMillis) {
        this.cpuTimeMillis = cpuTimeMillis;
        this.uptimeMillis = uptimeMillis;
    }
}
