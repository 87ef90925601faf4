package jc.lib.gui.layout.table;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the components out row by row into a table. A negative column width / row height is a fixed
 * size in pixels; positive values are weights sharing what the fixed sizes and gaps leave. pGap is
 * the space between neighbouring cells. Components beyond the table's cells are not placed.
 */
public class JcTableLayout4 implements LayoutManager {
	private final float[]	mColumns;
	private final float[]	mRows;
	private final int		mGap;

	public JcTableLayout4(final float[] pColumns, final float[] pRows, final int pGap) {
		this.mColumns = pColumns;
		this.mRows = pRows;
		this.mGap = pGap;
	}

	@Override public void addLayoutComponent(final String pName, final Component pComp) {/* placed by index */}
	@Override public void removeLayoutComponent(final Component pComp) {/* placed by index */}

	@Override public Dimension preferredLayoutSize(final Container pParent) {
		return size(pParent, false);
	}
	@Override public Dimension minimumLayoutSize(final Container pParent) {
		return size(pParent, true);
	}

	/** Fixed sizes as given; a weighted column/row as wide/high as its widest/highest component. */
	private Dimension size(final Container pParent, final boolean pMinimum) {
		final int[] w = new int[this.mColumns.length];
		final int[] h = new int[this.mRows.length];
		// Components beyond columns × rows are not measured.
		final int n = Math.min(pParent.getComponentCount(), w.length * h.length);
		for (int i = 0; i < n; i++) {
			final Component c = pParent.getComponent(i);
			final Dimension d = pMinimum ? c.getMinimumSize() : c.getPreferredSize();
			// Component i goes to column i % cols, row i / cols. With 3 columns, component 4 goes
			// to row 1, column 1.
			w[i % w.length] = Math.max(w[i % w.length], d.width);
			h[i / w.length] = Math.max(h[i / w.length], d.height);
		}
		final Insets in = pParent.getInsets();
		return new Dimension(in.left + in.right + total(this.mColumns, w), in.top + in.bottom + total(this.mRows, h));
	}
	private int total(final float[] pSpecs, final int[] pContentSizes) {
		// n cells have n - 1 gaps between them.
		int ret = this.mGap * (pSpecs.length - 1);
		for (int i = 0; i < pSpecs.length; i++) {
			// A weighted cell counts its content size here, not its weight.
			ret += pSpecs[i] < 0 ? (int) -pSpecs[i] : pContentSizes[i];
		}
		return ret;
	}

	@Override public void layoutContainer(final Container pParent) {
		final Insets in = pParent.getInsets();
		final int[] x = positions(this.mColumns, in.left, pParent.getWidth() - in.left - in.right);
		final int[] y = positions(this.mRows, in.top, pParent.getHeight() - in.top - in.bottom);
		final int cols = this.mColumns.length;
		final int n = Math.min(pParent.getComponentCount(), cols * this.mRows.length);
		for (int i = 0; i < n; i++) {
			final int c = i % cols, r = i / cols;
			// The gap is subtracted because each step in positions already includes the trailing
			// gap.
			pParent.getComponent(i).setBounds(x[c], y[r], x[c + 1] - x[c] - this.mGap, y[r + 1] - y[r] - this.mGap);
		}
	}

	/** Start of each cell along one axis, plus the end of the last one (each followed by a gap). */
	private int[] positions(final float[] pSpecs, final int pStart, final int pLength) {
		// The fixed part is the gaps plus all fixed sizes.
		float fixed = this.mGap * (pSpecs.length - 1), weights = 0;
		for (final float s : pSpecs) {
			if (s < 0) fixed -= s;
			else weights += s;
		}
		// Pixels per weight unit. If the fixed part exceeds pLength, weighted cells get 0.
		// Example: length 300, columns {-100, 1, 1}, gap 10 gives fixed 120, share 90, and starts
		// 0, 110, 210, end 310.
		final float share = weights > 0 ? Math.max(0, pLength - fixed) / weights : 0;
		final int[] ret = new int[pSpecs.length + 1];
		float pos = pStart;
		for (int i = 0; i < pSpecs.length; i++) {
			// Each start is rounded from the float sum, so rounding errors do not add up across
			// cells.
			ret[i] = Math.round(pos);
			pos += (pSpecs[i] < 0 ? -pSpecs[i] : pSpecs[i] * share) + this.mGap;
		}
		// The end also includes a trailing gap, so the last cell's size formula matches the
		// others.
		ret[pSpecs.length] = Math.round(pos);
		return ret;
	}
}
