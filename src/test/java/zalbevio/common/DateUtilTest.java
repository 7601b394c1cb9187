/*
 * Checks that DateUtil.dateDiff turns the gap between two dates into a Japanese "ago" string,
 * choosing seconds, minutes, hours, days, months or years by the size of the gap. The boundary
 * cases pin down where each unit starts.
 */
package zalbevio.common;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class DateUtilTest {
	/**
	 * The dates are parsed in the default time zone, so each fixture reads as local wall-clock
	 * time, and a badly formed string throws ParseException.
	 */
	private static Date d(String s) throws Exception {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s);
	}

	@Test
	public void testDateDiff() throws Exception {
		assertEquals("5分前", DateUtil.dateDiff(d("2026-03-01 00:05:00"), d("2026-03-01 00:00:00")));
		assertEquals("5ヶ月前", DateUtil.dateDiff(d("2026-08-15 00:00:00"), d("2026-03-01 00:00:00")));
		assertEquals("2年前", DateUtil.dateDiff(d("2028-03-15 00:00:00"), d("2026-03-01 00:00:00")));
		// With one argument the date is measured against the present time. A date 60 seconds in
		// the future still reads "0秒前", so a negative gap shows as zero.
		assertEquals("0秒前", DateUtil.dateDiff(new Date(System.currentTimeMillis() + 60000L)));
	}

	@Test
	public void testBoundaries() throws Exception {
		Date base = d("2026-03-01 00:00:00");
		assertEquals("59秒前", DateUtil.dateDiff(d("2026-03-01 00:00:59"), base));
		assertEquals("1分前", DateUtil.dateDiff(d("2026-03-01 00:01:00"), base));
		assertEquals("59分前", DateUtil.dateDiff(d("2026-03-01 00:59:59"), base));
		assertEquals("1時間前", DateUtil.dateDiff(d("2026-03-01 01:00:00"), base));
		assertEquals("23時間前", DateUtil.dateDiff(d("2026-03-01 23:59:59"), base));
		assertEquals("1日前", DateUtil.dateDiff(d("2026-03-02 00:00:00"), base));
		// Months are counted on the calendar, not in 30-day blocks. Here 3/1 to 3/31 23:59:59 is
		// still "30日前", and 4/1 is the first "1ヶ月前".
		assertEquals("30日前", DateUtil.dateDiff(d("2026-03-31 23:59:59"), base));
		assertEquals("1ヶ月前", DateUtil.dateDiff(d("2026-04-01 00:00:00"), base));
		assertEquals("3ヶ月前", DateUtil.dateDiff(d("2026-06-01 00:00:00"), base));
		// Jan 31 to Mar 31 counts as 2 months even though February has no 31st.
		assertEquals("2ヶ月前", DateUtil.dateDiff(d("2026-03-31 00:00:00"), d("2026-01-31 00:00:00")));
		assertEquals("11ヶ月前", DateUtil.dateDiff(d("2027-02-28 23:59:59"), base));
		assertEquals("1年前", DateUtil.dateDiff(d("2027-03-01 00:00:00"), base));
		// When the first date is earlier than the second, the result is zero seconds and never a
		// negative count.
		assertEquals("0秒前", DateUtil.dateDiff(base, d("2026-03-01 00:00:01")));
	}
}
