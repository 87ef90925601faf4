/*
 * A Swing window that loads an image and, on every repaint, runs a text-box analysis on a fresh
 * copy of it before painting that copy. The analysis first tallies the image's colours and hands
 * the tally to DisplayRGBin3D. It then scans two fixed rectangles for rows and columns that fall
 * entirely inside FIND_LINES_BLACK_TOLERANCE, and uses them to split each rectangle into lines and
 * the lines into letter boxes, which are trimmed and outlined. Six numeric text fields drive the
 * layout arithmetic, repaint on every edit and are stored through mSettings between runs.
 */
package jc.games.fallout.fallout76.hackaid;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import jc.lib.gui.colors.JcColorARGB;
import jc.lib.gui.colors.JcColorTolerance;
import jc.lib.gui.colors.JcUColor;
import jc.lib.gui.controls.button.JcCButton_Safe;
import jc.lib.gui.graphics.JcGraphics;
import jc.lib.gui.listeners.JcDocumentListener;
import jc.lib.gui.panels.painting.JcCPaintPanel;
import jc.lib.gui.window.frame.JcSavingFrame;
import jc.lib.io.images.JcUImage;

/**
 * Frame that owns the source image, the working copy that analysis draws into, and the controls;
 * it closes on Escape and is disposed on close.
 */
public class FO76HackAid_CoordinateFinder extends JcSavingFrame {
	private static final long serialVersionUID = 3746638831165624377L;

	public static void main(String[] args) throws IOException {
		new FO76HackAid_CoordinateFinder();
	}
	/**
	 * Content panel; paint7_preChildren draws the analysed image before the fields and button, so
	 * the controls sit on top of it, while the green diagonal is drawn under the children and the
	 * red one over them.
	 */
	private final JcCPaintPanel gPanImage = new JcCPaintPanel() {
		private static final long serialVersionUID = 9149167215271792160L;

		@Override protected void paint7_preChildren(Graphics pG) {
			FO76HackAid_CoordinateFinder.this.paintGraphics(pG);
		}

		@Override protected void paint8_Children(Graphics pG) {
			pG.setColor(Color.GREEN);
			pG.drawLine(0, 0, 200, 200);

			super.paint8_Children(pG);

			pG.setColor(Color.RED);
			pG.drawLine(10, 0, 210, 200);
		}
	};
	/**
	 * Start values for the grid: first block at X/Y, block size W/H and gaps dX/dY; the text is
	 * parsed as float on each repaint.
	 */
	final JTextField gTxtX = new JTextField("10", 5);
	final JTextField gTxtY = new JTextField("10", 5);
	final JTextField gTxtW = new JTextField("10", 5);
	final JTextField gTxtH = new JTextField("10", 5);
	final JTextField gTxtDX = new JTextField("10", 5);
	final JTextField gTxtDY = new JTextField("10", 5);
	/**
	 * The button's action is gBtnNextPic, which can throw IOException when the chosen file cannot
	 * be read.
	 */
	final JcCButton_Safe gBtnNext = new JcCButton_Safe("pic", (s, e) -> gBtnNextPic(), "Display next random picture");
	final File f1 = new File("D:\\test\\jc\\JcDlMasta\\Mara Fenwick\\1002\\1011_0.JPG");
	final File f2 = new File("D:\\test\\jc\\JcGameTools\\FO76HackAid\\fo76-1.png");
	final File f3 = new File("D:\\test\\jc\\JcDlMasta\\Mara Fenwick\\1006\\29810525940b85e08251_1.jpg");
	final File f4 = new File("D:\\test\\jc\\natur.png");
	private final File mFiles[] = { f1, f2, f3, f4 };
	/**
	 * Read during construction, so an unreadable file makes the constructor throw IOException;
	 * mImage is rebuilt from this on every paint.
	 */
	private BufferedImage mOriginalImage = ImageIO.read(f2);
	private BufferedImage mImage;

