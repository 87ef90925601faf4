/*
 * Builds a BufferedImage from a width, a height and width×height RGB byte triples.
 */
package jc.games.the_elder_scrolls.skyrim.saves.editor.frames;

import java.awt.image.BufferedImage;
import java.io.IOException;

import jc.lib.io.stream.data.JcDataInput;

public class SaveGameImage {

	private final int				mWidth;
	private final int				mHeight;
	private final BufferedImage		mImage;

	public SaveGameImage(JcDataInput pIS) throws IOException {
		// The unsigned 32-bit value is narrowed to int, so values above Integer.MAX_VALUE become
		// negative.
		mWidth = (int) pIS.readUINT32();//todo:  complete this on the jcbinaryLib. Example: shotsize, playtime, filtime
		mHeight = (int) pIS.readUINT32();//todo:  complete this on the jcbinaryLib. Example: shotsize, playtime, filtime
		mImage = new BufferedImage(mWidth, mHeight, BufferedImage.TYPE_INT_ARGB);

		byte[] picData = pIS.readBytes(mWidth * mHeight * 3);//rgb
		int[] picData2 = new int[mWidth * mHeight];
		for (int i = 0; i < picData2.length; i++) {
			// The index restarts at 0 for every pixel, so i*3 + 0, 1, 2 select that pixel's red,
			// green and blue bytes.
			int index = 0;
			byte red = picData[i * 3 + index++];
			byte green = picData[i * 3 + index++];
			byte blue = picData[i * 3 + index++];
			// The masks undo sign extension; for example, the bytes FF, 80, 00 pack to 0x00FF8000
			// rather than a negative int.
			int rgb = (red << 16) & 0x00ff0000 | (green << 8) & 0x0000ff00
					| (blue) & 0x000000ff;
			picData2[i] = rgb;
		}

		// A scan size of mWidth writes the packed array row by row over the whole image.
		mImage.setRGB(0, 0, mWidth, mHeight, picData2, 0, mWidth);
	}

	public BufferedImage getImage() {
		return mImage;
	}

	@Override
	public String toString() {
		return "Image[x]";
	}
}
