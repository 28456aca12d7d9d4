package com.bralator.openapi.security.core;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5消息摘要 <br>
 * 摘要为数据后接盐值的散列, 小写十六进制形式
 */
public class MD5 {

    /**
     * 消息摘要算法
     */
    private static final String ALGORITHM = "MD5";

    /**
     * 加盐摘要
     * 
     * @param data 数据
     * @param salt 盐值
     * @return 摘要
     * @throws Exception
     */
    public static String md5(byte[] data, byte[] salt) throws Exception {
        return digest(ALGORITHM, new ByteArrayInputStream(data), salt);
    }

    /**
     * 文件加盐摘要
     * 
     * @param file 文件路径
     * @param salt 盐值
     * @return 摘要
     * @throws Exception
     */
    public static String getFileMD5String(String file, byte[] salt) throws Exception {
        return digest(ALGORITHM, file, salt);
    }

    /**
     * 文件加盐摘要
     * 
     * @param is 文件输入流
     * @param salt 盐值
     * @return 摘要
     * @throws Exception
     */
    public static String getFileMD5String(InputStream is, byte[] salt) throws Exception {
        return digest(ALGORITHM, is, salt);
    }

    /**
     * 文件摘要
     * 
     * @param file 文件路径
     * @return 摘要
     * @throws Exception
     */
    public static String getFileMD5String(String file) throws Exception {
        return digest(ALGORITHM, file, new byte[0]);
    }

    /**
     * 文件摘要
     * 
     * @param is 文件输入流
     * @return 摘要
     * @throws Exception
     */
    public static String getFileMD5String(InputStream is) throws Exception {
        return digest(ALGORITHM, is, new byte[0]);
    }

    static String digest(String algorithm, String file, byte[] salt) throws Exception {
        try (InputStream is = new FileInputStream(file)) {
            return digest(algorithm, is, salt);
        }
    }

    static String digest(String algorithm, InputStream is, byte[] salt) throws Exception {
        MessageDigest messageDigest = DigestUtils.updateDigest(DigestUtils.getDigest(algorithm), is);
        messageDigest.update(salt);
        return Hex.encodeHexString(messageDigest.digest());
    }
}
