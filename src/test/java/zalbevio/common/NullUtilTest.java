/*
 * Checks NullUtil's substitution helpers. Each one returns its first argument when it is non-null,
 * and otherwise a default: an empty string, a given fallback, or the text "null".
 */
package zalbevio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class NullUtilTest {
	@Test
	public void testNvl() {
		assertEquals("", NullUtil.nvl(null));
		assertEquals("a", NullUtil.nvl("a"));
		assertEquals("-", NullUtil.nvl(null, "-"));
		assertEquals("a", NullUtil.nvl("a", "-"));
		assertEquals("null", NullUtil.nvlNull((String)null));
		assertEquals("null", NullUtil.nvlNull((Object)null));
		Integer one = new Integer(1);
		// For a non-null Object, nvlNull returns the same instance and not its string form.
		assertSame(one, NullUtil.nvlNull((Object)one));
		assertEquals("", NullUtil.nvlObject(null));
		assertEquals("1", NullUtil.nvlObject(one));
		assertEquals("-", NullUtil.nvlObject(null, "-"));
		assertEquals("1", NullUtil.nvlObject(one, "-"));
		// With an Object fallback, the fallback instance itself is returned.
		assertSame(one, NullUtil.nvlObject(null, (Object)one));
		List list = new ArrayList();
		assertSame(list, NullUtil.nvlList(null, list));
		Map map = new HashMap();
		assertSame(map, NullUtil.nvlMap(null, map));
		// A non-null first map wins even when the default is null.
		assertSame(map, NullUtil.nvlMap(map, null));
	}
}
