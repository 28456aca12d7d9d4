package com.bralator.openapi.security.util;

import com.bralator.openapi.security.al.AsyCipherAlgorithm;
import com.bralator.openapi.security.al.DigestAlgorithm;
import com.bralator.openapi.security.al.SyCipherAlgorithm;
import com.bralator.openapi.security.core.MD5;
import com.bralator.openapi.security.core.RSA;
import com.bralator.openapi.security.core.SHA256;
import com.bralator.openapi.security.core.TripleDesCoder;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;

/**
 * 安全门禁功能工具类 <br>
 */

public class SecurityUtils {

    /**
     * 非对称密钥算法
     */
    public static final String KEY_ALGORITHM = "RSA";

    /**
     * 签名算法
     */
    public static final String SIGNATURE_ALGORITHM = "NONEwithRSA";
    
    /**
     * 公钥
     */
    private static final String PUBLIC_KEY = "RSAPublicKey";

    /**
     * 私钥
     */
    private static final String PRIVATE_KEY = "RSAPrivateKey";

    /**
     * RSA最大加密明文大小
     */
    public static final int MAX_ENCRYPT_BLOCK = 117;
    
    /**
     * RSA最大解密密文大小
     */
    public static final int MAX_DECRYPT_BLOCK = 128;

    /**
     * 签名
     * 
     * @param text 明文字符串
     * @param privateKey 商户本方私钥
     * @param digestAl 数字签名散列算法
     * @param digestSalt 数字签名加盐值
     * @return 密文签名结果Base64形式
     * @throws Exception
     */
    public static String sign(String text , String privateKey , DigestAlgorithm digestAl , String digestSalt) throws Exception {
    	byte[] data = StringUtils.getBytesUtf8(text);
    	byte[] privateKeyData = Base64.decodeBase64(privateKey);
    	byte[] digestSaltData = StringUtils.getBytesUtf8(digestSalt);
    	return sign(data, privateKeyData, digestAl, digestSaltData);
    }
    
    /**
     * 签名
     * 
     * @param data 明文数据
     * @param privateKey 商户本方私钥
     * @param digestAl 数字签名散列算法
     * @param digestSalt 数字签名加盐值
     * @return 密文签名结果Base64形式
     * @throws Exception
     */
    public static String sign(byte[] data , byte[] privateKey , DigestAlgorithm digestAl , byte[] digestSalt) throws Exception {
        String result = "";
        try {
            if(digestAl == DigestAlgorithm.MD5 ){
            	// md5
	        	String digest = MD5.md5(data, digestSalt);
	    		byte[] digestByte = StringUtils.getBytesUtf8(digest);
	    		byte[] resultByte = RSA.sign(digestByte, privateKey);
	    		result = Base64.encodeBase64String(resultByte);
            }else if (digestAl == DigestAlgorithm.SHA256) {
            	// sha256
	        	String digest = SHA256.sha256(data, digestSalt);
	    		byte[] digestByte = StringUtils.getBytesUtf8(digest);
	    		byte[] resultByte = RSA.sign(digestByte, privateKey);
	    		result = Base64.encodeBase64String(resultByte);
	        } else {
	        	throw new Exception("wrong digest algorithm");
	        }
        } catch (Exception e) {
            throw e;
        }
        return result;
    }

    /**
     * 验证签名
     * 
     * @param text 明文字符串
     * @param signText 密文签名字符串
     * @param publicKey 商户对方公钥
     * @param digestAl 数字签名散列算法
     * @param digestSalt 数字签名加盐值
     * @return 验签结果
     * @throws Exception
     */
    public static boolean verify(String text, String signText, String publicKey, DigestAlgorithm digestAl, String digestSalt) throws Exception {
    	byte[] data = StringUtils.getBytesUtf8(text);
    	byte[] signValue = Base64.decodeBase64(signText);
    	byte[] publicKeyData = Base64.decodeBase64(publicKey);
    	byte[] digestSaltData = StringUtils.getBytesUtf8(digestSalt);
    	return verify(data, signValue, publicKeyData, digestAl, digestSaltData);
    }
    
