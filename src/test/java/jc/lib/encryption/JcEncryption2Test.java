package jc.lib.encryption;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class JcEncryption2Test {

	@Test
	void decryptGivesBackWhatEncryptGot() throws Exception {
		final byte[] plain = "Hello World!".getBytes(StandardCharsets.UTF_8);
		final byte[] enc = JcEncryption2.encrypt(plain);
		// This only checks that the output differs from the input and round-trips.
		assertFalse(Arrays.equals(plain, enc));
		assertArrayEquals(plain, JcEncryption2.decrypt(enc));
	}
}
