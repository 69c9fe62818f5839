/*
 * Encrypts text with AES-CBC and signs requests with HMAC-SHA512, using key material given at
 * construction. encrypt encodes the input as UTF-16LE, encrypts it and returns Base64, while sign
 * hashes iv, salt and body together and returns lowercase hex. Both methods catch every exception
 * and return an empty string instead.
 */
package com.torlanix.data.aes;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesEncryptor {

    private static String charsetName = "UTF-16LE";

    private byte[] aesKey;
    private byte[] hmacKey;
    private String salt;

    public AesEncryptor(byte[] aesKey, byte[] hmacKey, byte[] salt) {
        this.aesKey = aesKey;
        this.hmacKey = hmacKey;
        try {
            this.salt = new String(salt, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public final String encrypt(String input) {
        String result = "";
        byte[] valueToEncrypt;
        try {
            valueToEncrypt = input.getBytes(charsetName);
            SecretKeySpec skeySpec = new SecretKeySpec(this.aesKey, "AES");
            // the IV is taken from the first 16 bytes of the key
            IvParameterSpec ivSpec = new IvParameterSpec(this.aesKey, 0, 16);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE. For example, 8 characters become 16 bytes in
            // UTF-16LE, PKCS7 adds a full 16-byte block, and the 32 ciphertext bytes Base64-encode
            // to 44 characters.
            cipher.init(1, skeySpec, ivSpec);

            byte[] encrypted = cipher.doFinal(valueToEncrypt);
            byte[] encoded = Base64.encode(encrypted, Base64.NO_WRAP);

            result = new String(encoded, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public final String sign(String iv, String body) {
        String result = "";
        try {
            SecretKeySpec keySpec = new SecretKeySpec(this.hmacKey, "HmacSHA512");
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(keySpec);
            // The three parts are joined with no separator before hashing, and the 64-byte digest
            // becomes 128 hex characters.
            byte[] rawHmac = mac.doFinal(String.format("%s%s%s", iv, this.salt, body).getBytes("UTF-8"));
            result = toHex(rawHmac);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private static String toHex(byte[] data) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; ++i) {
            // Adding 256 forces three hex digits, and substring(1) drops the leading 1 so the zero
            // pad stays: byte 0x0A gives 266, then "10a", then "0a".
            sb.append(Integer.toString((data[i] & 255) + 256, 16).substring(1));
        }
        return sb.toString();
    }
}
