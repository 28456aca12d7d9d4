/*
 * Chooses the digest, MD5 or SHA256, computed before RSA signing or file checks.
 */
package com.bralator.openapi.security.al;

public enum DigestAlgorithm {
	/**
     * MD5消息摘要算法
     */
    MD5,
    /**
     * SHA256消息摘要算法
     */
    SHA256;
}
