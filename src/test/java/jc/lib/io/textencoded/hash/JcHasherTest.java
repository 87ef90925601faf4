package jc.lib.io.textencoded.hash;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class JcHasherTest {

	@Test void knownHashes() throws Exception {
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", JcHasher.getTextHash("abc", JcHasher.EhashMode.SHA_256));
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", JcHasher.getTextHash("abc", JcHasher.EhashMode.SHA_1));
		assertEquals(128, JcHasher.getTextHash("abc", JcHasher.EhashMode.SHA_512).length());
	}
}
