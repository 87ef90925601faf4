package jc.lib.encryption.keystore;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;

import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JcKeyStoreTest {

	@Test void secretKeyRoundTrip(@TempDir final File pDir) throws Exception {
		final File file = new File(pDir, "test.ks");
		// JcKeyStore(file) opens an existing store with DEFAULT_PASSWORD, so an empty store is
		// written first under that password.
		final KeyStore empty = KeyStore.getInstance(KeyStore.getDefaultType());
		empty.load(null, null);
		try (FileOutputStream fos = new FileOutputStream(file)) {
			empty.store(fos, JcKeyStore.DEFAULT_PASSWORD.toCharArray());
		}
		final byte[] secret = "0123456789abcdef".getBytes();
		// The entry password is separate from the store password.
		final KeyStore.PasswordProtection prot = new KeyStore.PasswordProtection("entrypw".toCharArray());
		final JcKeyStore ks = new JcKeyStore(file);
		ks.setEntry("mykey", new KeyStore.SecretKeyEntry(new SecretKeySpec(secret, "AES")), prot);
		ks.save();

		final JcKeyStore loaded = new JcKeyStore(file);
		assertTrue(loaded.containsAlias("mykey"));
		final KeyStore.SecretKeyEntry e = (KeyStore.SecretKeyEntry) loaded.getEntry("mykey", prot);
		assertArrayEquals(secret, e.getSecretKey().getEncoded());
		// A wrong store password fails when the store is opened.
		assertThrows(Exception.class, () -> new JcKeyStore(file, "wrong"));
	}
}
