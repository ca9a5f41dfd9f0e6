/*
 * CpuSampler using the default period but a larger histogram upper bound of 10,000,000.
 */
package app.process.monitor;

public class DefaultCpuSampler extends CpuSampler {
    
    public DefaultCpuSampler(){
        super(defaultPeriod, 10_000_000L);
    }
}
