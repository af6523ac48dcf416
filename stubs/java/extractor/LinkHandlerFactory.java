// Stands for NewPipeExtractor's LinkHandlerFactory.
package extractor;

public class LinkHandlerFactory {
}
