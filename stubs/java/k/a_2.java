// Stands for GMA's future logging helper.
package k;

public final class a_2 {
    public static void x(app.parser.uu1 future, String name) {
    }
}
