package com.bralator.openapi.security.core;

import com.bralator.openapi.security.util.SecurityUtils;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA非对称加密与数字签名 <br>
 */
public class RSA {

    /**
     * 签名
     * 
     * @param data 已散列的数据
     * @param privateKey 私钥(PKCS#8)
     * @return 签名结果
     * @throws Exception
     */
    public static byte[] sign(byte[] data, byte[] privateKey) throws Exception {
        Signature signature = Signature.getInstance(SecurityUtils.SIGNATURE_ALGORITHM);
        signature.initSign(toPrivateKey(privateKey));
        signature.update(data);
        return signature.sign();
    }

    /**
     * 验证签名
     * 
     * @param data 已散列的数据
     * @param sign 签名结果
     * @param publicKey 公钥(X.509)
     * @return 验签结果
     * @throws Exception
     */
    public static boolean verify(byte[] data, byte[] sign, byte[] publicKey) throws Exception {
        Signature signature = Signature.getInstance(SecurityUtils.SIGNATURE_ALGORITHM);
        signature.initVerify(toPublicKey(publicKey));
        signature.update(data);
        return signature.verify(sign);
    }

    /**
     * 公钥加密
     * 
     * @param data 明文
     * @param publicKey 公钥(X.509)
     * @return 密文
     * @throws Exception
     */
    public static byte[] encryptByPublicKey(byte[] data, byte[] publicKey) throws Exception {
        return doFinal(data, toPublicKey(publicKey), Cipher.ENCRYPT_MODE);
    }

    /**
     * 私钥解密
     * 
     * @param data 密文
     * @param privateKey 私钥(PKCS#8)
     * @return 明文
     * @throws Exception
     */
    public static byte[] decryptByPrivateKey(byte[] data, byte[] privateKey) throws Exception {
        return doFinal(data, toPrivateKey(privateKey), Cipher.DECRYPT_MODE);
    }

    /**
     * 公钥加密(仔单)
     * 
     * @param data 明文
     * @param publicKey 公钥(X.509)
     * @return 密文
     * @throws Exception
     */
    public static byte[] subEncryptByPublicKey(byte[] data, byte[] publicKey) throws Exception {
        return encryptByPublicKey(data, publicKey);
    }

    /**
     * 私钥解密(仔单)
     * 
     * @param data 密文
     * @param privateKey 私钥(PKCS#8)
     * @return 明文
     * @throws Exception
     */
    public static byte[] subDecryptByPrivateKey(byte[] data, byte[] privateKey) throws Exception {
        return decryptByPrivateKey(data, privateKey);
    }

    /**
     * 私钥加密
     * 
     * @param data 明文
     * @param privateKey 私钥(PKCS#8)
     * @return 密文
     * @throws Exception
     */
    public static byte[] encryptByPrivateKey(byte[] data, byte[] privateKey) throws Exception {
        return doFinal(data, toPrivateKey(privateKey), Cipher.ENCRYPT_MODE);
    }

    /**
     * 公钥解密
     * 
     * @param data 密文
     * @param publicKey 公钥(X.509)
     * @return 明文
     * @throws Exception
     */
    public static byte[] decryptByPublicKey(byte[] data, byte[] publicKey) throws Exception {
        return doFinal(data, toPublicKey(publicKey), Cipher.DECRYPT_MODE);
    }

    private static PrivateKey toPrivateKey(byte[] privateKey) throws Exception {
        return KeyFactory.getInstance(SecurityUtils.KEY_ALGORITHM).generatePrivate(new PKCS8EncodedKeySpec(privateKey));
    }

    private static PublicKey toPublicKey(byte[] publicKey) throws Exception {
        return KeyFactory.getInstance(SecurityUtils.KEY_ALGORITHM).generatePublic(new X509EncodedKeySpec(publicKey));
    }

    /**
     * 分段加解密: 加密每段MAX_ENCRYPT_BLOCK字节, 解密每段MAX_DECRYPT_BLOCK字节
     */
    private static byte[] doFinal(byte[] data, Key key, int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(SecurityUtils.KEY_ALGORITHM);
        cipher.init(mode, key);
        int block = mode == Cipher.ENCRYPT_MODE ? SecurityUtils.MAX_ENCRYPT_BLOCK : SecurityUtils.MAX_DECRYPT_BLOCK;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offSet = 0; offSet < data.length; offSet += block) {
            out.write(cipher.doFinal(data, offSet, Math.min(block, data.length - offSet)));
        }
        return out.toByteArray();
    }
}
