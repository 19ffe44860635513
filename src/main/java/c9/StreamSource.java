package c9;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

/**
 * A readable byte source; as a Closeable it works in try-with-resources.
 */
public interface StreamSource extends Closeable {
  long read(Buffer sink, long byteCount) throws IOException;
  
  Timeout timeout();
  
  @Override
  void close() throws IOException;
}
