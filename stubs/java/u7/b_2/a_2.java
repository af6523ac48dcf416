// Stands for the event-store library's critical section (work run under its lock), which
// app/ads/PackageConfigLoader implements.
package u7.b_2;

public interface a_2 {
    Object execute();
}