    /**
     * 验证签名
     * 
     * @param data 明文数据
     * @param signValue 密文签名结果byte[]形式
     * @param publicKey 商户对方公钥
     * @param digestAl 数字签名散列算法
     * @param digestSalt 数字签名加盐值
     * @return 验签结果
     * @throws Exception
     */
    public static boolean verify(byte[] data, byte[] signValue, byte[] publicKey, DigestAlgorithm digestAl, byte[] digestSalt) throws Exception {
        boolean flag = false;
        try {
        	if(digestAl == DigestAlgorithm.MD5 ){
        		// md5
            	String digest = MD5.md5(data , digestSalt);
        		byte[] digestByte = StringUtils.getBytesUtf8(digest);
            	flag = RSA.verify(digestByte , signValue , publicKey);
        	}else if (digestAl == DigestAlgorithm.SHA256) {
        		// sha256
            	String digest = SHA256.sha256(data , digestSalt);
        		byte[] digestByte = StringUtils.getBytesUtf8(digest);
            	flag = RSA.verify(digestByte , signValue , publicKey);
	        } else {
	        	throw new Exception("wrong digest algorithm");
	        }
        } catch (Exception e) {
            throw e;
        }
        return flag;
    }

    /**
     * 公钥加密(仔单)
     * 
     * @param text 明文字符串
     * @param publicKey 公钥密文
     * @param asyCipherAl 非对称加密算法
     * @return 加密结果Base64格式字符串
     * @throws Exception
     */
    public static String subEncryptByPublicKey(String text, String publicKey, AsyCipherAlgorithm asyCipherAl) throws Exception {
    	byte[] data = StringUtils.getBytesUtf8(text);
    	byte[] publicKeyData = Base64.decodeBase64(publicKey);
    	return subEncryptByPublicKey(data, publicKeyData, asyCipherAl);
    }
    
    /**
     * 公钥加密(仔单)
     * 
     * @param data byte数组
     * @param publicKey 公钥密文
     * @param asyCipherAl 非对称加密算法
     * @return 加密结果Base64格式字符串
     * @throws Exception
     */
    public static String subEncryptByPublicKey(byte[] data, byte[] publicKey, AsyCipherAlgorithm asyCipherAl) throws Exception {
        String result = "";
        try {
        	if(asyCipherAl ==  AsyCipherAlgorithm.RSA){
        		byte[] resultByte = RSA.subEncryptByPublicKey(data , publicKey);
	        	result = Base64.encodeBase64String(resultByte);
        	}else{
        		throw new Exception("wrong asymmetric encrypt algorithm");
        	}
        } catch (Exception e) {
            throw e;
        }
        return result;
    }
    
    /**
     * 私钥解密（仔单）
     * 
     * @param encrypt Base64格式的对称算法密钥密文
     * @param privateKey 私钥
     * @param asyCipherAl 加密算法
     * @return 解密后的内容串
     * @throws Exception
     */
    public static String subDecryptByPrivateKey(String encrypt, String privateKey, AsyCipherAlgorithm asyCipherAl) throws Exception {
    	byte[] data = Base64.decodeBase64(encrypt);
    	byte[] privateKeyData = Base64.decodeBase64(privateKey);
    	return subDecryptByPrivateKey(data, privateKeyData, asyCipherAl);
    }
    
    /**
     * 私钥解密（仔单）
     * 
     * @param data byte数组
     * @param privateKey 私钥
     * @param asyCipherAl 加密算法
     * @return 解密结果字符串
     * @throws Exception
     */
    public static String subDecryptByPrivateKey(byte[] data, byte[] privateKey, AsyCipherAlgorithm asyCipherAl) throws Exception {
    	String result = "";
        try {
        	if(asyCipherAl ==  AsyCipherAlgorithm.RSA){
        		byte[] resultByte = RSA.subDecryptByPrivateKey(data, privateKey);
        	    result = StringUtils.newStringUtf8(resultByte);
        	}else{
        		throw new Exception("wrong asymmetric decrypt algorithm");
        	}
        } catch (Exception e) {
            throw e;
        }
        return result.trim();
    }
    
    /**
     * 公钥加密
     * 
     * @param text 字符串
     * @param publicKey 公钥密文
     * @param asyCipherAl 非对称加密算法
     * @return 加密结果Base64格式字符串
     * @throws Exception
     */
    public static String encryptByPublicKey(String text, String publicKey, AsyCipherAlgorithm asyCipherAl) throws Exception {
    	byte[] data = StringUtils.getBytesUtf8(text);
    	byte[] publicKeyData = Base64.decodeBase64(publicKey);
    	return encryptByPublicKey(data, publicKeyData, asyCipherAl);
    }
    
