package jc.lib.math.coordinates;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Collection;

public final class JcUPoint {
	private JcUPoint() {}

	/** Smallest rectangle spanning all points (a new instance, empty for no points). */
	public static Rectangle getSpaceNeeded(final Collection<Point> pPoints) {
		Rectangle ret = null;
		for (final Point p : pPoints) {
			// A rectangle made from a point has size 0, so points (0,0) and (10,5) give
			// (0,0,10,5).
			if (ret == null) ret = new Rectangle(p);
			else ret.add(p);
		}
		return ret == null ? new Rectangle() : ret;
	}

	/** Fills pResult with the distance between pA and pB on each axis and returns it. */
	public static Point getDistance(final Point pA, final Point pB, final Point pResult) {
		// pResult is reused instead of allocating; e.g. (1,2) and (4,0) give (3,2).
		pResult.setLocation(Math.abs(pB.x - pA.x), Math.abs(pB.y - pA.y));
		return pResult;
	}
}
