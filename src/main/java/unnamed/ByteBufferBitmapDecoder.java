/*
 * Adapts a stream-based bitmap decoder to ByteBuffer input, so the same decoding logic serves both
 * source types.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A {@link ResourceDecoder} that decodes {@link Bitmap}s from {@link ByteBuffer}s using a
 * {@link StreamBitmapDecoder}.
 */
public class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
  private final StreamBitmapDecoder decoder;

  public ByteBufferBitmapDecoder(StreamBitmapDecoder decoder) {
    this.decoder = decoder;
  }

  @Override
  public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) {
    // The options are ignored here, and only the buffer is passed to the wrapped decoder's check.
    return decoder.handles(source);
  }

  @Override
  public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height,
      @NonNull Options options) throws IOException {
    // ByteBufferUtil.toStream turns the buffer into a stream, and the wrapped decoder does all the
    // work.
    return decoder.decode(ByteBufferUtil.toStream(source), width, height, options);
  }
}
