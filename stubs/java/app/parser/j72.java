// Stands for a GMA request builder cache.
package app.parser;

public class j72 {
}
