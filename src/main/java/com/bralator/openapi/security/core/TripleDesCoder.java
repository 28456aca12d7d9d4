package com.bralator.openapi.security.core;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;

/**
 * 3DES对称加密 <br>
 */
public class TripleDesCoder {

    /**
     * 对称密钥算法
     */
    private static final String KEY_ALGORITHM = "DESede";

    /**
     * 生成新的3DES密钥
     * 
     * @return 密钥
     * @throws Exception
     */
    public static byte[] initKey() throws Exception {
        return KeyGenerator.getInstance(KEY_ALGORITHM).generateKey().getEncoded();
    }

    /**
     * 加密
     * 
     * @param data 明文
     * @param key 密钥
     * @return 密文
     * @throws Exception
     */
    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        return getCipher(Cipher.ENCRYPT_MODE, key).doFinal(data);
    }

    /**
     * 解密
     * 
     * @param data 密文
     * @param key 密钥
     * @return 明文
     * @throws Exception
     */
    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        return getCipher(Cipher.DECRYPT_MODE, key).doFinal(data);
    }

    /**
     * 加密字符串
     * 
     * @param data 明文字符串
     * @param key 密钥
     * @return 密文Base64形式
     * @throws Exception
     */
    public static String encryptToBase64(String data, byte[] key) throws Exception {
        return Base64.encodeBase64String(encrypt(StringUtils.getBytesUtf8(data), key));
    }

    /**
     * 解密字符串
     * 
     * @param data 密文Base64形式
     * @param key 密钥
     * @return 明文字符串
     * @throws Exception
     */
    public static String decryptFromBase64(String data, byte[] key) throws Exception {
        return StringUtils.newStringUtf8(decrypt(Base64.decodeBase64(data), key));
    }

    /**
     * 文件加密
     * 
     * @param is 输入流
     * @param key 密钥
     * @param destFile 目标文件路径
     * @throws Exception
     */
    public static void encryptFile(InputStream is, byte[] key, String destFile) throws Exception {
        writeFile(is, getCipher(Cipher.ENCRYPT_MODE, key), destFile);
    }

    /**
     * 文件解密
     * 
     * @param is 输入流
     * @param key 密钥
     * @param destFile 目标文件路径
     * @throws Exception
     */
    public static void decryptFile(InputStream is, byte[] key, String destFile) throws Exception {
        writeFile(is, getCipher(Cipher.DECRYPT_MODE, key), destFile);
    }

    private static Cipher getCipher(int mode, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance(KEY_ALGORITHM);
        cipher.init(mode, new SecretKeySpec(key, KEY_ALGORITHM));
        return cipher;
    }

    private static void writeFile(InputStream is, Cipher cipher, String destFile) throws Exception {
        try (OutputStream out = new CipherOutputStream(new FileOutputStream(destFile), cipher)) {
            byte[] buffer = new byte[1024];
            for (int n; (n = is.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
