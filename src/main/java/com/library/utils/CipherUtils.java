/*
 * Encrypts a UTF-8 string to bytes with DES in CBC mode, and decrypts such bytes back. Both
 * directions build the key from the same string through getKey, so decryption needs the key and IV
 * used to encrypt. Failures reach the caller as checked exceptions.
 */
package com.library.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES 加解密（DES/CBC/PKCS5Padding，明文 UTF-8）
 */
public class CipherUtils {

    private static final String ALGORITHM = "DES/CBC/PKCS5Padding";

    private static SecretKey getKey(String key) throws Exception {
        // DESKeySpec uses only the first 8 bytes of the UTF-8 key and ignores the rest. It throws
        // InvalidKeyException when fewer than 8 bytes are given.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF-8"));
        return SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
    }

    /**
     * 加密
     * @param data 明文
     * @param key  密钥（至少 8 字节）
     * @param iv   8 字节向量
     */
    public static byte[] encryptDES(String data, String key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        // An IV of any length other than 8 bytes makes init throw
        // InvalidAlgorithmParameterException.
        cipher.init(Cipher.ENCRYPT_MODE, getKey(key), new IvParameterSpec(iv));
        return cipher.doFinal(data.getBytes("UTF-8"));
    }

    /**
     * 解密
     * @param data 密文
     */
    public static String decryptDES(byte[] data, String key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, getKey(key), new IvParameterSpec(iv));
        // A wrong key or IV usually shows up as a BadPaddingException from doFinal.
        return new String(cipher.doFinal(data), "UTF-8");
    }
}
