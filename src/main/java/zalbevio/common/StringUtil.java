/*
 * Static string helpers: literal replace, split and join, space trimming and padding, bracket
 * wrapping, approximate comparison, array formatting and equality, URL coding, HTML escaping and
 * regex tests. escapeHtml and unescapeHtml are chains of the literal replaceAll, and repeat backs
 * every padding and repeated-character method. fuzzyEquals hands the work to the recursive
 * noiseCount, which uses equalHeads to skip matching prefixes.
 */
package zalbevio.common;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
	private StringUtil(){}
	
	/**
	 * Finds only the first literal occurrence; when search is absent the target comes back
	 * unchanged.
	 */
	public static String replaceFirst(String target, String search, String replacement){
		int pos = target.indexOf(search);
		return pos == -1 ? 
			target :
			target.substring(0, pos) + replacement + target.substring(pos + search.length());
	}

	/**
	 * Replaces every literal occurrence with no regex handling, so strOld may hold characters such
	 * as '.' or '$'.
	 */
	public static String replaceAll(String target, String strOld, String strNew){
		if(target.indexOf(strOld) == -1) return target;

		int pos = 0;
		String strTemp = target;
		while(true){
			pos = strTemp.indexOf(strOld, pos);
			if(pos == -1) break;
			strTemp = strTemp.substring(0, pos) + strNew + strTemp.substring(pos + strOld.length());
			// continue searching after the inserted replacement
			pos += strNew.length();
		}

		return strTemp;
	}
	
	/**
	 * join({"a","b","c"}, ",") gives "a,b,c"; an empty array gives an empty string.
	 */
	public static String join(String[] args, String delim){
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < args.length; i++){
			if(i > 0) sb.append(delim);
			sb.append(args[i]);
		}
		return new String(sb);
	}

	/**
	 * Splits on the literal delimiter and keeps empty pieces, so split("a,,b,", ",") gives {"a",
	 * "", "b", ""}; input without the delimiter comes back as a one-element array.
	 */
	public static String[] split(String args, String delim){
		if(args.indexOf(delim) == -1) return new String[]{args};

		List list = new ArrayList();
		int idx = 0, pos = 0;
		while(true){
			idx = args.indexOf(delim, pos);

			if(idx == -1){
				list.add(args.substring(pos));
				break;
			}

			list.add(args.substring(pos, idx));

			pos = idx + delim.length();
		}
		
		String[] retStrs = new String[list.size()];
		for(int i = 0; i < list.size(); i++) retStrs[i] = (String) list.get(i);

		return retStrs;
	}

	public static String trimLeft(String str){
		int len = str.length();
		// Starts at len so a string of only spaces, or an empty one, yields ""; only ' ' counts,
		// so tabs are kept.
		int index = len;

		for(int i = 0; i < len; i++){
			char c = str.charAt(i);
			if(c != ' '){
				index = i;
				break;
			}
		}

		return str.substring(index, len);
	}

	public static String trimRight(String str){
		int len = str.length();
		int index = 0;

		for(int i = len-1; i >= 0; i--){
			char c = str.charAt(i);
			if(c != ' '){
				index = i+1;
				break;
			}
		}

		return str.substring(0, index);
	}

	public static String padLeft(String str, int len){
		return padLeft(str, len, ' ');
	}

	/**
	 * Never truncates: padLeft("7", 3, '0') gives "007", while a string already len or longer is
	 * returned as is.
	 */
	public static String padLeft(String str, int len, char pad){
		int padding_len = len - str.length();
		if(padding_len > 0){
			return repeat(pad, padding_len) + str;
		}
		else {
			return str;
		}
	}

	public static String padRight(String str, int len){
		return padRight(str, len, ' ');
	}

	public static String padRight(String str, int len, char pad){
		int padding_len = len - str.length();
		if(padding_len > 0){
			return str + repeat(pad, padding_len);
		}
		else {
			return str;
		}
	}
	
	public static String wrapBracket(String str, String both){
		return both + str + both;
	}
	
	public static String wrapBracket(String str, String left, String right){
		return left + str + right;
	}
	
	/**
	 * The prefix is cut before the suffix is tested, so the text must hold both copies:
	 * unwrapBracket("'x'", "'") gives "x", but a lone "'" is returned unchanged.
	 */
	public static String unwrapBracket(String str, String both){
		String result = str;
		
		if(result.startsWith(both)){
			result = result.substring(both.length(), result.length());
			if(result.endsWith(both)){
				result = result.substring(0, result.length() - both.length());
			}
			else return str;
		}
		else return str;
		
		return result;
	}
	
	public static String unwrapBracket(String str, String left, String right){
		String result = str;
		
		if(result.startsWith(left)){
			result = result.substring(left.length(), result.length());
			if(result.endsWith(right)){
				result = result.substring(0, result.length() - right.length());
			}
			else return str;
		}
		else return str;
		
		return result;
	}

	public static String tabToSpace(String str, int spaceLen){
		return str.replaceAll("\t", repeat(' ', spaceLen));
	}

	public static String spaceToTab(String str, int spaceLen){
		// Runs are replaced left to right, so six spaces with spaceLen 4 become a tab followed by
		// two spaces.
		return str.replaceAll(repeat(' ', spaceLen), "\t");
	}

	public static String getRepeatedSpaces(int len){
		return repeat(' ', len);
	}

	public static String getRepeatedChars(String s, int len){
		// Only one-character strings are accepted; anything else throws with the string as its
		// message.
		if(s.length() != 1) throw new IllegalArgumentException(s);
		return repeat(s.charAt(0), len);
	}
	
	public static String repeat(char c, int len){
		// len is the initial capacity, so a negative len makes the constructor throw, while zero
		// yields "".
		StringBuffer buff = new StringBuffer(len);
		for(int i = 0; i < len; i++) buff.append(c);
		return new String(buff);
	}

	public static String getRepeatedChars(char c, int len){
		return repeat(c, len);
	}

	public static void clearRepeatedCharsCash(){}

	public static boolean fuzzyEquals(String str1, String str2, int err){
		if(err < 0) throw new IllegalArgumentException();

		if(str1.equals(str2)) return true;
		// A length gap larger than err cannot be closed by err skipped characters, so it fails
		// early.
		if(Math.abs(str1.length() - str2.length()) > err) return false;

		int noise = noiseCount(str1, str2, err, 0);
		return (noise <= err);
	}

	/**
	 * Strips the equal head, then tries skipping 1 to err characters from the front of either
	 * string and recurses with that skip as its noise, keeping the cheapest result; e.g. "abcd" vs
	 * "abxcd" with err 1: heads is 2, and skipping 'x' from the second gives "cd" vs "cd" at cost
	 * 1, so fuzzyEquals is true.
	 */
	private static int noiseCount(String str1, String str2, int err, int noise){
		int maxlen = Math.max(str1.length(), str2.length());
		// heads is the length of the equal head; a mismatch after it is priced by the slides below.
		int heads = equalHeads(str1, str2);

		// Strings equal over their whole length add no cost.
		if(maxlen == heads) return noise;

		str1 = str1.substring(heads);
		str2 = str2.substring(heads);

		// When one side is used up, every remaining character of the other costs one.
		if(str1.length() == 0) return noise + str2.length();
		if(str2.length() == 0) return noise + str1.length();

		int retErr = 0;
		int minErr = maxlen;
		for(int i = -Math.min(err, str1.length()); i <= Math.min(err, str2.length()); i++){
			if(i == 0) continue;

			int slide = Math.abs(i);
			if(i < 0){
				if(noise + slide > err) continue;
				retErr = noiseCount(str1.substring(slide), str2, err, slide);
			}
			else {
				if(noise + slide > err) continue;
				retErr = noiseCount(str1, str2.substring(slide), err, slide);
			}
			
			if(retErr < minErr) minErr = retErr;
		}
		return noise + minErr;
	}

	private static int equalHeads(String str1, String str2){
		int minlen = str1.length() < str2.length() ? str1.length() : str2.length();
		for(int i = 0; i < minlen; i++){
			// Returns the length of the equal head, before the mismatch.
			if(str1.charAt(i) != str2.charAt(i)) return i;
		}
		return minlen;
	}
	
	/**
	 * Formats like "[a, b]"; an empty array gives "[]" and null elements print as "null".
	 */
	public static String toString(String[] args){
		StringBuffer buf = new StringBuffer();
		
		buf.append("[");
		if(args.length == 0) buf.append("]");
		for(int i = 0; i < args.length; i++){
			buf.append(args[i]);
			if(args.length == i + 1){
				buf.append("]");
			}
			else {
				buf.append(", ");
			}
		}
		
		return new String(buf);
	}
	
	/**
	 * Two null arrays are equal; otherwise lengths must match and each pair of elements must be
	 * both null or equal by equals().
	 */
	public static boolean equals(String[] arg1, String[] arg2){
		if(arg1 == null) {
			if(arg2 == null) return true;
			else return false;
		}
		if(arg2 == null) return false;
		
		if(arg1.length != arg2.length) return false;
		for(int i = 0; i < arg1.length; i++){
			if(arg1[i] == null && arg2[i] != null) return false;
			if(arg1[i] != null && arg2[i] == null) return false;
			if(arg1[i] != null && !arg1[i].equals(arg2[i])) return false;
		}
		return true;
	}
	
	public static String urlEncode(String str){
		return encodeURL(str, "utf-8");
	}
	
	/**
	 * Encode URL from HTML Form String.<BR>
	 * Call URLEncoder.encode(String str, String encoding).
	 */
	public static String urlEncode(String str, String encoding){
		return encodeURL(str, encoding);
	}
	
	public static String urlDecode(String str){
		return decodeURL(str, "utf-8");
	}
	
	/**
	 * Decode URL to HTML Form String.<BR>
	 * Call URLDecoder.decode(String str, String encoding).
	 */
	public static String urlDecode(String str, String encoding){
		return decodeURL(str, encoding);
	}
	
	public static String encodeURL(String str){
		return encodeURL(str, "utf-8");
	}
	
	/**
	 * An unsupported encoding name yields null instead of an exception; URLEncoder writes spaces
	 * as '+'.
	 */
	public static String encodeURL(String str, String encoding){
		try {
			return URLEncoder.encode(str, encoding);
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}
	
	public static String decodeURL(String str){
		return decodeURL(str, "utf-8");
	}
	
	public static String decodeURL(String str, String encoding){
		try {
			// A null encoding falls back to utf-8 here, which encodeURL does not do.
			if(encoding == null) encoding = "utf-8";
			return URLDecoder.decode(str, encoding);
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}
	
	public static String escapeHtml(String str) {
		// "&" goes first so the ampersands of later entities are not escaped again: "<" becomes
		// "&lt;", not "&amp;lt;".
		str = replaceAll(str, "&", "&amp;");
		str = replaceAll(str, "<", "&lt;");
		str = replaceAll(str, ">", "&gt;");
		str = replaceAll(str, "\"", "&quot;");
		str = replaceAll(str, "'", "&#39;");
		return str;
	}

	public static String unescapeHtml(String str) {
		str = replaceAll(str, "&lt;", "<");
		str = replaceAll(str, "&gt;", ">");
		str = replaceAll(str, "&quot;", "\"");
		str = replaceAll(str, "&#39;", "'");
		// "&amp;" is decoded last so "&amp;lt;" becomes "&lt;", not "<".
		str = replaceAll(str, "&amp;", "&");
		return str;
	}
	
	public static boolean match(String str, Pattern pattern) {
		Matcher match = pattern.matcher(str);
		// find() accepts a match anywhere, so match("abc", "b") is true; use ^ and $ for a
		// whole-string test.
		return match.find();
	}
	
	public static boolean match(String str, String re) {
		Pattern pattern = Pattern.compile(re);
		Matcher match = pattern.matcher(str);
		return match.find();
	}
}
