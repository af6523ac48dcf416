// Stands for NewPipeExtractor's StreamExtractor.
package extractor;

public class StreamExtractor {
}
