/*
 * Tests AesEncryptor, built from an AES key, an HMAC key and a salt. encrypt is checked against a
 * fixed expected cipher text, and also by decrypting its output with the JCE Cipher using the
 * key's first 16 bytes as the IV. sign is checked against a known HMAC-SHA512 hex digest, with the
 * inputs split so the encryptor's concatenation rebuilds the reference message.
 */
package com.torlanix.data.aes;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The push registration body is AES-CBC encrypted (UTF-16LE text, the key's first 16 bytes as IV,
 * Base64 without line breaks) and signed with HMAC-SHA512 over time stamp, salt and cipher text.
 */
@RunWith(RobolectricTestRunner.class)
public class AesEncryptorTest {

    /**
     * Fills count bytes with consecutive values starting at from, and the cast wraps values past
     * 127. For example, bytes(0, 16) gives 00 through 0f, and bytes(40, 32) gives 40 through 71.
     */
    private static byte[] bytes(int from, int count) {
        byte[] b = new byte[count];
        for (int i = 0; i < count; i++) {
            b[i] = (byte) (from + i);
        }
        return b;
    }

    @Test
    public void encryptMatchesOpenSslWithTheKeyAsIv() {
        // openssl enc -aes-128-cbc -K 000102..0f -iv 000102..0f of "shop" in UTF-16LE
        AesEncryptor encryptor = new AesEncryptor(bytes(0, 16), new byte[0], new byte[0]);
        assertEquals("C5rqo8G60O0tEtpA09lGxQ==", encryptor.encrypt("shop"));
    }

    @Test
    public void encryptedTextDecryptsBackWithTheSameKey() throws Exception {
        // A 32-byte key selects AES-256, while the IV is still only the key's first 16 bytes.
        byte[] key = bytes(40, 32);
        // The non-ASCII characters make the round trip depend on UTF-16LE being used on both
        // sides.
        String text = "{\"UDID\":\"a1\",\"ShopID\":23556,\"token\":\"推播\"}";
        String encrypted = new AesEncryptor(key, new byte[0], new byte[0]).encrypt(text);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key, 0, 16));
        // NO_WRAP matches the encoder's Base64 output, which has no line breaks.
        byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        assertEquals(text, new String(plain, "UTF-16LE"));
    }

    @Test
    public void signIsHmacSha512OfTimeStampSaltAndBodyInHex() throws Exception {
        // RFC 4231 test case 2: key "Jefe", data "what do ya want for nothing?"
        AesEncryptor encryptor = new AesEncryptor(new byte[16], "Jefe".getBytes("UTF-8"),
                "want for ".getBytes("UTF-8"));
        // The constructor's second argument is the HMAC key and its third is the salt. sign joins
        // time stamp, salt and body, so "what do ya " + "want for " + "nothing?" rebuilds the full
        // reference message.
        assertEquals("164b7a7bfcf819e2e395fbe73b56e0a387bd64222e831fd610270cd7ea250554"
                        + "9758bf75c05a994a6d034f65f8f0e6fdcaeab1a34d4a6b4b636e070a38bce737",
                encryptor.sign("what do ya ", "nothing?"));
    }
}