	/**
	 * The fields get their stored values only after the frame is shown and maximised; each is
	 * loaded under its own key with "10" as the default.
	 */
	public FO76HackAid_CoordinateFinder() throws IOException, IllegalArgumentException, SecurityException {
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setLayout(new BorderLayout());
		this.activate_CloseOnEscape();

		this.gPanImage.setLayout(new FlowLayout());
		this.addLabeled("X:", this.gTxtX);
		this.addLabeled("Y:", this.gTxtY);
		this.addLabeled("W:", this.gTxtW);
		this.addLabeled("H:", this.gTxtH);
		this.addLabeled("dX:", this.gTxtDX);
		this.addLabeled("dY:", this.gTxtDY);
		this.gPanImage.add(this.gBtnNext);
		this.add(this.gPanImage);

		this.setVisible(true);
		this.setExtendedState(JFrame.MAXIMIZED_BOTH);
		this.mSettings.load(this.gTxtX, "x", "10");
		this.mSettings.load(this.gTxtY, "y", "10");
		this.mSettings.load(this.gTxtW, "w", "10");
		this.mSettings.load(this.gTxtH, "h", "10");
		this.mSettings.load(this.gTxtDY, "dx", "10");
		this.mSettings.load(this.gTxtDX, "dy", "10");
	}

	/**
	 * Labels are white so they stay readable over the image; each document listener repaints the
	 * whole frame, so every keystroke reruns the full analysis.
	 */
	private void addLabeled(final String pString, final JTextField pTxt) {
		final JLabel l = new JLabel(pString);
		l.setForeground(Color.WHITE);
		this.gPanImage.add(l);
		pTxt.getDocument().addDocumentListener(new JcDocumentListener((d) -> this.repaint()));
		this.gPanImage.add(pTxt);
	}

	/**
	 * Settings are written before super.dispose(), while the fields still exist, and use the same
	 * keys as the constructor.
	 */
	@Override public void dispose() {
		this.mSettings.save(this.gTxtX, "x");
		this.mSettings.save(this.gTxtY, "y");
		this.mSettings.save(this.gTxtW, "w");
		this.mSettings.save(this.gTxtH, "h");
		this.mSettings.save(this.gTxtDY, "dx");
		this.mSettings.save(this.gTxtDX, "dy");
		super.dispose();
	}
	/**
	 * Index is the random value in [0,1) times the array length, truncated; with four files, 0.99
	 * * 4 = 3.96 becomes 3, so the index stays in 0..3.
	 */
	private void gBtnNextPic() throws IOException {
		final File file = this.mFiles[(int) (this.mFiles.length * Math.random())];
		this.mOriginalImage = ImageIO.read(file);
		this.repaint();
	}

	protected void paintGraphics(final Graphics pG) {
		// A fresh deep copy means boxes drawn by earlier repaints never pile up on the image.
		this.mImage = JcUImage.deepCopy(this.mOriginalImage);
		try {
			final JcGraphics g = new JcGraphics(this.mImage.getGraphics());
			this.testLinearMatching(g);
			this.testLinebasedMatching(g);
		} catch (final Exception e) {
			pG.drawImage(this.mImage, 0, 0, null);
			pG.setColor(Color.RED);
			pG.setFont(pG.getFont().deriveFont(Font.BOLD).deriveFont(20f));
			pG.drawString(e.getLocalizedMessage(), 100, 100);
			return;
		}
		pG.drawImage(this.mImage, 0, 0, null);
	}
	/**
	 * Parses all six fields, which throws on non-numeric text, and works out the top-left of each
	 * block in one row of two blocks; block n sits at x + n * (w + dx), so x=10, w=10, dx=10 puts
	 * block 1 at posX=30.
	 */
	private void testLinearMatching(final JcGraphics pG) {
		System.out.println("FO76HackAid_CoordinateFinder.testLinearMatching()");
		final float x = Float.parseFloat(this.gTxtX.getText());
		final float y = Float.parseFloat(this.gTxtY.getText());
		final float w = Float.parseFloat(this.gTxtW.getText());
		final float h = Float.parseFloat(this.gTxtH.getText());
		final float dx = Float.parseFloat(this.gTxtDX.getText());
		final float dy = Float.parseFloat(this.gTxtDY.getText());
		// Row/Line beinhaltet indexY
		for (int indexY = 0; indexY < 1; indexY++) {
			// Column: Block bekommt indexX
			for (int indexX = 0; indexX < 2; indexX++) {
				// Position wird berechnet
				final int posX = (int) (x + indexX * (w + dx));
				final int posY = (int) (y + indexY * (h + dy));
				// Farbe wird zugewiesen
				final Color c = JcUColor.getRandomColor();
				pG.setColor(c);
			}
		}
	}

