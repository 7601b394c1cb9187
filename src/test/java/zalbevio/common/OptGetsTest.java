/*
 * Checks OptGets, a getopt-style parser whose spec string lists flag letters. A letter followed by
 * a colon takes the next argument as its value.
 */
package zalbevio.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class OptGetsTest {
	@Test
	public void testParse() {
		OptGets opt = new OptGets("ab:c");
		Map opts = opt.parse(new String[]{"-a", "-b", "val", "x", "y"});
		assertEquals(Boolean.TRUE, opts.get("a"));
		assertEquals("val", opts.get("b"));
		// Options in the spec that were not given are still present, as Boolean.FALSE.
		assertEquals(Boolean.FALSE, opt.getOpts().get("c"));
		assertEquals(Arrays.asList(new String[]{"x", "y"}), opt.getArgList());
		assertArrayEquals(new String[]{"x", "y"}, opt.getArgs());
	}

	@Test
	public void testDoubleDash() {
		OptGets opt = new OptGets("ab:c");
		// "--" ends option parsing, so the later "-a" is kept as a positional argument.
		opt.parse(new String[]{"-c", "--", "-a", "x"});
		assertEquals(Boolean.TRUE, opt.getOpts().get("c"));
		assertEquals(Boolean.FALSE, opt.getOpts().get("a"));
		assertArrayEquals(new String[]{"-a", "x"}, opt.getArgs());
	}

	/**
	 * A value option with nothing after it throws IllegalArgumentException.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void testValueOptionLast() {
		new OptGets("ab:c").parse(new String[]{"-a", "-b"});
	}

	/**
	 * An option after a positional argument is rejected rather than taken as positional.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void testDashAfterPositional() {
		new OptGets("ab:c").parse(new String[]{"x", "-a"});
	}
}
