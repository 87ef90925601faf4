package jc.lib.lang.string;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class JcUStringTableTest {

	@Test void formatAsTable() {
		// Columns are padded to their widest cell and short rows get blank cells; true adds pipe
		// borders.
		assertEquals("|a  |bb|\n|ccc|  |\n", JcUStringTable.formatAsTable("a\tbb\nccc", true));
		assertEquals("x  yy\nzzz  \n", JcUStringTable.formatAsTable("x\tyy\nzzz", false));
		assertEquals("|n|v|\n|-|-|\n|1|2|\n", JcUStringTable.formatAsTable2(List.of("n\tv", JcUStringTable.TITLE_SEPARATOR_LINE, "1\t2"), true));
		// Without borders there is no gap between columns, hence "bbb3".
		assertEquals("a  1\nbbb3\n", JcUStringTable.formatAsTable(List.of("a", "bbb"), pItem -> pItem + "\t" + pItem.length(), false));
	}
}