	/**
	 * Colour statistics come first, then line and letter detection; both read mOriginalImage and
	 * draw only into pG.
	 */
	private void testLinebasedMatching(final JcGraphics pG) {
		this.getColors(pG);
		this.findLines(pG);
	}

	/**
	 * Counts how many pixels have each exact ARGB value over the whole image; TreeMap keeps the
	 * entries sorted by JcColorARGB's ordering, and each printed row shows the count, the colour
	 * and whether FIND tolerates it within TOLERANCE.
	 */
	private TreeMap<JcColorARGB, Integer> getColors(final JcGraphics pG) {
		final int iw = this.mOriginalImage.getWidth();
		final int ix = 0;
		final int ih = this.mOriginalImage.getHeight();
		final int iy = 0;
		final TreeMap<JcColorARGB, Integer> colors = new TreeMap<>();
		for (int y = iy; y < iy + ih; y++) {
			for (int x = ix; x < ix + iw; x++) {
				final int col = this.mOriginalImage.getRGB(x, y);
				final JcColorARGB c = new JcColorARGB(col);
				final Integer counter = colors.get(c);
				final Integer newCounter = counter == null ? 1 : counter + 1;
				colors.put(c, newCounter);
			}
		}

		System.out.println("FO76HackAid_CoordinateFinder.getColors() => ");
		for (final Map.Entry<JcColorARGB, Integer> c : colors.entrySet()) {
			final int val = c.getValue();
			final boolean OK = FIND.canTolerate(c.getKey(), TOLERANCE);
			System.out.println("	" + c.getValue() + "	" + c.getKey() + "	" + (OK ? "OK" : "____"));
		}

		DisplayRGBin3D.doSoPlease(this, colors, pG);

		return colors;
	}

	/**
	 * Reference colour and tolerance for the colour report in getColors and for markColor.
	 */
	public static final JcColorARGB FIND = new JcColorARGB(255, 255, 255, 255);
	public static final JcColorARGB TOLERANCE = new JcColorARGB(0, 240, 240, 240);

	/**
	 * Paints every pixel position red when FIND tolerates its colour within TOLERANCE, otherwise
	 * yellow.
	 */
	private void markColor(final Graphics pG) {
		pG.setColor(Color.RED);
		for (int y = 0; y < this.mOriginalImage.getHeight(); y++) {
			for (int x = 0; x < this.mOriginalImage.getWidth(); x++) {
				final int col = this.mOriginalImage.getRGB(x, y);

				final JcColorARGB color = new JcColorARGB(col);
				boolean OK = FIND.canTolerate(color, TOLERANCE);
				if (OK) {
					pG.setColor(Color.RED);
					pG.drawLine(x, y, x, y);
				} else {
					pG.setColor(Color.YELLOW);
					pG.drawLine(x, y, x, y);
				}
			}
		}
	}

	public static final JcColorTolerance FIND_LINES_TOLERANCE = new JcColorTolerance(255, 255, 245, 255, 245, 255, 195, 205);
	public static final JcColorTolerance FIND_LINES_BLACK_TOLERANCE = new JcColorTolerance(255, 255, 0, 100, 0, 100, 0, 100);
	/**
	 * Search regions in image pixels: two 140x354 boxes at y=410, starting at x=735 and x=964.
	 */
	public static final Rectangle FIND_LINES_BOX1 = new Rectangle(705 + 30, 410, 140, 354);
	public static final Rectangle FIND_LINES_BOX2 = new Rectangle(705 + 259, 410, 140, 354);

	/**
	 * Lines of both boxes are joined into one list before letters are split, so letters keep box
	 * order and then line order.
	 */
	private void findLines(final JcGraphics pG) {
		final ArrayList<Rectangle> lines = new ArrayList<>();
		lines.addAll(this.findLines(pG, FIND_LINES_BOX1));
		lines.addAll(this.findLines(pG, FIND_LINES_BOX2));
		final ArrayList<Rectangle> uncleanLetters = this.findLetters(pG, lines);
		this.cleanLetters(pG, uncleanLetters);
		return;
	}