    /**
     * 公钥加密
     * 
     * @param data byte数组
     * @param publicKey 公钥密文
     * @param asyCipherAl 非对称加密算法
     * @return 加密结果Base64格式字符串
     * @throws Exception
     */
    public static String encryptByPublicKey(byte[] data, byte[] publicKey, AsyCipherAlgorithm asyCipherAl) throws Exception {
        String result = "";
        try {
        	if(asyCipherAl ==  AsyCipherAlgorithm.RSA){
        		byte[] resultByte = RSA.encryptByPublicKey(data , publicKey);
	        	result = Base64.encodeBase64String(resultByte);
        	}else{
        		throw new Exception("wrong asymmetric encrypt algorithm");
        	}
        } catch (Exception e) {
            throw e;
        }
        return result;
    }
    
    /**
     * 私钥解密
     * 
     * @param encrypt Base64格式的对称算法密钥密文
     * @param privateKey 私钥
     * @param asyCipherAl 加密算法
     * @return 解密后的内容串
     * @throws Exception
     */
    public static String decryptByPrivateKey(String encrypt, String privateKey, AsyCipherAlgorithm asyCipherAl) throws Exception {
    	byte[] data = Base64.decodeBase64(encrypt);
    	byte[] privateKeyData = Base64.decodeBase64(privateKey);
    	return decryptByPrivateKey(data, privateKeyData, asyCipherAl);
    }
    
    /**
     * 私钥解密
     * 
     * @param data byte数组
     * @param privateKey 私钥
     * @param asyCipherAl 加密算法
     * @return 解密结果Base64格式字符串
     * @throws Exception
     */
    public static String decryptByPrivateKey(byte[] data, byte[] privateKey, AsyCipherAlgorithm asyCipherAl) throws Exception {
    	String result = "";
        try {
        	if(asyCipherAl ==  AsyCipherAlgorithm.RSA){
        		byte[] resultByte = RSA.decryptByPrivateKey(data , privateKey);
	    	    result = Base64.encodeBase64String(resultByte);
        	}else{
        		throw new Exception("wrong asymmetric decrypt algorithm");
        	}
        } catch (Exception e) {
            throw e;
        }
        return result;
    }
    
    /**
     * 通过非对称加密公钥解密
     * 
     * @param data byte数组
     * @param publicKey 公钥
     * @param asyCipherAl 加密算法
     * @return 解密结果Base64格式字符串
     * @throws Exception
     */
    public static String decryptByPublicKey(byte[] data, byte[] publicKey, AsyCipherAlgorithm asyCipherAl) throws Exception {
    	String result = "";
        try {
        	if(asyCipherAl ==  AsyCipherAlgorithm.RSA){
        		byte[] resultByte = RSA.decryptByPublicKey(data , publicKey);
	    	    result = Base64.encodeBase64String(resultByte);
        	}else{
        		throw new Exception("wrong asymmetric decrypt algorithm");
        	}
        } catch (Exception e) {
            throw e;
        }
        return result;
    }
    
    
    /**
     * 私钥加密
     * 
     * @param data byte数组
     * @param privateKey 私钥密文
     * @param asyCipherAl 非对称加密算法
     * @return 加密结果Base64格式字符串
     * @throws Exception
     */
    public static String encryptByPrivateKey(byte[] data, byte[] privateKey, AsyCipherAlgorithm asyCipherAl) throws Exception {
        String result = "";
        try {
        	if(asyCipherAl ==  AsyCipherAlgorithm.RSA){
        		byte[] resultByte = RSA.encryptByPrivateKey(data , privateKey);
	        	result = Base64.encodeBase64String(resultByte);
        	}else{
        		throw new Exception("wrong asymmetric decrypt algorithm");
        	}
        } catch (Exception e) {
            throw e;
        }
        return result;
    }
    
