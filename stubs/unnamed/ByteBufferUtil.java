// Stand-in for the image library's buffer helper: reads a ByteBuffer from its position as an InputStream.
package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;

final class ByteBufferUtil {
    static InputStream toStream(final ByteBuffer buffer) {
        return new InputStream() {
            @Override
            public int read() {
                return buffer.hasRemaining() ? buffer.get() & 0xff : -1;
            }

            @Override
            public int read(byte[] bytes, int offset, int length) {
                if (!buffer.hasRemaining()) return -1;
                length = Math.min(length, buffer.remaining());
                buffer.get(bytes, offset, length);
                return length;
            }
        };
    }
}
