// Stands for WorkManager's WorkManagerImpl (its WorkDatabase).
package runtime;

import androidx.work.impl.WorkDatabase;

public class WorkRuntime {
    public WorkDatabase workDatabase;
}
