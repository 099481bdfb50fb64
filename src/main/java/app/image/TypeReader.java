package app.image;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Asks one header parser for the type of an image.
 */
public interface TypeReader {
    ImageHeaderParser.ImageType read(ImageHeaderParser parser) throws IOException;
}
