/*
 * Caches the processor count that the runtime reported when the class was first loaded.
 */
package app.collect;

public final class Cpus {

    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