    /**
     * 私钥加密
     * 
     * @param data byte数组
     * @param privateKey 私钥Base64字符串
     * @return 加密结果
     * @throws Exception 加密异常 InvalidKeySpecException NoSuchAlgorithmException NoSuchPaddingException
     *             BadPaddingException IllegalBlockSizeException
     */
    public static byte[] encryptByPrivateKey(byte[] data, String privateKey) throws Exception {
        // 解码私钥
        byte[] keyBytes = java.util.Base64.getDecoder().decode(privateKey);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        Key privateK = keyFactory.generatePrivate(pkcs8KeySpec);
        // 对数据加密
        Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());
        cipher.init(Cipher.ENCRYPT_MODE, privateK);
        int inputLen = data.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段加密
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(data, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * MAX_ENCRYPT_BLOCK;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        return encryptedData;
    }
    
    /**
     * 对称加密(基于对称密钥)
     * 
     * @param data 明文
     * @param syCipherAl 对称加密使用的算法
     * @param key 对称加密使用的密钥
     * @return 密文Base64编码，以String形式返回
     * @throws Exception
     */
    public static String syEncrypt(String data, SyCipherAlgorithm syCipherAl, byte[] key) throws Exception {
    	String result = "";
        try {
        	if(syCipherAl ==  SyCipherAlgorithm.TripleDes){
        		result = TripleDesCoder.encryptToBase64(data , key);
        	}else{
        		throw new Exception("wrong symmetric decrypt algorithm");
        	}
        } catch (Exception e) {
            throw e;
        }
        return result;
    }

    /**
     * 对称解密(基于对称密钥)
     * 
     * @param data 密文
     * @param syCipherAl 对称加密使用的算法
     * @param key 对称加密使用的密钥
     * @return 明文String形式
     * @throws Exception
     */
    public static String syDecrypt(String data, SyCipherAlgorithm syCipherAl, byte[] key) throws Exception {
    	String result = "";
        try {
        	if(syCipherAl ==  SyCipherAlgorithm.TripleDes){
        		result = TripleDesCoder.decryptFromBase64(data , key);
        	}else{
        		throw new Exception("wrong symmetric decrypt algorithm");
        	}
        } catch (Exception e) {
            throw e;
        }
        return result;
    }

    /**
     * 初始化对称密钥
     * 
     * @param syCipherAl 对称加密使用的算法
     * @return 初始化后的对称密钥BASE64形式
     * @throws Exception
     */
    public static String initKey(SyCipherAlgorithm syCipherAl) throws Exception{
    	String result = "";
    	if(syCipherAl ==  SyCipherAlgorithm.TripleDes){
    		byte[] resultByte = TripleDesCoder.initKey();
    		result = Base64.encodeBase64String(resultByte);
    	}else{
    		throw new Exception("wrong symmetric initKey algorithm");
    	}
    	return result;
    }
    
    /**
     * 信封加密
     * 
     * @param data 被加密数据
     * @param syCipherAl 对称加密算法
     * @param asyCipherAl 非对称加密算法
     * @param publicKey 加密对称密钥的非对称公钥
     * @return 加密后的数据<br>
     *        Map:{
     *        		key-encrypt 加密后的数据，String(BASE64)形式
     *        		key-envelope 公钥加密对称密钥后的数据，String(BASE64)形式
     *        	}
     * @throws Exception
     */
    public static Map<String,String> encryptWithEnvelope(byte[] data, SyCipherAlgorithm syCipherAl, AsyCipherAlgorithm asyCipherAl, byte[] publicKey) throws Exception{
    	if(syCipherAl ==  SyCipherAlgorithm.TripleDes){
    		
    		// do 对称加密
    		byte[] syKey = TripleDesCoder.initKey();
    		byte[] encryptByte = TripleDesCoder.encrypt(data , syKey);
    		
    		
    		// do 非对称加密
        	if(asyCipherAl ==  AsyCipherAlgorithm.RSA){
        		byte[] envelopeByte = RSA.encryptByPublicKey(syKey , publicKey);
        		Map<String,String> result = new HashMap<>();
        		result.put("envelope",Base64.encodeBase64String(envelopeByte));
        		result.put("encrypt",Base64.encodeBase64String(encryptByte));
        		return result;
        	}else{
        		throw new Exception("wrong asymmetric algorithm");
        	}
        	
    	}else{
    		throw new Exception("wrong symmetric algorithm");
    	}
    }
    