	// Splits the box into text lines separated by black rows
	private ArrayList<Rectangle> findLines(final JcGraphics pG, final Rectangle pBox) {
		final ArrayList<Rectangle> lines = new ArrayList<>();
		// Example: box.y=410 with rows 410 and 411 dark, 412..420 not, and 421 dark; 410 and 411
		// each follow previousY by one and only advance it, and 421 gives a line at y=411 with
		// height 10. A line keeps its upper dark row, and text after the last dark row produces no
		// line.
		int previousY = pBox.y - 1; //-1 to treat first black one
		for (int y = pBox.y; y < pBox.y + pBox.height; y++) {
			final boolean lineBlack = isCleanLine(null, this.mOriginalImage, pBox, y, FIND_LINES_BLACK_TOLERANCE);
			if (lineBlack && y != previousY) {
				// if previousLineIs also black => Skip
				if (y == previousY + 1) {
					previousY = y;
				} else {
					final Rectangle r = new Rectangle(pBox.x, previousY, pBox.width, y - previousY);
					lines.add(r);
					previousY = y;
				}
			}
		}
		return lines;
	}
	/**
	 * Flattens the letter boxes of every line into one list, in line order.
	 */
	private ArrayList<Rectangle> findLetters(final JcGraphics pG, final ArrayList<Rectangle> pLines) {
		final ArrayList<Rectangle> letters = new ArrayList<>();
		for (final Rectangle line : pLines) {
			letters.addAll(findLetters(pG, line));
		}
		return letters;
	}
	// Splits a line into letters separated by black columns
	private ArrayList<Rectangle> findLetters(final JcGraphics pG, final Rectangle line) {
		final ArrayList<Rectangle> letters = new ArrayList<>();
		// Same scheme as the line scan, applied to columns: with columns 735..736 dark and 746
		// dark, the box gets x=736 and width 10, and content after the last dark column produces
		// no box.
		int previousX = line.x - 1; //-1 to treat first black one
		for (int x = line.x; x < line.x + line.width; x++) {
			final boolean colBlack = isCleanColumn(null, this.mOriginalImage, line, x, FIND_LINES_BLACK_TOLERANCE);
			if (colBlack && x != previousX) {
				// if previousColIs also black => Skip
				if (x == previousX + 1) {
					previousX = x;
				} else {
					final Rectangle r = new Rectangle(previousX, line.y, x - previousX, line.height);
					letters.add(r);
					previousX = x;
				}
			}
		}
		return letters;
	}
	/**
	 * Raw boxes are outlined in magenta and trimmed boxes in green on the working copy; the result
	 * has one entry per input, in the same order.
	 */
	private ArrayList<Rectangle> cleanLetters(final JcGraphics pG, final ArrayList<Rectangle> pUncleanLetters) {
		System.out.println("FO76HackAid_CoordinateFinder.cleanLetters()");
		final ArrayList<Rectangle> cleaned = new ArrayList<>(pUncleanLetters.size());
		for (final Rectangle letter : pUncleanLetters) {
			pG.drawRect2(Color.MAGENTA, letter);
		}

		for (final Rectangle letter : pUncleanLetters) {
			final Rectangle cleanLetter = getCleanLetter(pG, letter);
			cleaned.add(cleanLetter);
		}

		for (final Rectangle letter : cleaned) {
			pG.drawRect2(Color.GREEN, letter);
		}
		return cleaned;
	}
	// Trims black border columns and rows off the letter box
	private Rectangle getCleanLetter(final JcGraphics pG, final Rectangle pLetter) {
		// Each of the four scans walks inward from one edge while whole columns or rows pass the
		// tolerance and stops at the first that does not; starting one before the edge lets
		// Math.max fall back to the box's own x or y when the edge is not dark.
		int minX = pLetter.x - 1;
		for (int x = pLetter.x; x < pLetter.x + pLetter.width; x++) {
			final boolean allLineBlack = isCleanColumn(null, this.mOriginalImage, pLetter, x, FIND_LINES_BLACK_TOLERANCE);
			if (!allLineBlack)
				break;
			minX = x + 1;
		}
		int maxX = pLetter.x + pLetter.width;
		for (int x = pLetter.x + pLetter.width - 1; x >= pLetter.x; x--) {
			final boolean allLineBlack = isCleanColumn(null, this.mOriginalImage, pLetter, x, FIND_LINES_BLACK_TOLERANCE);
			if (!allLineBlack)
				break;
			maxX = x;
		}

		int minY = pLetter.y - 1;
		for (int y = pLetter.y; y < pLetter.y + pLetter.height; y++) {
			final boolean allLineBlack = isCleanLine(null, this.mOriginalImage, pLetter, y, FIND_LINES_BLACK_TOLERANCE);
			if (!allLineBlack)
				break;
			minY = y + 1;
		}
		int maxY = pLetter.y + pLetter.height;
		for (int y = pLetter.y + pLetter.height - 1; y >= pLetter.y; y--) {
			final boolean allLineBlack = isCleanLine(null, this.mOriginalImage, pLetter, y, FIND_LINES_BLACK_TOLERANCE);
			if (!allLineBlack)
				break;
			maxY = y;
		}

		// maxX and maxY are exclusive. Example: x=100, w=10, columns 100 and 101 black and column
		// 109 black give minX=102, maxX=109, so the box is x=102, w=7. An all-black box gives a
		// negative width or height.
		final int x = Math.max(pLetter.x, minX);
		final int y = Math.max(pLetter.y, minY);
		final int w = Math.min(pLetter.width, maxX - x);
		final int h = Math.min(pLetter.height, maxY - y);
		return new Rectangle(x, y, w, h);
	}

