/*
 * Checks that LzFixedTextField caps its length at the limit given to the constructor or to
 * setMaxLength, cutting off text that is typed, set or pasted.
 */
package zalbevio.gui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LzFixedTextFieldTest {
	@Test
	public void testMaxLength() {
		LzFixedTextField field = new LzFixedTextField(10, 5);
		field.replaceSelection("abc");
		field.setCaretPosition(3);
		// With 3 characters present and a limit of 5, only "de" of "defg" fits.
		field.replaceSelection("defg");
		assertEquals("abcde", field.getText());
		field.replaceSelection("x");
		assertEquals("abcde", field.getText());

		// The one-argument constructor imposes no length limit.
		LzFixedTextField free = new LzFixedTextField(10);
		free.setText("abcdefghijkl");
		assertEquals("abcdefghijkl", free.getText());
		free.setText("");
		free.setMaxLength(2);
		free.setText("abc");
		assertEquals("ab", free.getText());
	}

	@Test
	public void testPasteCut() throws Exception {
		LzFixedTextField field = new LzFixedTextField(10, 5);
		field.setText("123");
		field.setCaretPosition(3);
		LzFixedTextField source = new LzFixedTextField(10);
		source.setText("abcd");
		source.selectAll();
		// copy and paste go through the system clipboard, and the pasted "abcd" is cut down to the
		// two characters that fit.
		source.copy();
		field.paste();
		assertEquals("123ab", field.getText());
	}
}
