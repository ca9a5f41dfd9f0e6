package app.cpu;

/**
 * CPU monitoring: its listeners hear of each new sample, or that sampling stopped.
 */
public class CpuMonitoring {

    public interface Listener {
        void onAvailable(CpuSample sample);

        void onUnavailable();
    }
}