	/**
	 * Draws rectangles with widths of -1, 0, 1 and 2, nested squares and a grid spaced 2 units
	 * apart, all at a scale of 10, so the way JcGraphics renders outlines can be inspected.
	 */
	private static void testLineWidths(final JcGraphics g) {
		g.scale(10, 10);
		{
			g.setColor(Color.MAGENTA);
			g.drawRect(10f, 20f, -1f, 5f);
			g.setColor(Color.YELLOW);
			g.drawRect(10f, 30f, 0f, 5f);
			g.setColor(Color.CYAN);
			g.drawRect(10f, 40f, 1f, 5f);

			g.setColor(Color.RED);
			g.drawRect(10f, 50f, 2f, 5f);
			g.setColor(Color.RED);
			g.drawRect(10f, 60f, 1f, 1f);

			g.setColor(Color.MAGENTA);
			g.drawRect(9f, 59f, 3f, 3f);
			g.setColor(Color.YELLOW);
			g.drawRect(8f, 58f, 5f, 5f);

			for (int x = 0; x < 20; x += 2) {
				g.drawLine(x, 0, x, 10);
			}
			for (int y = 0; y < 20; y += 2) {
				g.drawLine(0, y, 10, y);
			}

			g.setColor(Color.RED);
			g.drawRectOn(0, 0, 1, 1);
			g.setColor(Color.GREEN);
			g.drawRectOn(1, 1, 1, 1);
			g.setColor(Color.BLUE);
			g.drawRectOn(3, 3, 1, 1);
			g.setColor(Color.MAGENTA);
			g.drawRectAround(3, 3, 1, 1);
		}
	}

	/**
	 * True when every pixel in row pY from pBox.x through pBox.x + pBox.width, both ends included,
	 * passes FIND_LINES_BLACK_TOLERANCE; the first failing pixel ends the scan. getRGB throws when
	 * the row leaves the image.
	 */
	private static boolean isCleanLine(final Graphics pG, final BufferedImage pImage, final Rectangle pBox, final int pY, final JcColorTolerance pTolerance) {
		for (int x = pBox.x; x <= pBox.x + pBox.width; x++) {
			final JcColorARGB color = new JcColorARGB(pImage.getRGB(x, pY));
			if (!FIND_LINES_BLACK_TOLERANCE.accept(color)) // Todo: generalise and drop redundant global var
				return false;
			// With a Graphics given, each passing pixel is marked green up to the first failure;
			// every caller here passes null.
			if (pG != null) {
				pG.setColor(Color.GREEN);
				pG.drawLine(x, pY, x, pY);
			}
		}
		return true;
	}

	/**
	 * Column counterpart of isCleanLine: checks pixel column pX from pBox.y through pBox.y +
	 * pBox.height inclusive and, with a Graphics given, marks passing pixels blue.
	 */
	private static boolean isCleanColumn(final Graphics pG, final BufferedImage pImage, final Rectangle pBox, final int pX, final JcColorTolerance pTolerance) {
		for (int y = pBox.y; y <= pBox.y + pBox.height; y++) {
			final JcColorARGB color = new JcColorARGB(pImage.getRGB(pX, y));
			if (!FIND_LINES_BLACK_TOLERANCE.accept(color)) // Todo: generalise and drop redundant global var
				return false;
			if (pG != null) {
				pG.setColor(Color.BLUE);
				pG.drawLine(pX, y, pX, y);
			}
		}
		return true;
	}
}
