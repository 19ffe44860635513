package okio;

import java.nio.charset.Charset;

final class ByteUtils {
  public static final Charset UTF_8 = Charset.forName("UTF-8");
  
  /**
   * No bounds checks here: a range past either array throws ArrayIndexOutOfBoundsException, and a
   * byteCount of 0 returns true.
   */
  public static boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
    for (int i = 0; i < byteCount; i++) {
      if (a[i + aOffset] != b[i + bOffset])
        return false; 
    } 
    return true;
  }
  
  public static void checkOffsetAndCount(long size, long offset, long byteCount) {
    // OR-ing the two values tests both signs at once. Subtracting instead of adding avoids
    // overflow: size=10, offset=4, byteCount=7 gives 6 < 7, so it throws.
    if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount)
      throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount)); 
  }
  
  public static int reverseBytes(int value) {
    // Example: 0x11223344 becomes 0x44332211.
    return (value & 0xFF) << 24 | (0xFF000000 & value) >>> 24 | (0xFF0000 & value) >>> 8 | (0xFF00 & value) << 8;
  }
  
  public static short reverseBytes(short value) {
    // Masking first stops sign extension from filling the high bits.
    int unsigned = value & 0xFFFF;
    return (short)((unsigned & 0xFF) << 8 | (unsigned & 0xFF00) >>> 8);
  }
  
  /**
   * Lets callers throw a checked exception from a method that does not declare it.
   */
  public static void sneakyThrow(Throwable throwable) {
    rethrow(throwable);
  }
  
  // rethrows a checked exception without declaring it
  private static <T extends Throwable> void rethrow(Throwable throwable) throws T {
    throw (T)throwable;
  }
}
