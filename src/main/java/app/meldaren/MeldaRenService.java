/*
 * Registers the media.ccc.de streaming service with the extractor framework, passing service id 2
 * and audio plus video capabilities to the superclass constructor. Callers get a link handler
 * factory from getStreamLHFactory to turn URLs into link handlers, then pass a handler to
 * getStreamExtractor.
 */
package app.meldaren;

import extractor.LinkHandlerFactory;

import java.util.Arrays;
import java.util.Objects;

import extractor.StreamExtractor;

import extractor.StreamingService;

public final class MeldaRenService extends StreamingService {
    public MeldaRenService() {
        super(2, "media.ccc.de", Arrays.asList(StreamingService.ServiceInfo.MediaCapability.AUDIO, StreamingService.ServiceInfo.MediaCapability.VIDEO));
    }

    @Override
    public final LinkHandlerFactory getStreamLHFactory() {
        // A new factory instance is built on every call; the service keeps no reference to it.
        return new extractor.MediaCCCStreamLinkHandlerFactory();
    }

    @Override
    public final StreamExtractor getStreamExtractor(extractor.LinkHandler linkHandler) {
        if (extractor.MediaCCCLiveStreamLinks.PATTERN.matcher(linkHandler.url).find()) {
            Objects.requireNonNull(this, "service is null");
            Objects.requireNonNull(linkHandler, "LinkHandler is null");
            Objects.requireNonNull(null, "downloader is null");
            throw null;
        }
        Objects.requireNonNull(this, "service is null");
        Objects.requireNonNull(linkHandler, "LinkHandler is null");
        Objects.requireNonNull(null, "downloader is null");
        throw null;
    }
}
