package jc.lib.collection.map;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class JcMultiMapTest {

	@Test void severalValuesPerKey() {
		final JcMultiMap<String, String> map = new JcMultiMap<>();
		map.put("Doe", "Anna");
		map.put("Doe", "Ben");
		// The empty string and null are separate keys, and both are accepted.
		map.put("", "Ivo");
		map.put(null, "Kurt");
		map.put(null, "Lina");
		// putUnique adds nothing when the key already holds the value, so null keeps two values.
		map.putUnique(null, "Lina");
		// size counts keys (3); getItemCount counts values (5).
		assertEquals(3, map.size());
		assertEquals(5, map.getItemCount());
		assertEquals(List.of("Anna", "Ben"), map.getValues("Doe").toArrayList());
		assertEquals(List.of("Ivo"), map.getValues("").toArrayList());
		assertEquals(List.of("Kurt", "Lina"), map.getValues(null).toArrayList());
		assertEquals("Kurt", map.getFirstValue(null));
		assertTrue(map.containsValue("Ivo"));
		assertTrue(map.toString().contains("Doe: [Anna, Ben]"));
		map.removeItem("Doe", "Anna");
		assertEquals(List.of("Ben"), map.getValues("Doe").toArrayList());
		// Plain get is refused; use getValues or getFirstValue.
		assertThrows(RuntimeException.class, () -> map.get("Doe"));
	}
}
