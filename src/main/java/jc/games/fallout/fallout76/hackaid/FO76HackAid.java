/*
 * Opens a maximized frame that holds an image panel with an "X:" label.
 */
package jc.games.fallout.fallout76.hackaid;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

import jc.lib.gui.panel.JcCImagePanel;
import jc.lib.gui.window.frame.JcSavingFrame;

public class FO76HackAid {

	public static void main(String[] args) throws IOException {
		// If the file cannot be read, ImageIO.read throws an IOException, and main exits before
		// any frame is shown.
		ImageIO.read(new File("D:\\test\\jc\\JcGameTools\\FO76HackAid\\fo76-1.png"));
		final JcSavingFrame f = new JcSavingFrame();
		f.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		f.setLayout(new BorderLayout());
		f.activate_CloseOnEscape();

		final JcCImagePanel p = new JcCImagePanel();
		p.setLayout(new FlowLayout());
		p.add(new JLabel("X:"));


		f.add(p);
		f.setVisible(true);
		f.setExtendedState(Frame.MAXIMIZED_BOTH);
	}
}
