/*
 * Part of the small working replacement of the app's backend, which can't be had: the app's own
 * scheme, AES/CBC with key SHA-256(key string) and iv MD5(key string), as uppercase hex, and SHA-512.
 */
package com.nornelix.flight.server;

import java.security.MessageDigest;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

final class Crypto {
    private static final HexFormat HEX = HexFormat.of().withUpperCase();

    private static Cipher cipher(int mode, String keyName) throws Exception {
        byte[] k = BackendServer.env(keyName).getBytes(UTF_8);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(k), "AES"),
                new IvParameterSpec(MessageDigest.getInstance("MD5").digest(k)));
        return c;
    }

    /** keyName is "Key1" or "Key2". */
    static String encrypt(String s, String keyName) {
        try {
            return HEX.formatHex(cipher(Cipher.ENCRYPT_MODE, keyName).doFinal(s.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** null when hex is not ciphertext of that key. */
    static String decrypt(String hex, String keyName) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, keyName).doFinal(HEX.parseHex(hex)), UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String sha512(String s) {
        try {
            return HEX.formatHex(MessageDigest.getInstance("SHA-512").digest(s.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
