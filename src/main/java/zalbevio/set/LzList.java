package zalbevio.set;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * リストに集合プログラミングの発想を割り込ませたクラスです。<br>
 * 各操作は元のリストを変更せず、新しいLzListを返します。
 */
public class LzList {
	
	/** リスト */
	private List base;
	
	/**
	 * リストをそのまま保持します(コピーしません)。
	 * @param list 対象のリスト
	 */
	public LzList(List list){
		// The list is kept by reference, so later changes to it show through list() and every
		// following operation.
		base = list;
	}
	
	/**
	 * 保持しているリスト
	 * @return リスト
	 */
	public List list(){
		return base;
	}
	
	/**
	 * 昇順(Asc)にソートしたリスト
	 * @return ソートした後の集合
	 */
	public LzList sortAsc(){
		// Sorting a copy leaves base in its own order; the elements must be mutually Comparable.
		List list = new ArrayList(base);
		Collections.sort(list);
		return new LzList(list);
	}
	
	/**
	 * ソートしたリスト
	 * @param comp Comparator
	 * @return ソートした後の集合
	 */
	public LzList sort(Comparator comp){
		List list = new ArrayList(base);
		Collections.sort(list, comp);
		return new LzList(list);
	}
	
	/**
	 * 集合積。順序は自分のリストの順
	 * @param other 相手
	 * @return 共通要素の集合
	 */
	public LzList and(List other){
		List list = new ArrayList();
		for(int i=0;i<base.size();i++){
			Object obj = base.get(i);
			// Membership uses equals, and every occurrence in base is checked, so duplicates in
			// base stay duplicated.
			if(other.contains(obj)){
				list.add(obj);
			}
		}
		return new LzList(list);
	}
	
	/**
	 * 順序を問わず同じ要素を持つかをチェックする
	 * @param other 相手
	 * @return 昇順ソートした結果が同じならtrue
	 */
	public boolean equalsOnSort(List other){
		return sortAsc().list().equals(new LzList(other).sortAsc().list());
	}
	
	/**
	 * 任意の処理
	 * @param closure 任意の処理
	 * @return 処理を終えた集合
	 */
	public LzList forEach(LzListClosure closure){
		List list = new ArrayList();
		for(int i=0;i<base.size();i++){
			Object obj = base.get(i);
			// Each call gets the index, the full size and the element; only elements for which it
			// returns true are kept.
			if(closure.process(i, base.size(), obj)){
				list.add(obj);
			}
		}
		return new LzList(list);
	}
}
