/*
 * Shows an image file beside its analysed copy in a small window and keeps refreshing the copy.
 * The left panel keeps the image read at start. While the frame is visible, a background thread
 * rereads the same file about every second. It has UImage.analyzePicutre count matches and paint
 * its marks, then shows the result in the right panel and prints the hit count.
 */
package jc.games.warframe.scanner.util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import jc.lib.gui.JcUWindow;
import jc.lib.gui.panel.JcCImagePanel;
import jc.lib.lang.thread.JcUThread;

public class UImageAnalysis {

	public static void main(String[] args) throws IOException {
		
		BufferedImage oldImage = ImageIO.read(new File ("C:\\Users\\someuser\\Desktop\\map3.png"));
		
		JFrame f = new JFrame();
		f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		f.setBounds(100, 100, 400, 200);
		f.setLayout (new BorderLayout());
		JcUWindow.activate_CloseOnEscape(f);
		
		final JcCImagePanel	p = new JcCImagePanel();
		p.setPreferredSize(new Dimension(200, 200));
		p.setFitImageMode(JcCImagePanel.FitImageMode.ZOOM);
		f.add(p, BorderLayout.WEST);
		p.setImage(oldImage);
		
		final JcCImagePanel	p2 = new JcCImagePanel();
		p2.setPreferredSize(new Dimension(200, 200));
		p2.setFitImageMode(JcCImagePanel.FitImageMode.ZOOM);
		f.add(p2, BorderLayout.EAST);
		p2.setImage(oldImage);
		
		
		
		f.setVisible(true);
		
		// A failed read is printed, and the loop continues for as long as the frame stays visible.
		new Thread(()->{while (f.isVisible()) {
			try {
				BufferedImage newImage = ImageIO.read(new File ("C:\\Users\\someuser\\Desktop\\map3.png"));
				
				int hits = UImage.analyzePicutre(newImage, true);
				
				p2.setImage(newImage);
				f.repaint();
				p2.repaint();
				System.out.println("ConfigWindow.runMapCheckThread() hits="+hits);
				JcUThread.sleep(1_000);			
			} catch (IOException e) {
				e.printStackTrace();
			}
		}}).start()
		;		
	}
}
