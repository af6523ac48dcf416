/*
 * Fixed-size parallel slots for values and task references, tied to one owning scope, with count
 * tracking how many are used.
 */
package app.collect;

import pi.TaskRef;
import zh.Scope;

public final class Batch {

    public final Scope owner;
    public final Object[] values;
    public final TaskRef<Object>[] calls;

    public int count;


    public Batch(Scope owner, int size) {
        this.owner = owner;
        values = new Object[size];
        calls = new TaskRef[size];
    }
}
