package app.image;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Asks one header parser for the EXIF orientation of an image (-1 when it can't tell).
 */
public interface OrientationReader {
    int read(ImageHeaderParser parser) throws IOException;
}
