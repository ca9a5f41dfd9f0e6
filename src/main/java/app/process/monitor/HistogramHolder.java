/*
 * Owns a name-keyed histogram map that starts empty; ProcessMonitor keeps one as its histogram
 * cache.
 */
package app.process.monitor;

import androidx.collection.SimpleArrayMap;

import stats.histogram.Histogram;

public class HistogramHolder {
    public final SimpleArrayMap<String, Histogram> histograms;
    
   
    public HistogramHolder(){
        this.histograms = new SimpleArrayMap<>();
    }
}
