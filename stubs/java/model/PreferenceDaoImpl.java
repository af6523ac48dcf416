// Stands for WorkManager's PreferenceDao_Impl.
package model;

public interface PreferenceDaoImpl extends androidx.work.impl.model.PreferenceDao {
}
