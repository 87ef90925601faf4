/*
 * Reads a width, a height and then width×height four-byte pixels stored in red, green, blue, alpha
 * order, and repacks them into an ARGB BufferedImage that getImage returns.
 */
package jc.games.fallout.fallout4.saves.editor.frames;

import java.awt.image.BufferedImage;
import java.io.IOException;

import jc.lib.io.stream.data.JcDataInput;

public class SaveGameImage {

	private final int				mWidth;
	private final int				mHeight;
	private final BufferedImage		mImage;

	public SaveGameImage(JcDataInput pIS) throws IOException {
		final long width = pIS.readUINT32();
		final long height = pIS.readUINT32();
		// readUINT32 returns a long. Each side is capped at the int range first, so the long
		// product cannot wrap. After this check, mWidth * mHeight * 4 cannot overflow.
		if (width < 0 || height < 0 || width > Integer.MAX_VALUE || height > Integer.MAX_VALUE || width * height > Integer.MAX_VALUE / 4) {
			throw new IOException("Invalid image size: " + width + "x" + height);
		}
		mWidth = (int) width;
		mHeight = (int) height;
		// A zero side passes the check above, but the BufferedImage constructor throws
		// IllegalArgumentException for it.
		mImage = new BufferedImage(mWidth, mHeight, BufferedImage.TYPE_INT_ARGB);
		byte[] picData = pIS.readBytes(mWidth * mHeight * 4);

		int[] argb = new int[mWidth * mHeight];
		for (int i = 0; i < argb.length; i++) {
			// The offset restarts at 0 for every pixel, and i * 4 selects that pixel's four bytes.
			int index = 0;
			byte red = picData[i * 4 + index++];
			byte green = picData[i * 4 + index++];
			byte blue = picData[i * 4 + index++];
			byte alpha = picData[i * 4 + index++];

			// The masks strip sign extension from the signed bytes: a red byte of 0xC8 is -56,
			// shifting gives 0xFFC80000, and masking leaves 0x00C80000.
			int rgb = (((alpha << 24) & 0xFF000000) | ((red << 16) & 0x00FF0000) | ((green << 8) & 0x0000FF00) | ((blue) & 0x000000FF));

			argb[i] = rgb;
		}
		// A scan size of mWidth means argb is read row by row, top row first.
		mImage.setRGB(0, 0, mWidth, mHeight, argb, 0, mWidth);
	}

	public BufferedImage getImage() {
		return mImage;
	}

	@Override
	public String toString() {
		return new StringBuilder("Image[").append(mWidth).append("x").append(mHeight).append("]").toString();
	}

}
