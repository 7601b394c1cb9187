package zalbevio.text;

import java.util.regex.Matcher;

/**
 * 置換後の文字列を設定するClass。
 */
public interface RegExpCallback {
	/**
	 * 置換後の文字列を返す。
	 */
	public String getReplaced( StringBuffer rslt, Matcher match );
}
