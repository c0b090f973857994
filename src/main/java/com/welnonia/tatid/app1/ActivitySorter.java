package com.welnonia.tatid.app1;

import java.util.List;

/** Orders ActivityResolveInfos by the HistoricalRecords. */
public interface ActivitySorter {
    void sort(List<ActivityResolveInfo> activities, List<HistoricalRecord> historicalRecords);
}
