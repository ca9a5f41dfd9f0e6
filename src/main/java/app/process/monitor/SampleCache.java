/*
 * Owns a name-keyed histogram map that starts empty; ProcessMonitor keeps one as its sample cache.
 */
package app.process.monitor;

import androidx.collection.SimpleArrayMap;

import stats.histogram.Histogram;

public class SampleCache {
    public final SimpleArrayMap<String, Histogram> samples;
    
    public SampleCache(){
        samples = new SimpleArrayMap<>();
    }
}
