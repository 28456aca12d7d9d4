/*
 * Chooses the symmetric cipher; TripleDes, the only choice, handles strings, envelopes and files.
 */
package com.bralator.openapi.security.al;

public enum SyCipherAlgorithm {
	 /**
     * 对称加密算法
     */
    TripleDes;
}
