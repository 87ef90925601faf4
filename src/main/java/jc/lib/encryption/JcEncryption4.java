/*
 * Encrypts and decrypts byte arrays with AES in CBC mode, using a key generated when the class
 * loads, so ciphertext can only be decrypted within the same run. encrypt prepends a fresh random
 * 16-byte IV to each ciphertext, and decrypt reads that IV back from the first 16 bytes before
 * decrypting the rest. main runs a round trip and prints a few text hashes.
 */
package jc.lib.encryption;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jc.lib.io.textencoded.hash.JcHasher;

public class JcEncryption4 {

	public static void main(final String[] args) throws Exception {
		final String text = "Hello World!";
		final byte[] b1 = text.getBytes();
		final byte[] enc = encrypt(b1);
		final byte[] b2 = decrypt(enc);
		final String text2 = new String(b2);
		System.out.println(text);
		System.out.println(text2);

		System.out.println( JcHasher.getTextHash("jesus", JcHasher.EhashMode.SHA_512) );

		System.out.println( JcHasher.getTextHash("hure", JcHasher.EhashMode.SHA_1) );
		System.out.println( JcHasher.getTextHash("hure", JcHasher.EhashMode.SHA_256) );
		System.out.println( JcHasher.getTextHash("hure", JcHasher.EhashMode.SHA_384) );
	}


	static final byte[] salt =  { (byte) 0x01, (byte) 0x02, (byte) 0x03, (byte) 0x04,
			(byte) 0x05, (byte) 0x06, (byte) 0x07, (byte) 0x08, (byte) 0x09, (byte) 0x00};

	private final static char[] password= "PASSWORD_PLACEHOLDER".toCharArray();
	private static final SecureRandom random = new SecureRandom();
    private static SecretKeySpec skeySpec;

    // Random AES key, created once per run; each message gets its own random IV, sent in front of it
    static {
		KeyGenerator keygen;
		try {
			keygen = KeyGenerator.getInstance("AES");
            keygen.init(128);
            final byte[] key = keygen.generateKey().getEncoded();
            skeySpec = new SecretKeySpec(key,"AES");
		} catch (final NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
    }

	public static byte[] encrypt(final byte[] pData) throws Exception {
		// Create cipher
		Cipher cipher;
		cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        final byte[] iv = new byte[16];
        random.nextBytes(iv);
        cipher.init(Cipher.ENCRYPT_MODE ,skeySpec ,new IvParameterSpec(iv));
        final byte[] encrypted = cipher.doFinal(pData);
        // The buffer is sized for IV plus ciphertext, and arraycopy places the ciphertext after
        // the IV; for "Hello World!" (12 bytes), padding gives 16 bytes of ciphertext, so 32 bytes
        // are returned.
        final byte[] ret = Arrays.copyOf(iv, iv.length + encrypted.length);
        System.arraycopy(encrypted, 0, ret, iv.length, encrypted.length);
        return ret;
	}



	public static byte[] decrypt(final byte[] pData) throws Exception {
		Cipher cipher;
		cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Expects the layout written by encrypt: bytes 0-15 are the IV and the rest is ciphertext;
        // input shorter than 16 bytes throws here.
        cipher.init(Cipher.DECRYPT_MODE ,skeySpec ,new IvParameterSpec(pData, 0, 16));
        return cipher.doFinal(pData, 16, pData.length - 16);
	}

}
