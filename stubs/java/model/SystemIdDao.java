// Stands for WorkManager's SystemIdInfoDao.
package model;

public interface SystemIdDao extends androidx.work.impl.model.SystemIdInfoDao {
}
