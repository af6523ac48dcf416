// Stands for WorkManager's WorkSpecDao_Impl.
package workspec;

import work.WorkState;

public interface WorkSpecDaoImpl {
    WorkState getState(String id);
}
