package jc.lib.encryption;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import jc.Printed;

class JcEncryption4Test {

	@Test
	void mainDecryptsWhatItEncryptedAndPrintsHashes() throws Exception {
		final byte[] plain = "Hello World!".getBytes(StandardCharsets.UTF_8);
		assertFalse(Arrays.equals(plain, JcEncryption4.encrypt(plain)));
		final String[] lines = Printed.out(() -> JcEncryption4.main(new String[0])).split("\n");
		assertEquals("Hello World!", lines[1]);
		// 64 digest bytes give 128 hex chars; at 673, 48 bytes give 96.
		assertEquals(128, lines[2].length()); // SHA-512
		assertEquals("07e6b8da531d77018dd52ba9a7db46aa2031a46c", lines[3]); // SHA-1 of "hure"
		assertEquals("88a6fe8554350d23129b9ef2c2c2a145a74b5854dbdaf3398100f83aa0e72863", lines[4]); // SHA-256
		assertEquals(96, lines[5].length()); // SHA-384
	}

	@Test
	void theSameMessageEncryptsDifferentlyEachTime() throws Exception {
		final byte[] plain = "Hello World!".getBytes(StandardCharsets.UTF_8);
		final byte[] enc1 = JcEncryption4.encrypt(plain), enc2 = JcEncryption4.encrypt(plain);
		// Equal inputs must give different ciphertexts, yet both must decrypt.
		assertFalse(Arrays.equals(enc1, enc2));
		assertArrayEquals(plain, JcEncryption4.decrypt(enc1));
		assertArrayEquals(plain, JcEncryption4.decrypt(enc2));
	}
}
