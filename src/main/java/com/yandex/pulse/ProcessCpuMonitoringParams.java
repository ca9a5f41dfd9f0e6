package com.yandex.pulse;

import java.util.Map;

/**
 * Which processes ProcessMonitor follows: process name to the base name of its histograms.
 */
public class ProcessCpuMonitoringParams {
    public final Map<String, String> processToHistogramBaseName;

    public ProcessCpuMonitoringParams(Map<String, String> processToHistogramBaseName) {
        this.processToHistogramBaseName = processToHistogramBaseName;
    }
}
