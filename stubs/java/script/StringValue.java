// Stands for a script interpreter's string value.
package script;

public class StringValue extends ScriptValue {
    public String value;
}
