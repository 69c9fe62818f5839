/*
 * Computes an HMAC-SHA256 of data with one Mac created per instance and reused for each call.
 */
package io.privobex.android.sdk.streaming.base.rtmp;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacSigner {

  private Mac mac;

  public HmacSigner() {
    try {
      mac = Mac.getInstance("HmacSHA256");
    } catch (SecurityException | NoSuchAlgorithmException ignored) {}
  }

  public final byte[] sign(byte[] data, byte[] key) {
    try {
      // Only the first 30 bytes of key are used, and a shorter key makes SecretKeySpec throw. A
      // rejected key returns null.
      mac.init(new SecretKeySpec(key, 0, 30, "HmacSHA256"));
      return mac.doFinal(data);
    } catch (InvalidKeyException ignored) { }
    return null;
  }
}