    /**
     * 信封解密
     * @param data 被加密数据
     * @param key 加密数据的对称密钥
     * @param syCipherAl 对称加密算法
     * @param asyCipherAl 非对称加密算法
     * @param privateKey 密钥的非对称私钥
     * @return 解密后结果
     * @throws Exception
     */
    public static String decryptWithEnvelope(byte[] data, byte[] key, SyCipherAlgorithm syCipherAl, AsyCipherAlgorithm asyCipherAl, byte[] privateKey) throws Exception{
    	//解密
        if(asyCipherAl ==  AsyCipherAlgorithm.RSA){
    		byte[] syKey = RSA.decryptByPrivateKey(key , privateKey);
    		// do 对称解密
        	if(syCipherAl ==  SyCipherAlgorithm.TripleDes){
        		byte[] resultByte = TripleDesCoder.decrypt(data , syKey);
        		return StringUtils.newStringUtf8(resultByte);
        	}else{
        		throw new Exception("wrong symmetric algorithm");
        	}
    	}else{
    		throw new Exception("wrong asymmetric algorithm");
    	}
    	
    }
    
    /**
     * 文件对称加密
     * 
     * @param is 输入流
     * @param destFile 目标文件路径
     * @param syCipherAl 对称加密算法
     * @param key 对称密钥
     * @throws Exception
     */
    public static void encryptFile(InputStream is , String destFile , SyCipherAlgorithm syCipherAl , byte[] key) throws Exception{
    	try {
			if(syCipherAl ==  SyCipherAlgorithm.TripleDes){
				TripleDesCoder.encryptFile(is , key , destFile);
			}else{
				throw new Exception("wrong symmetric file encrypt algorithm");
			}
		} catch (Exception e) {
			throw e;
		}
    }
    
    /**
     * 文件对称加密
     * 
     * @param file 文件路径
     * @param destFile 目标文件路径
     * @param syCipherAl 对称加密算法
     * @param key 对称密钥
     * @throws Exception
     */
    public static void encryptFile(String file , String destFile , SyCipherAlgorithm syCipherAl , String key) throws Exception{
    	byte[] keyData = Base64.decodeBase64(key);
        encryptFile(file, destFile, syCipherAl, keyData);
    }
    
    /**
     * 文件对称加密
     * 
     * @param file 文件路径
     * @param destFile 目标文件路径
     * @param syCipherAl 对称加密算法
     * @param key 对称密钥
     * @throws Exception
     */
    public static void encryptFile(String file , String destFile , SyCipherAlgorithm syCipherAl , byte[] key) throws Exception{
    	FileInputStream is = null;
		try {
			is = new FileInputStream(file);
			if(syCipherAl ==  SyCipherAlgorithm.TripleDes){
				TripleDesCoder.encryptFile(is , key , destFile);
			}else{
				throw new Exception("wrong symmetric file encrypt algorithm");
			}
		} catch (Exception e) {
			throw e;
		}finally{
			if(null != is){
				is.close();
			}
		}
    	
    }
    
    /**
     * 文件对称解密
     * 
     * @param is 文件输入流
     * @param destFile 目标文件路径
     * @param syCipherAl 对称加密算法
     * @param key 密钥
     * @throws Exception
     */
    public static void decryptFile(InputStream is , String destFile, SyCipherAlgorithm syCipherAl , byte[] key) throws Exception{
    	
    	try {
			if(syCipherAl ==  SyCipherAlgorithm.TripleDes){
				TripleDesCoder.decryptFile(is , key , destFile);
			}else{
				throw new Exception("wrong symmetric file decrypt algorithm");
			}
		} catch (Exception e) {
			throw e;
		}
    }
    
    /**
     * 文件对称解密
     * 
     * @param file 文件路径
     * @param destFile 目标文件路径
     * @param syCipherAl 对称加密算法
     * @param key 密钥
     * @throws Exception
     */
    public static void decryptFile(String file , String destFile, SyCipherAlgorithm syCipherAl , String key) throws Exception{
    	byte[] keyData = Base64.decodeBase64(key);
    	decryptFile(file, destFile, syCipherAl, keyData);
    }
    
