/*
 * Lets a caller try several header parsers in turn for the image type.
 */
package app.image;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Asks one parser for the image type of a source.
 */
public interface TypeReader {
    ImageHeaderParser.ImageType read(ImageHeaderParser parser) throws IOException;
}
