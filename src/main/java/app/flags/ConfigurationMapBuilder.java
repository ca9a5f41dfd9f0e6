/*
 * Builds a map from flag name to ValueLog out of a list of ExposureEvent configurations.
 * fromConfigurations first records, for each flag name, the indexes of the events whose flags
 * contain it. It keeps only the index lists with more than one entry and merges them into a
 * FlagSet of indexes. An ExposureIndexFilter over that set then picks which events to keep. Each
 * kept event's flags are stored as ValueLogs keyed by flag name, visiting events in list order.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.FlagSet;
import app.json.ListMerger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

public class ConfigurationMapBuilder {

    public final Map<String, ValueLog> flagConfigurations;

    public ConfigurationMapBuilder(Map<String, ValueLog> flagNamesToConfigurations) {
        Intrinsics.checkNotNullParameter(flagNamesToConfigurations, "flagNamesToConfigurations");
        this.flagConfigurations = flagNamesToConfigurations;
    }

    public static ConfigurationMapBuilder fromConfigurations(List<ExposureEvent> configurations) {
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        Map linkedHashMap = new LinkedHashMap();
        int size = configurations.size();
        // Walks indexes 0 to size-1 with step 1. For an empty list the range has first 0 and last
        // -1, so the guard below skips the loop entirely.
        IntProgression progression = RangesKt.step(RangesKt.until(0, size), 1);
        int first = progression.getFirst();
        int last = progression.getLast();
        int step = progression.getStep();
        if (step > 0 && first <= last || step < 0 && last <= first) {
            while (true) {
                int next = first + step;
                CoroutineUtils.forEachEntry(configurations.get(first).flags, new FlagIndexCollector(linkedHashMap, first));
                if (first == last) {
                    break;
                }
                first = next;
            }
        }
        // The set merges equal index lists, and only lists of two or more indexes pass. For
        // example, a flag seen in events 0 and 2 gives [0, 2].
        List indexes = CoroutineUtils.filter(CollectionsKt.toList(CollectionsKt.toSet(linkedHashMap.values())), MultiIndexPredicate.INSTANCE);

        Intrinsics.checkNotNullParameter(indexes, "array");
        List objects = CoroutineUtils.flattenTo(indexes, ListMerger.INSTANCE, new ArrayList());

        Intrinsics.checkNotNullParameter(objects, "iterable");

        FlagSet<Integer> flagSet = new FlagSet<>(CollectionsKt.toSet(objects));
        ExposureIndexFilter exposureFilter = new ExposureIndexFilter(flagSet);

        Intrinsics.checkNotNullParameter(configurations, "<this>");
        Intrinsics.checkNotNullParameter(exposureFilter, "predicate");
        List<ExposureEvent> list = new ArrayList<>();
        int index = 0;
        for (final ExposureEvent event : configurations) {
            // Guards against the running index wrapping negative past Integer.MAX_VALUE elements.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (((Boolean) exposureFilter.invoke(event, Integer.valueOf(index))).booleanValue()) {
                list.add(event);
            }
            index++;
        }
        List<ExposureEvent> list1 = CollectionsKt.toMutableList(list);
        Map linkedHashMap2 = new LinkedHashMap();
        for (ExposureEvent configuration : list1) {
            CoroutineUtils.forEachEntry(configuration.flags, new FlagConfigStoreFunction(configuration, linkedHashMap2));
        }

        return new ConfigurationMapBuilder(linkedHashMap2);
    }
}
