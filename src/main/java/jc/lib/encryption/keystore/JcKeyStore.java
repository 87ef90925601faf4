/*
 * Wraps a java.security.KeyStore of the runtime's default type that is bound to one file and one
 * password. The constructor loads the store from that file, and save writes it back to the same
 * file with the same password. The remaining public methods delegate to the wrapped KeyStore
 * unchanged, so entries changed through them live only in memory until save or store is called.
 * The file must exist and the password must match, or construction throws.
 */
package jc.lib.encryption.keystore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Date;
import java.util.Enumeration;

public class JcKeyStore {

	/**
	 * The default password is the one used by Sun.
	 */
	public static final String DEFAULT_PASSWORD = "changeit";

	/**
	 * Target of the initial load and of every save; fixed for the object's lifetime.
	 */
	private final File mKeystoreFile;
	/**
	 * Checks integrity on load and protects the file on save; held as a char array because the
	 * KeyStore API takes one.
	 */
	private final char[] mPasswordCharArr;
	private final KeyStore mKeystore;

	public JcKeyStore(final File pKeystoreFile, final String pPassword) throws KeyStoreException, NoSuchAlgorithmException, CertificateException, FileNotFoundException, IOException {
		mKeystoreFile = pKeystoreFile;
		mPasswordCharArr = pPassword.toCharArray();
		// getDefaultType reads the keystore.type security property, so the file format depends on
		// the runtime configuration.
		mKeystore = KeyStore.getInstance(KeyStore.getDefaultType());
		// try-with-resources closes the stream even when load throws, for example with an
		// IOException on a wrong password.
		try (FileInputStream fis = new FileInputStream(mKeystoreFile)) {
			mKeystore.load(fis, mPasswordCharArr);
		}
	}

	public JcKeyStore(final File pKeystoreFile) throws KeyStoreException, NoSuchAlgorithmException, CertificateException, FileNotFoundException, IOException {
		// For stores that were created with DEFAULT_PASSWORD.
		this(pKeystoreFile, DEFAULT_PASSWORD);
	}

	public void save() throws FileNotFoundException, IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
		// Opening the stream truncates the file, so the whole in-memory store is written again,
		// including every change since the load.
		try (FileOutputStream fos = new FileOutputStream(mKeystoreFile)) {
			mKeystore.store(fos, mPasswordCharArr);
		}
	}

	//#############################
	//### SUPROXY METHODS
	//#############################

	public final Provider getProvider() {
		return mKeystore.getProvider();
	}

	public final String getType() {
		return mKeystore.getType();
	}

	/**
	 * This password protects the single key entry and may differ from the store password; returns
	 * null when the alias has no key entry.
	 */
	public final Key getKey(final String alias, final char[] password) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
		return mKeystore.getKey(alias, password);
	}

	public final Certificate[] getCertificateChain(final String alias) throws KeyStoreException {
		return mKeystore.getCertificateChain(alias);
	}

	public final Certificate getCertificate(final String alias) throws KeyStoreException {
		return mKeystore.getCertificate(alias);
	}

	public final Date getCreationDate(final String alias) throws KeyStoreException {
		return mKeystore.getCreationDate(alias);
	}

	/**
	 * Replaces any existing entry under the alias; the change stays in memory until save or store.
	 */
	public final void setKeyEntry(final String alias, final Key key, final char[] password, final Certificate[] chain) throws KeyStoreException {
		mKeystore.setKeyEntry(alias, key, password, chain);
	}

	/**
	 * The key bytes must already be in the protected form that this keystore type expects.
	 */
	public final void setKeyEntry(final String alias, final byte[] key, final Certificate[] chain) throws KeyStoreException {
		mKeystore.setKeyEntry(alias, key, chain);
	}

	public final void setCertificateEntry(final String alias, final Certificate cert) throws KeyStoreException {
		mKeystore.setCertificateEntry(alias, cert);
	}

	public final void deleteEntry(final String alias) throws KeyStoreException {
		mKeystore.deleteEntry(alias);
	}

	public final Enumeration<String> aliases() throws KeyStoreException {
		return mKeystore.aliases();
	}

	public final boolean containsAlias(final String alias) throws KeyStoreException {
		return mKeystore.containsAlias(alias);
	}

	public final int size() throws KeyStoreException {
		return mKeystore.size();
	}

	public final boolean isKeyEntry(final String alias) throws KeyStoreException {
		return mKeystore.isKeyEntry(alias);
	}

	public final boolean isCertificateEntry(final String alias) throws KeyStoreException {
		return mKeystore.isCertificateEntry(alias);
	}

	public final String getCertificateAlias(final Certificate cert) throws KeyStoreException {
		return mKeystore.getCertificateAlias(cert);
	}

	/**
	 * Writes to a stream and password chosen by the caller; the bound file and stored password are
	 * not touched.
	 */
	public final void store(final OutputStream stream, final char[] password) throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException {
		mKeystore.store(stream, password);
	}

	public final void store(final KeyStore.LoadStoreParameter param) throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException {
		mKeystore.store(param);
	}

	/**
	 * Replaces the in-memory contents, but a later save still writes to mKeystoreFile under
	 * mPasswordCharArr, whatever password was used here.
	 */
	public final void load(final InputStream stream, final char[] password) throws IOException, NoSuchAlgorithmException, CertificateException {
		mKeystore.load(stream, password);
	}

	public final void load(final KeyStore.LoadStoreParameter param) throws IOException, NoSuchAlgorithmException, CertificateException {
		mKeystore.load(param);
	}

	/**
	 * protParam may be null for entries that carry no protection, such as trusted certificates.
	 */
	public final KeyStore.Entry getEntry(final String alias, final KeyStore.ProtectionParameter protParam) throws NoSuchAlgorithmException, UnrecoverableEntryException, KeyStoreException {
		return mKeystore.getEntry(alias, protParam);
	}

	public final void setEntry(final String alias, final KeyStore.Entry entry, final KeyStore.ProtectionParameter protParam) throws KeyStoreException {
		mKeystore.setEntry(alias, entry, protParam);
	}

	public final boolean entryInstanceOf(final String alias, final Class<? extends KeyStore.Entry> entryClass) throws KeyStoreException {
		return mKeystore.entryInstanceOf(alias, entryClass);
	}
}
