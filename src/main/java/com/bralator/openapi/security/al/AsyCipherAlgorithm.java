/*
 * Chooses the asymmetric cipher for encryption and envelope calls; RSA is the only choice.
 */
package com.bralator.openapi.security.al;

public enum AsyCipherAlgorithm {
	 /**
     * 非对称加密算法
     */
    RSA;
}
