package app.image.pool;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * The byte-array pool that image header parsing borrows its buffers from (Glide's array pool).
 */
public interface ByteArrayPool extends ArrayPool {
}
