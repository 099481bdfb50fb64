/*
 * Wraps a stream so header parsers can be tried one after another. The stream must be marked
 * before the first read, or reset cannot rewind it.
 */
package app.image;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the orientation from a marked stream and rewinds it, so the next parser starts at the
 * header.
 */
public class StreamOrientationReader implements OrientationReader {
    public final InputStream is;
    public final ArrayPool byteArrayPool;

    public StreamOrientationReader(InputStream is, ArrayPool byteArrayPool) {
        this.is = is;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public int read(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getOrientation(is, byteArrayPool);
        } finally {
            // Runs even when the parser throws, so a failed parser does not leave the stream past
            // the header.
            is.reset();
        }
    }
}
