/*
 * Works like the orientation reader but asks for the image type. The caller marks the stream
 * first, and reset runs even when getType throws.
 */
package app.image;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the type from a marked stream and rewinds it, so the next parser starts at the header.
 */
public class StreamTypeReader implements TypeReader {
    public final InputStream is;

    public StreamTypeReader(InputStream is) {
        this.is = is;
    }

    @Override
    public ImageHeaderParser.ImageType read(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getType(is);
        } finally {
            is.reset();
        }
    }
}
