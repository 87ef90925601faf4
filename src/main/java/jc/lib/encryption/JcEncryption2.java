/*
 * Encrypts and decrypts byte arrays with password-based encryption: encrypt and decrypt both hand
 * off to crypt, which builds a key from a fixed password and runs one Cipher pass with the shared
 * salt and an iteration count of 100. Every call builds the same key and parameters, so output of
 * encrypt can be passed straight back to decrypt, as the round trip in main shows.
 */
package jc.lib.encryption;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class JcEncryption2 {

	public static void main(final String[] args) throws Exception {
		final String text = "Hello World!";
		final byte[] b1 = text.getBytes();
		final byte[] enc = encrypt(b1);
		final byte[] b2 = decrypt(enc);
		final String text2 = new String(b2);
		System.out.println(text);
		System.out.println(text2);
	}


	/**
	 * Shared by every crypt call; changing it would stop earlier ciphertexts from decrypting.
	 */
	static final byte[] salt = {(byte)0x01, (byte)0x02, (byte)0x03, (byte)0x04,
									(byte)0x05, (byte)0x06, (byte)0x07, (byte)0x08};

	public static byte[] encrypt(final byte[] pData) throws Exception {
		return crypt(pData, Cipher.ENCRYPT_MODE);
	}



	public static byte[] decrypt(final byte[] pData) throws Exception {
		return crypt(pData, Cipher.DECRYPT_MODE);
	}




	private static byte[] crypt(final byte[] pData, final int pOpMode) throws Exception
	{
		final String password = "PASSWORD_PLACEHOLDER";
		final String algName = "PBEWithMD5AndTripleDES";
		// Asks the runtime crypto policy for the largest key length allowed for this algorithm;
		// the value is only printed.
		final int maxKeyLen = Cipher.getMaxAllowedKeyLength(algName);
		System.out.println("maxlen: " + maxKeyLen);
		final PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray());

		final SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(algName);

		final SecretKey secretKey = secretKeyFactory.generateSecret(pbeKeySpec);
		// PBE parameter spec is required for seeding  Cipher object with salt and iteration count

		final PBEParameterSpec pbeParameterSpec = new PBEParameterSpec(salt, 100);
		final Cipher cipher = Cipher.getInstance(algName);

		// The same salt and iteration count must be given in both modes, or decryption yields
		// wrong bytes or a padding error.
		cipher.init(pOpMode, secretKey, pbeParameterSpec);
		return cipher.doFinal(pData);

	}
}
