/*
 * Plain holder with no behaviour: the three parts of an encrypted body, each a public string that
 * is null until assigned.
 */
package com.torlanix.data.aes;

/**
 * An encrypted request body: the cipher text, the time stamp it was signed with and the signature.
 */
public final class CipherData {
    public String cipherText;
    public String timeStamp;
    public String signature;
}
