/*
 * Runs LzTemplate.main with System.out redirected to a UTF-8 buffer and checks the two printed
 * lines.
 */
package zalbevio.text;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class LzTemplateTest {
	@Test
	public void testMain() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			LzTemplate.main(new String[0]);
		} finally {
			// Restoring System.out in finally keeps later tests from writing into the buffer when
			// main throws.
			System.setOut(old);
		}
		// println ends lines with the platform line separator.
		String sep = System.getProperty("line.separator");
		assertEquals("aaa[ふぉ]bbb[ばぁ.escHtml]ccc[ほげ.trim-escHtml]ddd" + sep + "aaa${}bbb${ccc$}ddd" + sep, out.toString("UTF-8"));
	}
}
