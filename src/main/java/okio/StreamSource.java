package okio;

import java.io.Closeable;
import java.io.IOException;

/**
 * A readable byte source; as a Closeable it works in try-with-resources.
 */
public interface StreamSource extends Closeable {
  long read(Buffer sink, long byteCount) throws IOException;
  
  Timeout timeout();
  
  @Override
  void close() throws IOException;
}
