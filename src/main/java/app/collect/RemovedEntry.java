/*
 * Wraps a value to mark it as removed, and prints as "Removed[" followed by the value and "]".
 */
package app.collect;

public final class RemovedEntry {

    public final Value value;


    @Override
    public final String toString() {
        return new StringBuilder()
                .append("Removed[")
                .append(value)
                .append(']')
                .toString();
    }

    public RemovedEntry(Value value) {
        this.value = value;
    }
}
