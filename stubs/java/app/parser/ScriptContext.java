// Stands for a script interpreter's evaluation context.
package app.parser;

import script.ScriptValue;

public class ScriptContext {
    public ScriptValue evaluate(ScriptValue value) {
        return value;
    }
}
