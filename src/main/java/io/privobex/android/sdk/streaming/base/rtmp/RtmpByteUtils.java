/*
 * Big-endian helpers that encode ints into two or three bytes and read 8-byte doubles and unsigned
 * 16- and 24-bit ints from an Okio source. A source that is already a Buffer is read directly.
 */
package io.privobex.android.sdk.streaming.base.rtmp;

import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;

public final class RtmpByteUtils {

  public static double readDouble(BufferedSource source) throws IOException {
    Buffer buffer = getBuffer(source, 8);
    return Double.longBitsToDouble(buffer.readLong());
  }

  public static byte[] toThreeBytes(int value) {
    byte[] bytes = new byte[3];
    // Keeps only the low 24 bits, so 0x012345 gives the bytes 01 23 45 and any higher bits are
    // dropped.
    bytes[0] = (byte) (value >>> 16);
    bytes[1] = (byte) (value >>> 8);
    bytes[2] = (byte) value;
    return bytes;
  }

  public static int readUInt24(BufferedSource source) throws IOException {
    Buffer buffer = getBuffer(source, 3);
    byte[] bytes = buffer.readByteArray(3L);
    // Masking with 0xff stops sign extension, so the bytes FF FF FF give 16777215 rather than a
    // negative number.
    return ((bytes[0] & 0xff) << 16) | ((bytes[1] & 0xff) << 8) | (bytes[2] & 0xff);
  }

  public static byte[] toTwoBytes(int value) {
    byte[] bytes = new byte[2];
    bytes[0] = (byte) (value >>> 8);
    bytes[1] = (byte) value;
    return bytes;
  }

  public static int readUInt16(BufferedSource source) throws IOException {
    Buffer buffer = getBuffer(source, 2);
    byte[] bytes = buffer.readByteArray(2L);
    return ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
  }

  /**
   * A source that is already a Buffer is used directly; otherwise requestBytes are copied into a new
   * one first.
   */
  private static Buffer getBuffer(BufferedSource source, long requestBytes) throws IOException {
    Buffer buffer;
    if (!(source instanceof Buffer)) {
      buffer = new Buffer();
      source.readFully(buffer, requestBytes);
    } else {
      buffer = (Buffer) source;
    }
    return buffer;
  }
}
