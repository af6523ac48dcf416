// Stands for Play services Tasks' Tasks.forResult.
package qb;

public final class l_2 {
    public static i_2 e(Object result) {
        return new i_2();
    }
}