    /**
     * 文件对称解密
     * 
     * @param file 文件路径
     * @param destFile 目标文件路径
     * @param syCipherAl 对称加密算法
     * @param key 密钥
     * @throws Exception
     */
    public static void decryptFile(String file , String destFile, SyCipherAlgorithm syCipherAl , byte[] key) throws Exception{
    	FileInputStream is = null;
		try {
			is = new FileInputStream(file);
			if(syCipherAl ==  SyCipherAlgorithm.TripleDes){
				TripleDesCoder.decryptFile(is , key , destFile);
			}else{
				throw new Exception("wrong symmetric file decrypt algorithm");
			}
		} catch (Exception e) {
			throw e;
		}finally{
			if(null != is){
				is.close();
			}
		}
    }
    
    /**
     * 数字签名(文件)
     * 
     * @param file 文件路径
     * @param privateKey 本方私钥
     * @param digestAl 散列算法
     * @param digestSalt 散列盐
     * @return 签名
     * @throws Exception
     */
    public static String fileSign(String file , byte[] privateKey , DigestAlgorithm digestAl , byte[] digestSalt) throws Exception {
    	String result = "";
        try {
            if(digestAl == DigestAlgorithm.MD5 ){
        		String digest = MD5.getFileMD5String(file , digestSalt);
	    		byte[] digestByte = StringUtils.getBytesUtf8(digest);
	    		byte[] resultByte = RSA.sign(digestByte, privateKey);
	    		result = Base64.encodeBase64String(resultByte);
            }else if (digestAl == DigestAlgorithm.SHA256) {
            	// sha256
        		String digest = SHA256.getFileSHA256String(file , digestSalt);
	    		byte[] digestByte = StringUtils.getBytesUtf8(digest);
	    		byte[] resultByte = RSA.sign(digestByte, privateKey);
	    		result = Base64.encodeBase64String(resultByte);
	        } else {
	        	throw new Exception("wrong digest algorithm");
	        }
        } catch (Exception e) {
            throw e;
        }
        return result;
    }
    
    /**
     * 数字签名(文件)
     * 
     * @param is 文件输入流
     * @param privateKey 本方私钥
     * @param digestAl 散列算法
     * @param digestSalt 散列盐
     * @return 签名
     * @throws Exception
     */
    public static String fileSign(InputStream is , byte[] privateKey , DigestAlgorithm digestAl , byte[] digestSalt) throws Exception {
    	String result = "";
        try {
            if(digestAl == DigestAlgorithm.MD5 ){
        		String digest = MD5.getFileMD5String(is, digestSalt);
	    		byte[] digestByte = StringUtils.getBytesUtf8(digest);
	    		byte[] resultByte = RSA.sign(digestByte, privateKey);
	    		result = Base64.encodeBase64String(resultByte);
            }else if (digestAl == DigestAlgorithm.SHA256) {
            	// sha256
        		String digest = SHA256.getFileSHA256String(is, digestSalt);
	    		byte[] digestByte = StringUtils.getBytesUtf8(digest);
	    		byte[] resultByte = RSA.sign(digestByte, privateKey);
	    		result = Base64.encodeBase64String(resultByte);
	        } else {
	        	throw new Exception("wrong digest algorithm");
	        }
        } catch (Exception e) {
            throw e;
        } 
        return result;
    }

    /**
     * 数字签名校验(文件)
     * 
     * @param file 文件路径
     * @param signValue 签名值
     * @param publicKey 远程公钥
     * @param digestAl 散列算法
     * @param digestSalt 散列盐
     * @return 校验结果
     * @throws Exception
     */
    public static boolean fileVerify(String file, byte[] signValue, byte[] publicKey, DigestAlgorithm digestAl, byte[] digestSalt) throws Exception {
        boolean flag = false;
        try {
        	if(digestAl == DigestAlgorithm.MD5 ){
        		String digest = MD5.getFileMD5String(file , digestSalt);
	    		byte[] digestByte = StringUtils.getBytesUtf8(digest);
            	flag = RSA.verify(digestByte , signValue , publicKey);
        	}else if (digestAl == DigestAlgorithm.SHA256) {
        		String digest = SHA256.getFileSHA256String(file , digestSalt);
	    		byte[] digestByte = StringUtils.getBytesUtf8(digest);
            	flag = RSA.verify(digestByte , signValue , publicKey);
	        } else {
	        	throw new Exception("wrong digest algorithm");
	        }
        } catch (Exception e) {
            throw e;
        } 
        return flag;
    }
    
