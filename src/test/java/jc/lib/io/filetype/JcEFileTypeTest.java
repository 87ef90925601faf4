package jc.lib.io.filetype;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.lib.lang.JcETriState;

class JcEFileTypeTest {

	@TempDir File mDir;

	private File image(final String pName, final String pFormat) throws Exception {
		final File f = new File(mDir, pName);
		// ImageIO.write returns false when no writer exists for the format; the assert stops the
		// test there.
		assertTrue(ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), pFormat, f));
		return f;
	}
	private File file(final String pName, final byte[] pContent) throws Exception {
		return Files.write(new File(mDir, pName).toPath(), pContent).toFile();
	}

	@Test void typesByContentAndExtension() throws Exception {
		final File png = image("a.png", "png"), jpg = image("b.jpg", "jpg");
		final File html = file("c.html", "<!DOCTYPE html>\n<HTML><body>hi</body></HTML>\n".getBytes(StandardCharsets.UTF_8));
		final JcEFileType[] expected = { JcEFileType.PNG, JcEFileType.JPG, JcEFileType.HTML };
		final File[] files = { png, jpg, html };
		for (int i = 0; i < files.length; i++) {
			assertEquals(expected[i], JcEFileType.getFileType_byContent(files[i]), files[i].getName());
			assertEquals(expected[i], JcEFileType.getFileType_byExtension(files[i]), files[i].getName());
			assertEquals(expected[i], JcEFileType.getFileType(files[i]), files[i].getName());
			assertEquals(JcETriState.TRUE, JcEFileType.isExtensionMatchingContent(files[i]), files[i].getName());
		}
		assertEquals(JcETriState.TRUE, JcEFileType.isOfCategory(png, JcFileCategory.IMAGE));
		assertEquals(JcETriState.FALSE, JcEFileType.isOfCategory_byContent(html, JcFileCategory.IMAGE));
		// One result per category; keeping only TRUE matches leaves just IMAGE for a PNG.
		assertEquals(List.of(JcFileCategory.IMAGE), JcEFileType.getMatchingCategories(png, List.of(JcFileCategory.values()), JcETriState.TRUE)
				.stream().filter(r -> r.mMatch == JcETriState.TRUE).map(r -> r.mType).toList());
	}

	@Test void unknownAndMismatched() throws Exception {
		final File unknown = file("d.qqq", new byte[] { 1, 2, 3, 4, 5 });
		// Unknown content and an unknown extension give null, not a fallback type.
		assertNull(JcEFileType.getFileType_byContent(unknown));
		assertNull(JcEFileType.getFileType_byExtension(unknown));
		assertNull(JcEFileType.getFileType(unknown));
		// the empty extension entries of many types match no file name
		assertNull(JcEFileType.getFileType_byExtension("noextension"));
		// PNG bytes under a .jpg name: content and extension disagree.
		assertEquals(JcETriState.FALSE, JcEFileType.isExtensionMatchingContent(image("e.jpg", "png")));
		// DEFAULT, neither TRUE nor FALSE, for a one-byte text file where no match can be decided.
		assertEquals(JcETriState.DEFAULT, JcEFileType.isExtensionMatchingContent(file("f.txt", "x".getBytes())));
	}
}
