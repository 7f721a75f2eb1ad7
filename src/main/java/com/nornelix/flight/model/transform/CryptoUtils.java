/*
 * Hashes strings with SHA-512 and encrypts or decrypts them with AES in CBC mode, always
 * exchanging results as uppercase hex text. Key strings come from NativeFunc: encrypt can use
 * either getKey1 or getKey2, while decrypt uses only getKey2. So decrypt reverses only encrypt
 * calls made with isKey false. Both cipher helpers derive the AES key and the IV from the same key
 * string in the same way. Each call therefore gives the same ciphertext for the same input and
 * key.
 */
package com.nornelix.flight.model.transform;

import com.nornelix.flight.model.apis.NativeFunc;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    static {
        // Runs once, when the class is initialised and before any of its methods. The native
        // library is therefore loaded before the NativeFunc key getters are reached.
        System.loadLibrary("JniFunc");
    }

    /**
     * Hashes the UTF-8 bytes of the string. The 64-byte digest is passed through toHexString, so
     * the result is always 128 uppercase hex characters, even for an empty string.
     */
    public static String sha512Hex(String str) {
        MessageDigest SHA512 = null;
        byte byteArray[] = new byte[0];
        try {
            byteArray = str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            SHA512 = MessageDigest.getInstance("SHA-512");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        SHA512.update(byteArray);
        byte[] sha512bytes = SHA512.digest();

        String sha512 = toHexString(sha512bytes);
        return sha512;
    }

    /**
     * The flag only chooses the key: true uses getKey1 and false uses getKey2. The plaintext is
     * encoded as UTF-8 and the ciphertext is returned as uppercase hex. With PKCS7 padding, a
     * 5-byte input becomes 16 cipher bytes, or 32 hex characters.
     */
    public static String encrypt(String strFile, boolean isKey) {

        byte[] encrypted = new byte[0];

        //Key
        if (isKey) {
            try {
                encrypted = aesEncrypt(NativeFunc.getKey1().getBytes("UTF-8"), strFile.getBytes("UTF-8"));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            try {
                encrypted = aesEncrypt(NativeFunc.getKey2().getBytes("UTF-8"), strFile.getBytes("UTF-8"));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        String strBuf = toHexString(encrypted);
        return strBuf;

    }

    /**
     * Gives two uppercase hex digits per byte, so an empty array gives an empty string.
     */
    private static String toHexString(byte[] byteArray) {
        int i;
        StringBuffer oBuffer = new StringBuffer();
        String sTemp;

        for (i = 0; i < byteArray.length; i++) {

            // The mask turns signed bytes into 0..255, so byte -1 becomes "ff" and not a long
            // negative form. Single digits are padded, so byte 10 becomes "a", then "0A".
            sTemp = Integer.toHexString(0xFF & byteArray[i]);
            if (sTemp.length() == 1)
                sTemp = "0" + sTemp;

            oBuffer.append(sTemp.toUpperCase());
        }
        return oBuffer.toString();
    }

    /**
     * Both parameters come from the key bytes. The 16-byte MD5 digest is the IV and the 32-byte
     * SHA-256 digest is the AES key. Any exception from the cipher is swallowed and null is
     * returned.
     */
    private static byte[] aesEncrypt(byte[] byteKey, byte[] byteFileIn) throws NoSuchAlgorithmException {
        Cipher ech;
        byte[] byteFileOut = null;
        MessageDigest mdKey = MessageDigest.getInstance("MD5");
        mdKey.update(byteKey);
        MessageDigest mdIV = MessageDigest.getInstance("SHA-256");
        mdIV.update(byteKey);
        try {
            IvParameterSpec iv = new IvParameterSpec(mdKey.digest());
            ech = Cipher.getInstance("AES/CBC/PKCS7Padding");
            ech.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(mdIV.digest(), "AES"), iv);
            byteFileOut = ech.doFinal(byteFileIn);
        } catch (Exception e) {
        }
        return byteFileOut;
    }


    /**
     * Turns the hex text back into bytes, decrypts them with the getKey2 key and decodes the
     * result as UTF-8.
     */
    public static String decrypt(String strFile) {
        String strBuf = null;

        try {
            byte[] decrypted = aesDecrypt(NativeFunc.getKey2().getBytes("UTF-8"), hexToBytes(strFile));
            // Text that isn't ciphertext of this key gives null, as aesDecrypt does.
            strBuf = decrypted == null ? null : new String(decrypted, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return strBuf;
    }

    /**
     * Reads the text two characters at a time, and the input must have an even length. Each pair
     * becomes one byte, high digit shifted left by 4. "0A" gives 0*16+10 = 10, and "FF" gives 255,
     * stored as byte -1.
     */
    private static byte[] hexToBytes(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Must derive the IV and key exactly as aesEncrypt does, or no ciphertext made there will
     * decrypt. A wrong key, bad padding or any other cipher exception is swallowed, and null is
     * returned.
     */
    private static byte[] aesDecrypt(byte[] byteKey, byte[] byteFileIn) {
        Cipher ech;
        byte[] byteFileOut = null;
        try {
            MessageDigest mdKey = MessageDigest.getInstance("MD5");
            mdKey.update(byteKey);
            MessageDigest mdIV = MessageDigest.getInstance("SHA-256");
            mdIV.update(byteKey);

            IvParameterSpec iv = new IvParameterSpec(mdKey.digest());
            ech = Cipher.getInstance("AES/CBC/PKCS7Padding");
            ech.init(Cipher.DECRYPT_MODE, new SecretKeySpec(mdIV.digest(), "AES"), iv);
            byteFileOut = ech.doFinal(byteFileIn);
        } catch (Exception e) {
        }
        return byteFileOut;
    }

}
