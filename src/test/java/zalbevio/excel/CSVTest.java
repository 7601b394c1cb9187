/*
 * Checks CSV writing in three quoting modes and the reading of comma- and tab-separated lines. ROW
 * holds a plain field, a field with a double quote, and a field with a comma.
 */
package zalbevio.excel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.zip.DataFormatException;

import org.junit.Test;

public class CSVTest {
	private static final String[] ROW = {"a", "b\"c", "d,e"};

	@Test
	public void testWrite() {
		assertEquals("\"a\",\"b\"\"c\",\"d,e\"", CSV.stringsToCsv(ROW, CSV.MOST_QUOTE));
		// ANY_QUOTE wraps only the fields that need it. NO_QUOTE never wraps but still doubles
		// embedded quotes, leaving "d,e" bare.
		assertEquals("a,\"b\"\"c\",\"d,e\"", CSV.stringsToCsv(ROW, CSV.ANY_QUOTE));
		assertEquals("a,b\"\"c,d,e", CSV.stringsToCsv(ROW, CSV.NO_QUOTE));
		assertEquals("\"a\"\t\"b\"\"c\"\t\"d,e\"", CSV.stringsToTsv(ROW, CSV.MOST_QUOTE));
	}

	@Test(expected = IllegalArgumentException.class)
	public void testWriteUnknownMode() {
		// A mode outside the defined constants throws IllegalArgumentException.
		CSV.stringsToCsv(ROW, 4);
	}

	@Test
	public void testRead() throws DataFormatException {
		assertArrayEquals(ROW, CSV.csvToStrings("\"a\",\"b\"\"c\",\"d,e\""));
		// Empty fields at the start and at the end of the line are kept.
		assertArrayEquals(new String[]{"", "a", "b"}, CSV.csvToStrings(",a,b"));
		assertArrayEquals(new String[]{"a", ""}, CSV.csvToStrings("a,"));
		assertArrayEquals(new String[]{"a", "b,c", "d\"e"}, CSV.tsvToStrings("a\tb,c\t\"d\"\"e\""));
	}

	@Test(expected = DataFormatException.class)
	public void testReadUnclosedQuote() throws DataFormatException {
		// An unclosed quote raises the checked DataFormatException.
		CSV.csvToStrings("a,\"b");
	}
}
