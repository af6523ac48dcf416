// Stands for NewPipeExtractor's StreamingService (with ServiceInfo.MediaCapability).
package extractor;

import java.util.List;

public abstract class StreamingService {
    /**
     * This stub drops all three arguments, which NewPipeExtractor keeps.
     */
    public StreamingService(int id, String name, List<ServiceInfo.MediaCapability> capabilities) {
    }

    public abstract LinkHandlerFactory getStreamLHFactory();

    public abstract StreamExtractor getStreamExtractor(LinkHandler linkHandler);

    public static class ServiceInfo {
        public enum MediaCapability {
            AUDIO,
            VIDEO
        }
    }
}
