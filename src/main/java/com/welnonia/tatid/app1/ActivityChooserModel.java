/*
 * Keeps the activities that can handle an intent and a history of which ones were chosen, with one
 * shared instance per history file name. getInstance creates or returns the model from REGISTRY
 * and, on first use, queues a HistoryLoader on a single background thread. setIntent fills the
 * activity list from PackageManager. chooseActivity and setDefaultActivity append weighted
 * HistoricalRecords, which prunes the history, queues a HistoryPersister and re-sorts the
 * activities. Instance state is guarded by instanceLock, and observers registered on this
 * DataSetObservable are notified after each re-sort.
 */
package com.welnonia.tatid.app1;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Model of the activities that can handle an intent, ordered by the choice history.
 */
 class ActivityChooserModel extends DataSetObservable {
  static final String LOG_TAG = ActivityChooserModel.class.getSimpleName();

  /**
   * Guards REGISTRY across all instances and threads.
   */
  private static final Object LOCK = new Object();
  /**
   * A single thread runs both loads and saves, so queued work runs in the order it was submitted.
   */
  private static final Executor executor = Executors.newSingleThreadExecutor();  
  
  // Map for history data by historyFileName
  private static final Map<String, ActivityChooserModel> REGISTRY = new HashMap<>();

  // Lock around the instance data     
  final Object instanceLock = new Object();

  // Intent for choosing an activity
  private Intent intent;

  private final List<ActivityResolveInfo> activities = new ArrayList<>();
  final List<HistoricalRecord> historicalRecords = new ArrayList<>();
  final Context context;
  final String historyFileName;
  /**
   * Reorders activities using historicalRecords each time notifyOnChanged runs.
   */
  private ActivitySorter activitySorter = new DefaultSorter(this);
  /**
   * The maximum number of historical records kept; pruneHistoricalRecords drops the oldest records
   * beyond this count.
   */
  private int historySize = 50;
  /**
   * Cleared when a load is queued and set again when a save is queued, so getInstance queues at
   * most one load between saves.
   */
  private boolean canReadHistory = true;

  private OnChooseActivityListener onChooseActivityListener;
  /**
   * Set once a load has been requested. addHistoricalRecord throws IllegalStateException while it
   * is still false, so getInstance must run before any choice is recorded.
   */
  private boolean readHistoryCalled = false;
  /**
   * Starts true so that the first getInstance call queues a load.
   */
  boolean recordsChanged = true;

  /**
   * new Handler() binds to the Looper of the constructing thread, so the first getInstance call
   * for a name must come from a thread that has a Looper.
   */
  final Handler handler = new Handler();
  
  private ActivityChooserModel(Context context, String historyFileName) {
    // Holding the application context means a shared, long-lived model does not keep an Activity
    // alive.
    this.context = context.getApplicationContext();
    // Append the .xml extension if it is missing
    if (!TextUtils.isEmpty(historyFileName) && !(historyFileName.endsWith(".xml"))) {
      // For example, "share_history" becomes "share_history.xml". A null or empty name is kept as
      // it is, and then no load or save is ever queued.
      this.historyFileName = historyFileName + ".xml";
    }
    else {
      this.historyFileName = historyFileName;
    }
  }
  
  /** Gets an instance of the model that manages a certain type of activities. Activity traces are
   *  history files, with the .xml file extension applied.
   *   
   *  The model will be shared for all clients requesting it with the same historyFileName,
   *  e.g. "foo.xml" is the same activity history data as "foo".
   * 
   *  @param context A {@link Context} used to access application assets.
   *  @param historyFileName The file name (e.g. "foo.xml") for storing the choice history.
   * 
   *  @return The model.
   */
  public static ActivityChooserModel getInstance(Context context, String historyFileName) {
    synchronized (LOCK) {
      // Keyed by the name with its .xml extension, as the model stores it, so "foo" and "foo.xml"
      // share one model.
      String key = TextUtils.isEmpty(historyFileName) || historyFileName.endsWith(".xml") ? historyFileName : historyFileName + ".xml";
      ActivityChooserModel dataModel = REGISTRY.get(key);
      if (dataModel == null) {
        dataModel = new ActivityChooserModel(context, historyFileName);
        REGISTRY.put(key, dataModel);
      }
      synchronized (dataModel.instanceLock) {
        // With an empty name the flags still change, but no loader is queued.
        if (dataModel.canReadHistory && dataModel.recordsChanged) {
          dataModel.canReadHistory = false;
          dataModel.readHistoryCalled = true;
          if (!TextUtils.isEmpty(dataModel.historyFileName)) {
            executor.execute(new HistoryLoader(dataModel));
          }
        }
      }
      return dataModel;
    }
  }
  
  private boolean addHistoricalRecord(HistoricalRecord historicalRecord) {
    boolean added;
    synchronized (instanceLock) {
      // ArrayList.add always returns true, so every call records a change, prunes, and queues a
      // save.
      added = historicalRecords.add(historicalRecord);
      if (added) {
        recordsChanged = true;
        // Pruning runs before the save is queued, so the persisted history holds at most
        // historySize records.
        pruneHistoricalRecords();
        // Schedule persisting the history if the records changed.
        synchronized (instanceLock) {
          if (!readHistoryCalled) {
            throw new IllegalStateException("No preceding call to #readHistoricalData");
          } 
          // recordsChanged was just set to true above, so this branch always runs here.
          if (recordsChanged) {
            recordsChanged = false;
            canReadHistory = true;
            if (!TextUtils.isEmpty(historyFileName)) {
              executor.execute(new HistoryPersister(this));
            } 
          }
        }
        notifyOnChanged();
      }
    }
    return added;
  }

  final void notifyOnChanged() {
    synchronized (instanceLock) {
      if (activitySorter != null && !activities.isEmpty()) {
        activitySorter.sort(this.activities, Collections.unmodifiableList(this.historicalRecords));
        notifyChanged();
      } 
    }
  }

  /** Removes the oldest historical records so that the list does not exceed the max history size.
   */
  final void pruneHistoricalRecords() {
    List<HistoricalRecord> records = historicalRecords;
    // For example, 53 records with historySize 50 gives 3, so index 0 is removed three times,
    // dropping the three earliest-added records.
    int pruneCount = records.size() - this.historySize;
    if (pruneCount > 0) {
      recordsChanged = true;
      for (int i = 0; i < pruneCount; i++) {
        records.remove(0);
      }
    }
  }

  static boolean markRecordsChanged(ActivityChooserModel model) {
    model.recordsChanged = true;
    return true;
  }
  
  // Getters and setters
  public final int getActivityCount() {
    synchronized (instanceLock) {
      return activities.size();
    }
  }

  public final int getActivityIndex(ResolveInfo activity) {
    // Matching is by reference, so only the exact ResolveInfo object handed out by getActivity is
    // found. Any other object gives -1.
    List<ActivityResolveInfo> activities = this.activities;
    int count = activities.size();
    for (int i = 0; i < count; i++) {
      ActivityResolveInfo currentActivity = activities.get(i);
      if (currentActivity.resolveInfo == activity) {
        return i;
      }
    }
    return -1;
  }

  public final ResolveInfo getActivity(int index) {
    synchronized (instanceLock) {
      return activities.get(index).resolveInfo;
    }
  }

  public final void setIntent(Intent intent) {
    synchronized (instanceLock) {
      // Passing the same Intent object does nothing, while an equal but distinct Intent triggers a
      // full re-query.
      if (this.intent == intent) {
        return;
      }

      this.intent = intent;
      activities.clear();
      if (this.intent != null) {
        PackageManager packageManager = context.getPackageManager();

        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        int resolveInfoCount = resolveInfos.size();

        for (int i = 0; i < resolveInfoCount; i++) {
          ResolveInfo resolveInfo = resolveInfos.get(i);
          ActivityResolveInfo activity = new ActivityResolveInfo(this, resolveInfo);
          activities.add(activity);
        }

        // notifyOnChanged sorts and notifies only when the list is non-empty, so an intent that no
        // activity handles produces no notification here.
        notifyOnChanged();
      } else {
        // A null intent leaves the list empty, and observers are notified directly.
        notifyChanged();
      }
    }
  }
  
  public final void setOnChooseActivityListener(OnChooseActivityListener listener) {
    onChooseActivityListener = listener;
  }
  
  public final Intent chooseActivity(int index) {
    ActivityResolveInfo chosenActivity = activities.get(index);

    ComponentName chosenName = new ComponentName(chosenActivity.resolveInfo.activityInfo.packageName, chosenActivity.resolveInfo.activityInfo.name);
    // The component is set on a copy, so the stored intent stays unresolved for later choices.
    Intent choiceIntent = new Intent(intent);
    choiceIntent.setComponent(chosenName);
    if (onChooseActivityListener != null) {
      Intent choiceIntentCopy = new Intent(choiceIntent);
      // If the listener returns true, the choice is cancelled: null is returned and no history
      // record is added.
      if (onChooseActivityListener.onChooseActivity(choiceIntentCopy)) {
        return null;
      }
    }
    
    // Each ordinary choice adds a record with weight 1.
    addHistoricalRecord(new HistoricalRecord(chosenName, System.currentTimeMillis(), 1.0F));
    return choiceIntent;  
  }

  public final ResolveInfo getDefaultActivity() {
    ResolveInfo defaultActivity = null;
    synchronized (instanceLock) {
      if (!activities.isEmpty()) {
        defaultActivity = activities.get(0).resolveInfo;
      }
    }
    return defaultActivity;
  }
  
  public final void setDefaultActivity(int index) {
    float weight;
    ActivityResolveInfo newDefaultActivity = activities.get(index);
    // Index 0 is the activity that getDefaultActivity currently reports.
    ActivityResolveInfo oldDefaultActivity = activities.get(0);
    if (oldDefaultActivity != null) {
      // Add some noise so two activities of equal priority aren't tied.
      weight = (oldDefaultActivity.weight - newDefaultActivity.weight) + 5f;
    } 
    else {
      weight = 1f;
    }
    ComponentName defaultName = new ComponentName(newDefaultActivity.resolveInfo.activityInfo.packageName, newDefaultActivity.resolveInfo.activityInfo.name);
    addHistoricalRecord(new HistoricalRecord(defaultName, System.currentTimeMillis(), weight));
  }
}
