package zalbevio.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正規表現のユーティリティ
 */
public class RegExpUtil {
	
	/**
	 * 正規表現にマッチした部分を、コールバックが返す文字列に置換する。
	 * @param target 対象文字列
	 * @param re 正規表現
	 * @param callback 置換後の文字列を返すコールバック
	 * @return 置換後の文字列
	 */
	public String replaceBack(String target, String re, RegExpCallback callback){
		Matcher matcher = Pattern.compile(re).matcher(target);
		StringBuffer sb = new StringBuffer();
		while(matcher.find()){
			// The empty replacement copies the text before the match, and appending the callback
			// result directly keeps any $ or \ in it literal.
			matcher.appendReplacement(sb, "");
			sb.append(callback.getReplaced(sb, matcher));
		}
		matcher.appendTail(sb);
		return new String(sb);
	}
}
