package imageloader;

import com.bumptech.glide.TransitionOptions;

/**
 * @param <TranscodeType> The type of resource that will be delivered.
 */
public final class RequestBuilder<TranscodeType> extends TransitionOptions<RequestBuilder<TranscodeType>,
        TranscodeType> {}
