/*
 * Checks LzMap building from alternating key/value arrays, parallel arrays or lists, and
 * Properties, and its union, intersection, filtering and equality operations. Results are compared
 * through toString, which prints keys in sorted order: {a=1, b=2} from input given b first.
 */
package zalbevio.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;

public class LzMapTest {
	/**
	 * Splits on commas. Arrays.asList gives a fixed-size list.
	 */
	private static List list(String csv) {
		return Arrays.asList(csv.split(","));
	}

	@Test
	public void testBuild() {
		LzMap pairs = new LzMap(new Object[]{"b", "2", "a", "1"});
		assertEquals("{a=1, b=2}", pairs.toString());
		assertTrue(pairs.equals(new LzMap(list("a,1,b,2")).map()));
		assertTrue(pairs.equals(new LzMap(new Object[]{"a", "b"}, new Object[]{"1", "2"}).map()));
		assertTrue(pairs.equals(new LzMap(list("a,b"), list("1,2")).map()));
		Properties prop = new Properties();
		prop.setProperty("a", "1");
		prop.setProperty("b", "2");
		assertTrue(pairs.equals(new LzMap(prop).map()));
		Map hash = new HashMap();
		// A Map given to the constructor is wrapped, not copied.
		assertSame(hash, new LzMap(hash).map());
		assertEquals(list("a,b"), pairs.sortedKeys());
		assertEquals(list("b,a"), pairs.sortedKeys(Collections.reverseOrder()));
		assertTrue(new LzList(pairs.keys()).equalsOnSort(list("a,b")));
		assertTrue(new LzList(pairs.values()).equalsOnSort(list("1,2")));
		assertTrue(new LzList(LzMap.map2keys(pairs.map())).equalsOnSort(list("b,a")));
		assertTrue(new LzList(LzMap.map2values(pairs.map())).equalsOnSort(list("2,1")));
		assertEquals("{}", new LzMap().toString());
	}

	@Test(expected = IllegalArgumentException.class)
	public void testOddPairs() {
		// An odd-length pair array throws IllegalArgumentException.
		new LzMap(new Object[]{"a", "1", "b"});
	}

	@Test
	public void testUnion() {
		LzMap left = new LzMap(new Object[]{"a", "1", "b", null});
		Map right = new LzMap(new Object[]{"b", "2", "c", "3"}).map();
		// or and orLeft let the left value win on a shared key, even a null one (b=null). marge
		// and orRight take the right value, b=2.
		assertEquals("{a=1, b=null, c=3}", left.or(right).toString());
		assertEquals("{a=1, b=null, c=3}", left.orLeft(right).toString());
		assertEquals("{a=1, b=2, c=3}", left.marge(right).toString());
		assertEquals("{a=1, b=2, c=3}", left.orRight(right).toString());
		// set only updates keys already in the left map, so c is ignored.
		assertEquals("{a=1, b=2}", left.set(right).toString());
		// None of the operations change the receiver.
		assertEquals("{a=1, b=null}", left.toString());
	}

	@Test
	public void testIntersection() {
		LzMap left = new LzMap(new Object[]{"a", "1", "b", null, "c", "3"});
		Map right = new LzMap(new Object[]{"b", "2", "c", null, "d", "4"}).map();
		// Only keys present in both maps survive. A null on one side is filled from the other
		// side: b is null on the left and c is null on the right, giving b=2 and c=3.
		assertEquals("{b=2, c=3}", left.andLeft(right).toString());
		assertEquals("{b=2, c=3}", left.andRight(right).toString());
		Map both = new LzMap(new Object[]{"b", "5", "c", "6"}).map();
		// When both sides are non-null, andLeft keeps the left value (c=3) and andRight takes the
		// right value (c=6).
		assertEquals("{b=5, c=3}", left.andLeft(both).toString());
		assertEquals("{b=5, c=6}", left.andRight(both).toString());
	}

	@Test
	public void testPick() {
		LzMap map = new LzMap(new Object[]{"a1", "1", "a2", null, "b1", "3"});
		// A requested key that is absent still gets a null entry ("x"). The null key is skipped.
		assertEquals("{a1=1, x=null}", map.subset(new Object[]{"a1", "x", null}).toString());
		// Keys are matched against the regex, so "^a" selects a1 and a2, and keyUngrep returns the
		// rest.
		assertEquals("{a1=1, a2=null}", map.keyGrep("^a").toString());
		assertEquals("{b1=3}", map.keyUngrep("^a").toString());
		assertEquals("{a1=1, b1=3}", map.notNull().toString());
		LzMapClosure ones = new LzMapClosure(){
			public boolean process(Object key, Object value){
				return key.toString().endsWith("1");
			}
		};
		assertEquals("{a1=1, b1=3}", map.forEach(ones).toString());
		// With a key list, iteration follows the given keys, so the absent z1 appears with a null
		// value when the closure keeps it.
		assertEquals("{a1=1, z1=null}", map.forEach(list("a1,a2,z1"), ones).toString());
	}

	@Test
	public void testEquals() {
		LzMap map = new LzMap(new Object[]{"a", "1", "b", null});
		assertTrue(map.equals(new LzMap(new Object[]{"b", null, "a", "1"}).map()));
		assertTrue(map.equals(map.map()));
		assertFalse(map.equals(new LzMap(new Object[]{"a", "1", "c", null}).map()));
		assertFalse(map.equals(new LzMap(new Object[]{"a", "1", "b", "2"}).map()));
		assertFalse(map.equals(new LzMap(new Object[]{"a", "1"}).map()));
		// Compared with a String, the map matches by its toString text.
		assertTrue(map.equals("{a=1, b=null}"));
		assertFalse(map.equals("{a=1}"));
	}
}
