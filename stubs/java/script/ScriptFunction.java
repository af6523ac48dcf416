// Stands for a script interpreter's function value.
package script;

import app.parser.ScriptContext;

import java.util.List;

public abstract class ScriptFunction extends ScriptValue {
    public abstract ScriptValue call(ScriptContext context, List<ScriptValue> args);
}