    /**
     * 数字签名校验(文件)
     * 
     * @param is 文件输入流
     * @param signValue 签名值
     * @param publicKey 远程公钥
     * @param digestAl 散列算法
     * @param digestSalt 散列盐
     * @return 校验结果
     * @throws Exception
     */
    public static boolean fileVerify(InputStream is, byte[] signValue, byte[] publicKey, DigestAlgorithm digestAl, byte[] digestSalt) throws Exception {
        boolean flag = false;
        try {
        	if(digestAl == DigestAlgorithm.MD5 ){
        		String digest = MD5.getFileMD5String(is , digestSalt);
	    		byte[] digestByte = StringUtils.getBytesUtf8(digest);
            	flag = RSA.verify(digestByte , signValue , publicKey);
        	}else if (digestAl == DigestAlgorithm.SHA256) {
        		String digest = SHA256.getFileSHA256String(is , digestSalt);
	    		byte[] digestByte = StringUtils.getBytesUtf8(digest);
            	flag = RSA.verify(digestByte , signValue , publicKey);
	        } else {
	        	throw new Exception("wrong digest algorithm");
	        }
        } catch (Exception e) {
            throw e;
        } 
        return flag;
    }
    
    /**
     * 计算文件摘要(文件)
     * 
     * @param file 文件路径
     * @param digestAl 散列算法
     * @return 计算指纹
     * @throws Exception
     */
    public static String fileDigest(String file , DigestAlgorithm digestAl) throws Exception {
    	String result = "";
        try {
            if(digestAl == DigestAlgorithm.MD5 ){
            	result = MD5.getFileMD5String(file);
            }else if (digestAl == DigestAlgorithm.SHA256) {
            	result = SHA256.getFileSHA256String(file);
	        } else {
	        	throw new Exception("wrong digest algorithm");
	        }
        } catch (Exception e) {
            throw e;
        } 
        return result;
    }
    
    /**
     * 计算文件摘要(文件)
     * 
     * @param is 文件输入流
     * @param digestAl 散列算法
     * @return 计算指纹
     * @throws Exception
     */
    public static String fileDigest(InputStream is , DigestAlgorithm digestAl) throws Exception {
    	String result = "";
        try {
            if(digestAl == DigestAlgorithm.MD5 ){
            	result = MD5.getFileMD5String(is);
            }else if (digestAl == DigestAlgorithm.SHA256) {
            	result = SHA256.getFileSHA256String(is);
	        } else {
	        	throw new Exception("wrong digest algorithm");
	        }
        } catch (Exception e) {
            throw e;
        }
        return result;
    }
    
    /**
     * 数字摘要校验
     * 
     * @param file 数据文件路径
     * @param digestValue 摘要值
     * @param digestAl 散列算法
     * @return 校验结果
     * @throws Exception
     */
    public static boolean fileDigestVerify(String file , String digestValue , DigestAlgorithm digestAl) throws Exception{
    	boolean flag = false;
        try {
            if(digestAl == DigestAlgorithm.MD5 ){
            	String digest = MD5.getFileMD5String(file);
            	if(digest.equals(digestValue)){
            		flag = true;
            	}
            }else if (digestAl == DigestAlgorithm.SHA256) {
            	String digest = SHA256.getFileSHA256String(file);
            	if(digest.equals(digestValue)){
            		flag = true;
            	}
	        } else {
	        	throw new Exception("wrong digest algorithm");
	        }
        } catch (Exception e) {
            throw e;
        } 
        return flag;
    }
    
    /**
     * 数字摘要校验
     * 
     * @param is 数据文件输入流
     * @param digestValue 摘要值
     * @param digestAl 散列算法
     * @return 校验结果
     * @throws Exception
     */
    public static boolean fileDigestVerify(InputStream is , String digestValue , DigestAlgorithm digestAl) throws Exception{
    	boolean flag = false;
        try {
            if(digestAl == DigestAlgorithm.MD5 ){
            	String digest = MD5.getFileMD5String(is);
            	if(digest.equals(digestValue)){
            		flag = true;
            	}
            }else if (digestAl == DigestAlgorithm.SHA256) {
            	String digest = SHA256.getFileSHA256String(is);
            	if(digest.equals(digestValue)){
            		flag = true;
            	}
	        } else {
	        	throw new Exception("wrong digest algorithm");
	        }
        } catch (Exception e) {
            throw e;
        } 
        return flag;
    }
    
    
}
