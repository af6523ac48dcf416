// Stands for a cached engine object MiscUtils keeps.
package app.http;

public class Diagnostics {
}
