package jc.games.ghost_recon.wildlands;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jc.Printed;
import jc.games.ghost_recon.wildlands.leveling.GRW_Leveling;
import jc.games.ghost_recon.wildlands.resourcecalc.GRWCalResources;

class GrwTablesTest {

	@Test
	void levelingPrintsResourceAndXpTables() throws Exception {
		final String s = Printed.out(() -> GRW_Leveling.main(new String[0]));
		// Next grows by 100 per level: 2100 at level 2, 2100 + 28 × 100 = 4900 at 30; the totals
		// sum to 98600.
		assertTrue(s.contains("Level: 2\tNext: 2100\tTotal: 2000\n"), s);
		assertTrue(s.contains("Level: 30\tNext: 4900\tTotal: 98600\n"), s);
		assertTrue(s.contains("trucksToHit:\t9\n") && s.contains("totalTrucksToHit:\t36\n"), s);
		// The second table counts down from 50: the total at 49 is 2000 + 5101 = 7101.
		assertTrue(s.contains("Level: 50\tNext: 5101\tTotal: 2000\n"), s);
		assertTrue(s.contains("Level: 49\tNext: 10201\tTotal: 7101\n"), s);
	}

	@Test
	void resourceCalcPrintsRunningTotals() throws Exception {
		final String s = Printed.out(() -> GRWCalResources.main(new String[0]));
		// Each line is level, running total and that level's amount: 2000 + 3000 = 5000.
		assertTrue(s.startsWith("Level 1\t2000\t2000\nLevel 2\t5000\t3000\n"), s);
		assertTrue(s.endsWith("Level 29\t464000\t30000\nDone!\n"), s);
	}
}
