// Stands for a protobuf message builder that a Tasks continuation sends.
package app.parser;

public class Client extends ClientBase {
}
