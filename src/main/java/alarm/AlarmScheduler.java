/*
 * Schedules exact wake-up alarms through AlarmManager for work spec ids, keeping one integer alarm
 * id per work spec in the WorkManager database. setAlarm looks up the stored id; if one exists it
 * cancels the pending alarm and sets a new one. Otherwise it takes a new id from a counter
 * preference, records the mapping and then sets the alarm. cancelExistingAlarm and setExactAlarm
 * build the PendingIntent the same way, with the alarm id as request code and the delay-met
 * intent, so a cancel matches what a set created.
 */
package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import androidx.work.Logger;

import androidx.work.impl.model.Preference;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.SystemIdInfo;

import androidx.work.impl.WorkManagerImpl;

import androidx.work.impl.utils.IdGenerator;

/**
 * Responsible for scheduling future alarms to be presented at specific times.
 */
public final class AlarmScheduler {
    /**
     * Log tag used when an existing alarm is cancelled.
     */
    public static final String TAG = Logger.tagWithPrefix("Alarms");

    /**
     * Sets an alarm.
     * @param context Application context.
     * @param workRuntime The {@link WorkManagerImpl} instance for this application.
     * @param id The alarm identifier (a work spec id).
     * @param triggerAt The time (in millis) to trigger the alarm.
     */
    public static void setAlarm(Context context, WorkManagerImpl workRuntime, String id, long triggerAt) {
        WorkDatabase database = workRuntime.getWorkDatabase();
        SystemIdInfoDao systemIdDao = database.systemIdInfoDao();
        // A non-null result means this work spec already owns an alarm id, which is reused rather
        // than allocated again.
        SystemIdInfo systemIdInfo = systemIdDao.getSystemIdInfo(id);
        if (systemIdInfo != null) {
            // There already exists an alarm for this work spec. Cancel any existing alarm.
            int alarmId = systemIdInfo.systemId;
            cancelExistingAlarm(context, id, alarmId);
            setExactAlarm(context, id, alarmId, triggerAt);
        } else {
            int alarmId;
            // Locking IdGenerator.class serializes this read-increment-write with other code in
            // the process that locks the same class, and the transaction commits the read and the
            // write together, so two callers never get the same id.
            synchronized (IdGenerator.class) {
                WorkDatabase workDatabase = database;
                workDatabase.beginTransaction();
                try {
                    Long
                            storedId =
                            workDatabase.preferenceDao().getLongValue("next_alarm_manager_id");
                    // With no stored counter the first id is 0. Example: stored 41 gives alarmId
                    // 41 and saves 42; stored Integer.MAX_VALUE saves 0, so ids wrap instead of
                    // overflowing.
                    alarmId = storedId != null ? storedId.intValue() : 0;
                    // The stored value becomes this alarm's id; the following one is saved for the next alarm.
                    int nextAlarmId = (alarmId == Integer.MAX_VALUE) ? 0 : alarmId + 1;
                    workDatabase.preferenceDao().insertPreference(
                            new Preference("next_alarm_manager_id", nextAlarmId)
                    );
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
            }

            // The mapping is saved so that a later setAlarm for the same id takes the
            // cancel-and-reuse branch.
            systemIdDao.insertSystemIdInfo(new SystemIdInfo(id, alarmId));
            setExactAlarm(context, id, alarmId, triggerAt);
        }
    }

    public static void cancelExistingAlarm(Context context, String id, int alarmId) {
        AlarmManager
                alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE returns null instead of creating an intent when no matching one exists,
        // so nothing is cancelled in that case; FLAG_IMMUTABLE is added only from API 23, where it
        // exists.
        PendingIntent intent = PendingIntent.getService(context, alarmId,
                androidx.work.impl.background.systemalarm.CommandIntents.createDelayMetIntent(context, id),
                Build.VERSION.SDK_INT
                        >=
                        Build.VERSION_CODES.M ? PendingIntent.FLAG_NO_CREATE
                                | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_NO_CREATE
        );
        if (intent != null && alarmManager != null) {
            Logger logger = Logger.get();
            logger.debug(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", id, alarmId));
            alarmManager.cancel(intent);
        }
    }

    public static void setExactAlarm(Context context, String id, int alarmId, long triggerAt) {
        AlarmManager
                alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras with those
        // of the new intent.
        PendingIntent intent = PendingIntent.getService(context, alarmId,
                androidx.work.impl.background.systemalarm.CommandIntents.createDelayMetIntent(context, id),
                Build.VERSION.SDK_INT
                        >=
                        Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT
                                | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT
        );
        if (alarmManager != null) {
            // RTC_WAKEUP reads triggerAt as wall-clock milliseconds and wakes the device when it
            // fires. Without an AlarmManager no alarm is set.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, intent);
        }
    }
}
