// Stands for a logging config (enabled flag and source tag).
package tracing;

public interface TraceConfig {
    boolean isEnabled();

    Source getSource();

    interface Source {
        String getTag();
    }
}
