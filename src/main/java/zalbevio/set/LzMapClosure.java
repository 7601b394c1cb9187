package zalbevio.set;

/**
 * LzMapのforEachなどの集合プログラミングで使用するクロージャインターフェース
 */
public interface LzMapClosure {
	
	/**
	 * 任意の処理を行ない返り値によっては集合から省きます。
	 * @param key 処理中の項目のキー
	 * @param value 処理中のキーに対する値
	 * @return true:保持　false:破棄
	 */
	public boolean process(Object key,Object value);

}
