// Stands for the event-store library's critical section (work run under its lock), which
// app/ads/PackageConfigLoader implements.
package transport;

public interface CriticalSection {
    Object execute();
}
