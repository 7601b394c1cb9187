/*
 * Checks that LzList operations return new LzList objects and leave the wrapped list untouched,
 * while list() returns the very instance passed in.
 */
package zalbevio.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class LzListTest {
	@Test
	public void testSetOperations() {
		List base = Arrays.asList(new String[]{"c", "a", "d", "b"});
		LzList list = new LzList(base);
		assertSame(base, list.list());
		assertEquals(Arrays.asList(new String[]{"a", "b", "c", "d"}), list.sortAsc().list());
		assertEquals(Arrays.asList(new String[]{"d", "c", "b", "a"}), list.sort(Collections.reverseOrder()).list());
		// The intersection keeps the receiver's order, c before b, and drops "x", which is only in
		// the argument.
		assertEquals(Arrays.asList(new String[]{"c", "b"}), list.and(Arrays.asList(new String[]{"b", "x", "c"})).list());
		assertTrue(list.equalsOnSort(Arrays.asList(new String[]{"a", "b", "c", "d"})));
		assertFalse(list.equalsOnSort(Arrays.asList(new String[]{"a", "b", "c", "e"})));
		final StringBuffer seen = new StringBuffer();
		// The closure runs once for each element, with its index, the total size and the element
		// itself. Elements are kept where it returns true, so the even indexes keep c and d.
		List kept = list.forEach(new LzListClosure(){
			public boolean process(int index, int size, Object obj){
				seen.append(index).append("/").append(size).append(obj).append(" ");
				return index % 2 == 0;
			}
		}).list();
		assertEquals("0/4c 1/4a 2/4d 3/4b ", new String(seen));
		assertEquals(Arrays.asList(new String[]{"c", "d"}), kept);
		// Sorting copies the list, so the base order is unchanged.
		assertEquals(Arrays.asList(new String[]{"c", "a", "d", "b"}), base);
	}
}
