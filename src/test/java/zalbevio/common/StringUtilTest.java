/*
 * Exercises StringUtil's replacing, splitting, joining, trimming, padding, tab conversion, bracket
 * handling, fuzzy comparison, URL and HTML encoding, and regex matching, mostly on edge inputs.
 */
package zalbevio.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.junit.Test;

public class StringUtilTest {
	@Test
	public void testReplaceSplitJoin() {
		assertEquals("xbab", StringUtil.replaceFirst("abab", "a", "x"));
		// Inserted text is not scanned again: "aa" with each "a" replaced by "aa" gives "aaaa" and
		// stops.
		assertEquals("aaaa", StringUtil.replaceAll("aa", "a", "aa"));
		// Empty fields are kept, including the trailing one that String.split would drop.
		assertArrayEquals(new String[]{"a", "", "b", ""}, StringUtil.split("a,,b,", ","));
		assertArrayEquals(new String[]{"abc"}, StringUtil.split("abc", ","));
		assertEquals("a-b-c", StringUtil.join(new String[]{"a", "b", "c"}, "-"));
		assertEquals("[a, b]", StringUtil.toString(new String[]{"a", "b"}));
		assertEquals("[]", StringUtil.toString(new String[0]));
		// Arrays are compared element by element, and two nulls in the same slot count as equal.
		assertTrue(StringUtil.equals(new String[]{"a", null}, new String[]{"a", null}));
		assertFalse(StringUtil.equals(new String[]{"a", null}, new String[]{"a", "b"}));
		assertFalse(StringUtil.equals(new String[]{"a"}, null));
	}

	@Test
	public void testTrimPadRepeat() {
		assertEquals("a  ", StringUtil.trimLeft("  a  "));
		assertEquals("  a", StringUtil.trimRight("  a  "));
		// An all-space string trims to the empty string.
		assertEquals("", StringUtil.trimLeft("   "));
		assertEquals("  ab", StringUtil.padLeft("ab", 4));
		assertEquals("ab  ", StringUtil.padRight("ab", 4));
		// Padding never truncates: a string longer than the width comes back unchanged.
		assertEquals("abc", StringUtil.padLeft("abc", 2));
		assertEquals("xxx", StringUtil.repeat('x', 3));
		assertEquals("   ", StringUtil.getRepeatedSpaces(3));
		assertEquals("--", StringUtil.getRepeatedChars("-", 2));
		// Each tab becomes exactly the given number of spaces, not the number needed to reach the
		// next tab stop: "a" then a tab gives two spaces.
		assertEquals("a  b", StringUtil.tabToSpace("a\tb", 2));
		// Five spaces with width 2 become two tabs plus one leftover space.
		assertEquals("\t\t a", StringUtil.spaceToTab("     a", 2));
	}

	/**
	 * getRepeatedChars accepts only a one-character string.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void testRepeatedCharsNeedsOneChar() {
		StringUtil.getRepeatedChars("ab", 2);
	}

	@Test
	public void testBracket() {
		assertEquals("'a'", StringUtil.wrapBracket("a", "'"));
		assertEquals("(a)", StringUtil.wrapBracket("a", "(", ")"));
		assertEquals("a", StringUtil.unwrapBracket("'a'", "'"));
		assertEquals("a", StringUtil.unwrapBracket("(a)", "(", ")"));
		// A lone quote cannot be both the opening and the closing bracket, so it is returned as
		// is. An unmatched opener is also left alone.
		assertEquals("'", StringUtil.unwrapBracket("'", "'"));
		assertEquals("(a", StringUtil.unwrapBracket("(a", "(", ")"));
	}

	@Test
	public void testFuzzyEquals() {
		assertTrue(StringUtil.fuzzyEquals("kitten", "kitten", 0));
		assertTrue(StringUtil.fuzzyEquals("abcdef", "abdef", 1));
		assertTrue(StringUtil.fuzzyEquals("hello", "hallo", 2));
		assertFalse(StringUtil.fuzzyEquals("abc", "abd", 0));
		assertFalse(StringUtil.fuzzyEquals("kitten", "sitten", 0));
		assertFalse(StringUtil.fuzzyEquals("aaaa", "acb", 1));
		assertFalse(StringUtil.fuzzyEquals("abc", "a", 1));
	}

	@Test
	public void testEncoding() {
		// Form-style encoding: a space becomes "+", "&" becomes "%26", and non-ASCII characters
		// become their UTF-8 bytes. Both method names give the same result.
		assertEquals("a+b%26%E3%81%82", StringUtil.urlEncode("a b&あ"));
		assertEquals("a+b%26%E3%81%82", StringUtil.encodeURL("a b&あ"));
		assertEquals("a b&あ", StringUtil.urlDecode("a+b%26%E3%81%82"));
		assertEquals("a b&あ", StringUtil.decodeURL("a+b%26%E3%81%82"));
		// The single quote is escaped too, as the numeric reference &#39;.
		assertEquals("&lt;a href=&quot;x&quot;&gt;&amp;&#39;", StringUtil.escapeHtml("<a href=\"x\">&'"));
		// Unescaping runs only once: "&amp;lt;" becomes "&lt;", not "<".
		assertEquals("<a href=\"x\">&lt;'", StringUtil.unescapeHtml("&lt;a href=&quot;x&quot;&gt;&amp;lt;&#39;"));
	}

	@Test
	public void testMatch() {
		assertTrue(StringUtil.match("abc123", Pattern.compile("[0-9]+")));
		assertFalse(StringUtil.match("abc", Pattern.compile("[0-9]")));
		assertTrue(StringUtil.match("abc123", "c1"));
		assertFalse(StringUtil.match("abc", "^b"));
	}
}
