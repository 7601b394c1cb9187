package zalbevio.set;

/**
 * LzListのforEachなどの集合プログラミングで使用するクロージャインターフェース
 */
public interface LzListClosure {
	
	/**
	 * 任意の処理を行ない返り値によっては集合から省きます。
	 * @param index インデックス
	 * @param size 集合のサイズ
	 * @param obj 処理対象のオブジェクト
	 * @return true:保持　false:破棄
	 */
	public boolean process(int index,int size,Object obj);

}
