/*
 * Checks that replaceBack splices the callback's text in place of each regex match.
 */
package zalbevio.text;

import static org.junit.Assert.assertEquals;

import java.util.regex.Matcher;

import org.junit.Test;

public class RegExpUtilTest {
	@Test
	public void testReplaceBack() {
		RegExpCallback callback = new RegExpCallback(){
			public String getReplaced(StringBuffer rslt, Matcher match){
				// The buffer holds the output up to the current match, so its length is 1 after
				// "a" and 6 after "a$1\1b". The "$" and backslash appear literally.
				return "$" + match.group(1) + "\\" + rslt.length();
			}
		};
		RegExpUtil re = new RegExpUtil();
		assertEquals("a$1\\1b$22\\6c", re.replaceBack("a<1>b<22>c", "<([0-9]+)>", callback));
		// With no match the input comes back unchanged.
		assertEquals("abc", re.replaceBack("abc", "<([0-9]+)>", callback));
	}
}
