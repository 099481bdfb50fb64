/*
 * Lets a caller try several header parsers in turn over the same source.
 */
package app.image;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Asks one parser for the EXIF orientation of a source; -1 when it does not know.
 */
public interface OrientationReader {
    int read(ImageHeaderParser parser) throws IOException;
}
