// Stands for a script interpreter's value type.
package script;

public class ScriptValue {
    public static final ScriptValue TRUE = new ScriptValue();
    public static final ScriptValue FALSE = new ScriptValue();

    public String asString() {
        return null;
    }
}
