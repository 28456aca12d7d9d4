/*
 * Tests the public SecurityUtils facade end to end with real keys and temporary files: RSA signing
 * and verification over text, bytes and files with a salted digest, RSA encryption in both key
 * directions, 3DES key generation and encryption of strings and files, and the envelope form that
 * combines the two. A 1024-bit RSA pair plus an unrelated private key are made once per class and
 * shared by every test, while each test gets its own temporary folder for files.
 */
package com.bralator.openapi.security.util;

import static org.junit.Assert.*;

import com.bralator.openapi.security.al.AsyCipherAlgorithm;
import com.bralator.openapi.security.al.DigestAlgorithm;
import com.bralator.openapi.security.al.SyCipherAlgorithm;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SecurityUtilsTest {

    private static final AsyCipherAlgorithm RSA = AsyCipherAlgorithm.RSA;
    private static final SyCipherAlgorithm DES3 = SyCipherAlgorithm.TripleDes;
    /**
     * new char[100] is 100 NUL characters, each replaced by the three-character string, and in
     * UTF-8 each repeat is 3 + 3 + 1 = 7 bytes, so the multi-byte characters also exercise UTF-8
     * encoding both ways.
     */
    private static final String LONG_TEXT = new String(new char[100]).replace("\0", "仔单a"); // 700 bytes, past one RSA block
    /**
     * Set once in keys() and only read afterwards; otherPriv comes from a second generated pair,
     * so it never matches pub.
     */
    private static byte[] pub, priv, otherPriv;

    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so files made
     * through file() never leak between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void keys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        // For RSA, getEncoded gives the X.509 form for the public key and the PKCS#8 form for the
        // private key, the formats the RSA class parses.
        pub = pair.getPublic().getEncoded();
        priv = pair.getPrivate().getEncoded();
        otherPriv = generator.generateKeyPair().getPrivate().getEncoded();
    }

    /**
     * Writes the given bytes to a new temporary file and returns it, so tests can pass either its
     * path or a stream opened on it.
     */
    private File file(byte[] content) throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), content);
        return f;
    }

    @Test
    public void signAndVerifyMd5() throws Exception {
        String pubText = Base64.encodeBase64String(pub), privText = Base64.encodeBase64String(priv);
        String sign = SecurityUtils.sign("hello", privText, DigestAlgorithm.MD5, "salt");
        assertTrue(SecurityUtils.verify("hello", sign, pubText, DigestAlgorithm.MD5, "salt"));
        // Changing one character of the data, or the salt, must make verification fail, showing
        // both feed the signed digest.
        assertFalse(SecurityUtils.verify("hellO", sign, pubText, DigestAlgorithm.MD5, "salt"));
        assertFalse(SecurityUtils.verify("hello", sign, pubText, DigestAlgorithm.MD5, "pepper"));
        byte[] signValue = Base64.decodeBase64(sign);
        assertTrue(SecurityUtils.verify(StringUtils.getBytesUtf8("hello"), signValue, pub, DigestAlgorithm.MD5, StringUtils.getBytesUtf8("salt")));
        // Flips the lowest bit of the last signature byte; the otherwise unchanged call must now
        // return false rather than throw.
        signValue[signValue.length - 1] ^= 1;
        assertFalse(SecurityUtils.verify(StringUtils.getBytesUtf8("hello"), signValue, pub, DigestAlgorithm.MD5, StringUtils.getBytesUtf8("salt")));
    }

    @Test
    public void signAndVerifySha256() throws Exception {
        byte[] salt = StringUtils.getBytesUtf8("salt");
        byte[] sign = Base64.decodeBase64(SecurityUtils.sign(StringUtils.getBytesUtf8("hello"), priv, DigestAlgorithm.SHA256, salt));
        assertTrue(SecurityUtils.verify(StringUtils.getBytesUtf8("hello"), sign, pub, DigestAlgorithm.SHA256, salt));
        assertFalse(SecurityUtils.verify(StringUtils.getBytesUtf8("hellO"), sign, pub, DigestAlgorithm.SHA256, salt));
    }

    @Test
    public void nullAlgorithmThrows() throws Exception {
        // A slot stays null if its call does not throw, and the array comparison then fails, so
        // this checks both that each call throws and what its message says.
        String[] messages = new String[3];
        try { SecurityUtils.sign(new byte[1], priv, null, new byte[1]); } catch (Exception e) { messages[0] = e.getMessage(); }
        try { SecurityUtils.fileDigest(file(new byte[1]).getPath(), null); } catch (Exception e) { messages[1] = e.getMessage(); }
        try { SecurityUtils.encryptByPublicKey(new byte[1], pub, null); } catch (Exception e) { messages[2] = e.getMessage(); }
        assertArrayEquals(new String[] { "wrong digest algorithm", "wrong digest algorithm", "wrong asymmetric encrypt algorithm" }, messages);
    }

    @Test
    public void publicEncryptPrivateDecrypt() throws Exception {
        String encrypt = SecurityUtils.encryptByPublicKey(LONG_TEXT, Base64.encodeBase64String(pub), RSA);
        // The string form of decryptByPrivateKey is expected to return the plaintext bytes as
        // Base64, not the text itself.
        assertEquals(Base64.encodeBase64String(StringUtils.getBytesUtf8(LONG_TEXT)), SecurityUtils.decryptByPrivateKey(encrypt, Base64.encodeBase64String(priv), RSA));
    }

    @Test(expected = Exception.class)
    public void wrongPrivateKeyThrows() throws Exception {
        String encrypt = SecurityUtils.encryptByPublicKey("hello", Base64.encodeBase64String(pub), RSA);
        // Decrypting with a key that does not match pub must throw; any Exception satisfies the
        // test.
        SecurityUtils.decryptByPrivateKey(encrypt, Base64.encodeBase64String(otherPriv), RSA);
    }

    @Test
    public void subEncryptDecrypt() throws Exception {
        String encrypt = SecurityUtils.subEncryptByPublicKey(LONG_TEXT, Base64.encodeBase64String(pub), RSA);
        // Unlike the plain pair above, the sub variants round-trip the text itself rather than its
        // Base64 bytes.
        assertEquals(LONG_TEXT, SecurityUtils.subDecryptByPrivateKey(encrypt, Base64.encodeBase64String(priv), RSA));
    }

    @Test
    public void privateEncryptPublicDecrypt() throws Exception {
        byte[] data = StringUtils.getBytesUtf8(LONG_TEXT);
        // The byte-key overload returns Base64 text and is decoded here, while the Base64-key
        // overload below returns raw bytes; both must decrypt to the same data.
        byte[] byKey = Base64.decodeBase64(SecurityUtils.encryptByPrivateKey(data, priv, RSA));
        byte[] byText = SecurityUtils.encryptByPrivateKey(data, Base64.encodeBase64String(priv));
        assertEquals(Base64.encodeBase64String(data), SecurityUtils.decryptByPublicKey(byKey, pub, RSA));
        assertEquals(Base64.encodeBase64String(data), SecurityUtils.decryptByPublicKey(byText, pub, RSA));
    }

    @Test
    public void initKeyIsNew() throws Exception {
        String key = SecurityUtils.initKey(DES3);
        // A DESede key from KeyGenerator encodes to 24 bytes; the Base64 text of two calls must
        // differ, so each call makes a new key.
        assertEquals(24, Base64.decodeBase64(key).length);
        assertNotEquals(key, SecurityUtils.initKey(DES3));
    }

    @Test
    public void symmetricEncryptDecrypt() throws Exception {
        byte[] key = Base64.decodeBase64(SecurityUtils.initKey(DES3));
        String encrypt = SecurityUtils.syEncrypt(LONG_TEXT, DES3, key);
        assertEquals(LONG_TEXT, SecurityUtils.syDecrypt(encrypt, DES3, key));
        String other;
        // Decrypting with a fresh key may throw or may yield garbage; either outcome passes, since
        // null and any wrong text both differ from LONG_TEXT.
        try {
            other = SecurityUtils.syDecrypt(encrypt, DES3, Base64.decodeBase64(SecurityUtils.initKey(DES3)));
        } catch (Exception e) {
            other = null;
        }
        assertNotEquals(LONG_TEXT, other);
    }

    @Test
    public void envelope() throws Exception {
        Map<String, String> sealed = SecurityUtils.encryptWithEnvelope(StringUtils.getBytesUtf8(LONG_TEXT), DES3, RSA, pub);
        // The map's "encrypt" and "envelope" entries hold Base64 text and are decoded before being
        // passed to the decrypting side.
        assertEquals(LONG_TEXT, SecurityUtils.decryptWithEnvelope(Base64.decodeBase64(sealed.get("encrypt")), Base64.decodeBase64(sealed.get("envelope")), DES3, RSA, priv));
    }

    @Test
    public void encryptDecryptFile() throws Exception {
        byte[] content = new byte[5000];
        // 5000 = 4 × 1024 + 904, so the content is not a whole number of 1 KB chunks and the last
        // read is partial.
        new Random().nextBytes(content);
        String plain = file(content).getPath(), encrypted = tmp.newFile().getPath(), decrypted = tmp.newFile().getPath();
        String key = SecurityUtils.initKey(DES3);
        // The path-based encryptFile takes the Base64 key text, whereas decryptFile and the stream
        // forms take the decoded key bytes.
        SecurityUtils.encryptFile(plain, encrypted, DES3, key);
        assertFalse(Arrays.equals(content, Files.readAllBytes(new File(encrypted).toPath())));
        SecurityUtils.decryptFile(encrypted, decrypted, DES3, Base64.decodeBase64(key));
        assertArrayEquals(content, Files.readAllBytes(new File(decrypted).toPath()));
        // The stream forms overwrite the same encrypted and decrypted files, so the final check
        // reflects only this second round.
        try (InputStream is = new FileInputStream(plain)) {
            SecurityUtils.encryptFile(is, encrypted, DES3, Base64.decodeBase64(key));
        }
        try (InputStream is = new FileInputStream(encrypted)) {
            SecurityUtils.decryptFile(is, decrypted, DES3, Base64.decodeBase64(key));
        }
        assertArrayEquals(content, Files.readAllBytes(new File(decrypted).toPath()));
    }

    @Test
    public void fileSignAndVerify() throws Exception {
        byte[] salt = StringUtils.getBytesUtf8("salt");
        String path = file(StringUtils.getBytesUtf8("hello")).getPath();
        for (DigestAlgorithm digestAl : DigestAlgorithm.values()) {
            // For every digest algorithm, signing by path and by stream must yield identical
            // signatures.
            byte[] sign = Base64.decodeBase64(SecurityUtils.fileSign(path, priv, digestAl, salt));
            try (InputStream is = new FileInputStream(path)) {
                assertArrayEquals(sign, Base64.decodeBase64(SecurityUtils.fileSign(is, priv, digestAl, salt)));
            }
            try (InputStream is = new FileInputStream(path)) {
                assertTrue(SecurityUtils.fileVerify(is, sign, pub, digestAl, salt));
            }
            // A signature over the text "hello" must verify against a file holding those bytes, so
            // file signing digests exactly the file content.
            byte[] textSign = Base64.decodeBase64(SecurityUtils.sign(StringUtils.getBytesUtf8("hello"), priv, digestAl, salt));
            assertTrue(SecurityUtils.fileVerify(path, textSign, pub, digestAl, salt));
            assertFalse(SecurityUtils.fileVerify(file(StringUtils.getBytesUtf8("hellO")).getPath(), sign, pub, digestAl, salt));
        }
    }

    @Test
    public void fileDigestAndVerify() throws Exception {
        // md5sum / sha256sum of "abc"
        String[] expected = { "900150983cd24fb0d6963f7d28e17f72", "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad" };
        String path = file(StringUtils.getBytesUtf8("abc")).getPath();
        for (DigestAlgorithm digestAl : DigestAlgorithm.values()) {
            // expected has two entries and is indexed by ordinal, so the enum order must put MD5
            // before SHA256, and an added constant would overrun the array.
            String digest = expected[digestAl.ordinal()];
            assertEquals(digest, SecurityUtils.fileDigest(path, digestAl));
            try (InputStream is = new FileInputStream(path)) {
                assertEquals(digest, SecurityUtils.fileDigest(is, digestAl));
            }
            try (InputStream is = new FileInputStream(path)) {
                assertTrue(SecurityUtils.fileDigestVerify(is, digest, digestAl));
            }
            assertTrue(SecurityUtils.fileDigestVerify(path, digest, digestAl));
            // With exactly two algorithms, 1 - ordinal picks the other algorithm's digest, which
            // must be rejected.
            assertFalse(SecurityUtils.fileDigestVerify(path, expected[1 - digestAl.ordinal()], digestAl));
        }
    }
}
