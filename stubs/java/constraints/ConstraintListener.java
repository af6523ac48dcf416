// Stands for WorkManager's ConstraintListener.
package constraints;

public interface ConstraintListener<T> {
    void onConstraintChanged(T newValue);
}
