/*
 * Decodes animated WebP data into an animated Drawable resource through the platform ImageDecoder,
 * for use as Glide decoders. The outer class holds the header parsers and the byte-array pool.
 * StreamDecoder and ByteBufferDecoder each keep one outer instance. Each checks the header type in
 * handles, turns its input into an ImageDecoder.Source and passes it to the shared decode method,
 * which wraps the result in AnimatedWebpDrawableResource.
 */
package app.image.resource;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class AnimatedWebpDecoder {
    /**
     * The nested decoders read this pool and the parser list directly when they check headers.
     */
    public final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool;
    public final List<ImageHeaderParser> parsers;

    public AnimatedWebpDecoder(List<ImageHeaderParser> parsers, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) {
        this.parsers = parsers;
        this.byteArrayPool = byteArrayPool;
    }

    /**
     * Hands out the decoded drawable itself, not a copy, so every caller of get shares one running
     * animation.
     */
    public static final class AnimatedWebpDrawableResource implements Resource {
        public final AnimatedImageDrawable drawable;

        @Override
        public final void recycle() {
            // Playback is stopped and every registered animation callback removed before the
            // resource is let go.
            this.drawable.stop();
            this.drawable.clearAnimationCallbacks();
        }

        @Override
        public final Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        public final Object get() {
            return this.drawable;
        }

        /**
         * Twice a single frame's estimate. For example, 100x50 gives 10,000 times
         * Util.getBytesPerPixel(ARGB_8888).
         */
        @Override
        public final int getSize() {
            return 2 * this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888);
        }

        public AnimatedWebpDrawableResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }
    }

    public final Resource<Drawable> decode(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        // ImageDecoder calls the listener once the header is read, and the listener uses the
        // requested width, height and options to set up the decode.
        Drawable drawable = ImageDecoder.decodeDrawable(source, new com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener(width, height, options));

        // A still WebP or any other image decodes to a different Drawable type, and that case
        // fails with IOException instead of returning a non-animated resource.
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated webp, failing: " + drawable);
        }
        return new AnimatedWebpDrawableResource((AnimatedImageDrawable) drawable);
    }

    public static final class StreamDecoder implements ResourceDecoder {
        @Override
        public final boolean handles(Object obj, Options options) throws IOException {
            InputStream inputStream = (InputStream) obj;
            // The header is read from the stream with the shared parsers, borrowing buffers from
            // the pool. Only ANIMATED_WEBP gives true, so a still WebP returns false.
            return ImageHeaderParserUtils.getType(this.decoder.parsers, inputStream, this.decoder.byteArrayPool) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }

        @Override
        public final Resource decode(Object obj, int i, int i2, Options options) throws IOException {
            InputStream inputStream = (InputStream) obj;
            // The whole stream is copied into a ByteBuffer first, because the Source is built from
            // a buffer here rather than from the stream.
            ImageDecoder.Source source = ImageDecoder.createSource(com.bumptech.glide.util.ByteBufferUtil.fromStream(inputStream));

            return this.decoder.decode(source, i, i2, options);
        }
        public final AnimatedWebpDecoder decoder;

        public StreamDecoder(AnimatedWebpDecoder animatedWebpDecoder) {
            this.decoder = animatedWebpDecoder;
        }
    }

    public static final class ByteBufferDecoder implements ResourceDecoder {
        @Override
        public final boolean handles(Object obj, Options options) throws IOException {
            ByteBuffer buffer = (ByteBuffer) obj;
            // This is the same header check as the stream case, but on a buffer, so no pool is
            // passed.
            return ImageHeaderParserUtils.getType(this.decoder.parsers, buffer) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }

        @Override
        public final Resource decode(Object obj, int i, int i2, Options options) throws IOException {
            ByteBuffer buffer = (ByteBuffer) obj;
            // The incoming buffer backs the Source directly, with no copy made here.
            ImageDecoder.Source source = ImageDecoder.createSource(buffer);

            return this.decoder.decode(source, i, i2, options);
        }
        public final AnimatedWebpDecoder decoder;

        public ByteBufferDecoder(AnimatedWebpDecoder animatedWebpDecoder) {
            this.decoder = animatedWebpDecoder;
        }
    }
}
