// Stands for NewPipeExtractor's MediaCCCStreamLinkHandlerFactory.
package extractor;

public class MediaCCCStreamLinkHandlerFactory extends LinkHandlerFactory {
}
