package zalbevio.common;

import java.util.List;
import java.util.Map;

/**
 * nullを処理するユーティリティ
 */
public class NullUtil {
	private NullUtil(){}
	
	/**
	 * nullなら""を返す
	 * @param arg 対象引数
	 * @return nullなら""を，それ以外なら対象引数そのまま
	 */
	public static String nvl(String arg){
		if(arg == null)
			return "";
		return arg;
	}
	
	/**
	 * nullなら指定文字列を返す
	 * @param arg 対象引数
	 * @param nullStr 対象引数がnullの場合に返す文字列
	 * @return nullなら指定文字列を，それ以外なら対象引数そのまま
	 */
	public static String nvl(String arg, String nullStr){
		if(arg == null)
			return nullStr;
		return arg;
	}
	
	/**
	 * nullなら"null"文字列を返す
	 * @param arg 対象引数
	 * @return nullなら"null"文字列を，それ以外なら対象引数そのまま
	 */
	public static String nvlNull(String arg){
		if(arg == null)
			return "null";
		return arg;
	}
	
	/**
	 * nullなら""を返す
	 * @param arg 対象引数
	 * @return nullなら""を，それ以外なら対象引数toString()結果
	 */
	public static Object nvlObject(Object arg){
		// Non-null input is returned as its toString() result, not the object itself.
		if(arg == null)
			return "";
		return arg.toString();
	}
	
	/**
	 * nullなら"null"文字列を返す
	 * @param arg 対象引数
	 * @return nullなら"null"文字列を，それ以外なら対象引数そのまま
	 */
	public static Object nvlNull(Object arg){
		// Unlike nvlObject(Object), a non-null argument is returned as is rather than converted to
		// a String.
		if(arg == null)
			return "null";
		return arg;
	}
	
	/**
	 * nullなら指定文字列を返す
	 * @param arg 対象引数
	 * @param nullStr 対象引数がnullの場合に返す文字列
	 * @return nullなら指定文字列を，それ以外なら対象引数toString()結果
	 */
	public static String nvlObject(Object arg, String nullStr){
		// The fallback is used only for null; an object whose toString() returns null still yields
		// null.
		if(arg == null)
			return nullStr;
		return arg.toString();
	}
	
	/**
	 * nullなら指定オブジェクトを返す
	 * @param arg 対象引数
	 * @param nullObj 対象引数がnullの場合に返すオブジェクト
	 * @return nullなら指定オブジェクトを，それ以外なら対象引数そのまま
	 */
	public static Object nvlObject(Object arg, Object nullObj){
		// The fallback is returned by reference, so callers sharing a default object share its
		// state.
		if(arg == null)
			return nullObj;
		return arg;
	}
	
	/**
	 * nullなら指定リストを返す
	 * @param arg 対象引数
	 * @param nullList 対象引数がnullの場合に返すリスト
	 * @return nullなら指定リストを，それ以外なら対象引数そのまま
	 */
	public static List nvlList(List arg, List nullList){
		// The default list is handed back by reference, not copied.
		if(arg == null)
			return nullList;
		return arg;
	}
	
	/**
	 * nullなら指定マップを返す
	 * @param arg 対象引数
	 * @param nullMap 対象引数がnullの場合に返すマップ
	 * @return nullなら指定マップを，それ以外なら対象引数そのまま
	 */
	public static Map nvlMap(Map arg, Map nullMap){
		if(arg == null)
			return nullMap;
		return arg;
	}
}
