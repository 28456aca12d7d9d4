package com.bralator.openapi.security.core;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * SHA256消息摘要 <br>
 * 与MD5相同的加盐方式, 小写十六进制形式
 */
public class SHA256 {

    /**
     * 消息摘要算法
     */
    private static final String ALGORITHM = "SHA-256";

    /**
     * 加盐摘要
     * 
     * @param data 数据
     * @param salt 盐值
     * @return 摘要
     * @throws Exception
     */
    public static String sha256(byte[] data, byte[] salt) throws Exception {
        return MD5.digest(ALGORITHM, new ByteArrayInputStream(data), salt);
    }

    /**
     * 文件加盐摘要
     * 
     * @param file 文件路径
     * @param salt 盐值
     * @return 摘要
     * @throws Exception
     */
    public static String getFileSHA256String(String file, byte[] salt) throws Exception {
        return MD5.digest(ALGORITHM, file, salt);
    }

    /**
     * 文件加盐摘要
     * 
     * @param is 文件输入流
     * @param salt 盐值
     * @return 摘要
     * @throws Exception
     */
    public static String getFileSHA256String(InputStream is, byte[] salt) throws Exception {
        return MD5.digest(ALGORITHM, is, salt);
    }

    /**
     * 文件摘要
     * 
     * @param file 文件路径
     * @return 摘要
     * @throws Exception
     */
    public static String getFileSHA256String(String file) throws Exception {
        return MD5.digest(ALGORITHM, file, new byte[0]);
    }

    /**
     * 文件摘要
     * 
     * @param is 文件输入流
     * @return 摘要
     * @throws Exception
     */
    public static String getFileSHA256String(InputStream is) throws Exception {
        return MD5.digest(ALGORITHM, is, new byte[0]);
    }
}
