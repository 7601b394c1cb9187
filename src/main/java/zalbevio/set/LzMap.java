/*
 * Wraps a Map and offers set-style operations: union with left or right priority, intersection,
 * overwrite, null filtering, key regex filtering and closure filtering. Each of these builds a
 * fresh HashMap and returns it in a new LzMap, and base is never touched. The Map constructor
 * stores the given map without copying it, so map() returns that same object. Key lists come from
 * map2keys, and sorting and intersection are passed to LzList. toString sorts the keys so its text
 * does not depend on hash order, and equals(String) compares against that text.
 */
package zalbevio.set;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

import zalbevio.common.StringUtil;

/**
 * 連想配列に集合プログラミングの発想を割り込ませたクラスです。<br>
 * 各操作は元の連想配列を変更せず、新しいLzMapを返します。
 */
public class LzMap {
	
	/** 連想配列 */
	private Map base;
	
	public LzMap(){
		base = new HashMap();
	}
	
	public LzMap(Map hash){
		base = hash;
	}

	/**
	 * キー・値の順で変数をもち、必ず偶数である必要がある。
	 * @param keyValues 順番に変数がエントリーされているリスト
	 */
	public LzMap(Object[] keyValues){
		// An odd length would leave the last key without a value. Repeated keys keep the later
		// value: {"a",1,"a",2} gives a=2.
		if(keyValues.length % 2 != 0){
			throw new IllegalArgumentException();
		}
		Map map = new HashMap();
		for(int i=0;i<keyValues.length;i+=2){
			map.put(keyValues[i], keyValues[i+1]);
		}
		base = map;
	}
	
	/**
	 * キー・値の順で変数をもち、必ず偶数である必要がある。
	 * @param keyValues 順番に変数がエントリーされているリスト
	 */
	public LzMap(List keyValues){
		if(keyValues.size() % 2 != 0){
			throw new IllegalArgumentException();
		}
		Map map = new HashMap();
		for(int i=0;i<keyValues.size();i+=2){
			map.put(keyValues.get(i), keyValues.get(i+1));
		}
		base = map;
	}
	
	/**
	 * キーを持っているリストと、値をもっているリストを元に連想配列化
	 * @param keys キーの集合
	 * @param values 値の集合
	 */
	public LzMap(Object[] keys,Object[] values){
		// Keys and values are paired by index, so both arrays must have the same length.
		if(keys.length != values.length){
			throw new IllegalArgumentException();
		}
		Map map = new HashMap();
		for(int i=0;i<keys.length;i++){
			map.put(keys[i], values[i]);
		}
		base = map;
	}
	
	/**
	 * キーを持っているリストと、値をもっているリストを元に連想配列化
	 * @param keys キーの集合
	 * @param values 値の集合
	 */
	public LzMap(List keys,List values){
		if(keys.size() != values.size()){
			throw new IllegalArgumentException();
		}
		Map map = new HashMap();
		for(int i=0;i<keys.size();i++){
			map.put(keys.get(i), values.get(i));
		}
		base = map;
	}
	
	public LzMap(Properties prop){
		Map map = new HashMap();
		Iterator i = prop.keySet().iterator();
		while(i.hasNext()){
			// The cast expects String keys. getProperty yields null for a key whose value is not a
			// String.
			String key = (String)i.next();
			map.put(key, prop.getProperty(key));
		}
		base = map;
	}

	/**
	 * キーのリスト
	 * @return キーのリスト
	 */
	public List keys(){
		return map2keys(base);
	}
	
	/**
	 * ソート(Asc)したキーのリスト
	 * @return ソートした後のリスト
	 */
	public List sortedKeys(){
		return new LzList(map2keys(base)).sortAsc().list();
	}
	
	/**
	 * ソートしたキーのリスト
	 * @param comp Comparator
	 * @return ソートした後のリスト
	 */
	public List sortedKeys(Comparator comp){
		return new LzList(map2keys(base)).sort(comp).list();
	}
	
	/**
	 * キーのリスト
	 * @param arg Map
	 * @return キーのリスト
	 */
	public static List map2keys(Map arg){
		// The list wraps an array snapshot of the key set. It is fixed-size and does not follow
		// later changes to the map.
		return Arrays.asList(arg.keySet().toArray());
	}

	/**
	 * 値のリスト
	 * @return 値のリスト
	 */
	public List values(){
		return LzMap.map2values(base);
	}
	
	/**
	 * 値のリスト
	 * @param arg Map
	 * @return 値のリスト
	 */
	public static List map2values(Map arg){
		return Arrays.asList(arg.values().toArray());
	}
	
	public Map map(){
		return base;
	}
	
	/**
	 * キーでOR(オブジェクトの中はそのまま)<br>
	 * orLeftの別名
	 * @param other 相手
	 * @return 和集合
	 */
	public LzMap or(Map other){
		return orLeft(other);
	}
	
	/**
	 * キーでOR(オブジェクトの中はそのまま)<br>
	 * エントリーON(エントリー左>エントリー右)
	 * @param other 相手
	 * @return 和集合
	 */
	public LzMap orLeft(Map other){
		Map map = new HashMap(base);
		Iterator i = other.keySet().iterator();
		while(i.hasNext()){
			Object key = i.next();
			// containsKey also keeps a left key that maps to null: base {a=null} with other {a=1}
			// still gives a=null.
			if(!map.containsKey(key)){
				map.put(key, other.get(key));
			}
		}
		return new LzMap(map);
	}
	
	/**
	 * 値優先でマージ。キーの集合和。<br>
	 * orRightの別名
	 * @param other 相手
	 * @return マージ結果
	 */
	public LzMap marge(Map other){
		return orRight(other);
	}
	
	/**
	 * 値優先でマージ。キーの集合和。<br>
	 * エントリーON(エントリー右>エントリー左)
	 * @param other 相手
	 * @return マージ結果
	 */
	public LzMap orRight(Map other){
		Map map = new HashMap(base);
		Iterator i = other.keySet().iterator();
		while(i.hasNext()){
			Object key = i.next();
			// Every key in other overwrites, even with a null value: {a=1} with {a=null} gives
			// a=null.
			map.put(key, other.get(key));
		}
		return new LzMap(map);
	}
	
	/**
	 * キーの集合積。値は左優先(左がnullなら右の値)
	 * @param other 相手
	 * @return 共通キーの集合
	 */
	public LzMap andLeft(Map other){
		Map map = new HashMap();
		List mapKeys = map2keys(base);
		List argKeys = map2keys(other);
		List andKeys = new LzList(mapKeys).and(argKeys).list();
		Iterator i = andKeys.iterator();
		while(i.hasNext()){
			Object key = i.next();
			Object obj1 = base.get(key);
			Object obj2 = other.get(key);
			// The left value wins unless it is null: base {a=null} with other {a=2} gives a=2.
			if(obj1!=null){
				map.put(key,obj1);
			}else{
				map.put(key,obj2);
			}
		}
		return new LzMap(map);
	}
	
	/**
	 * キーの集合積。値は右優先(右がnullなら左の値)
	 * @param other 相手
	 * @return 共通キーの集合
	 */
	public LzMap andRight(Map other){
		Map map = new HashMap();
		List mapKeys = map2keys(base);
		List argKeys = map2keys(other);
		List andKeys = new LzList(mapKeys).and(argKeys).list();
		Iterator i = andKeys.iterator();
		while(i.hasNext()){
			Object key = i.next();
			Object obj1 = base.get(key);
			Object obj2 = other.get(key);
			// This mirrors andLeft: base {a=1} with other {a=null} gives a=1.
			if(obj2!=null){
				map.put(key,obj2);
			}else{
				map.put(key,obj1);
			}
		}
		return new LzMap(map);
	}
	
	/**
	 * 他のキーの値で上書き
	 * @param other 相手
	 * @return 他のキーの値で上書きした後のhash
	 */
	public LzMap set(Map other){
		Map map = new HashMap(base);
		// Only base's keys are visited, so keys found only in other are ignored: {a=1,b=2} set
		// with {b=9,c=3} gives {a=1,b=9}.
		Iterator i = map.keySet().iterator();
		while(i.hasNext()){
			Object key = i.next();
			if(other.containsKey(key)){
				map.put(key, other.get(key));
			}
		}
		return new LzMap(map);
	}
	
	/**
	 * null以外の値を持つエレメントのみ抽出
	 * @return null以外の集合
	 */
	public LzMap notNull(){
		Map map = new HashMap();
		Iterator i = base.keySet().iterator();
		while(i.hasNext()){
			Object key = i.next();
			Object obj = base.get(key);
			if(obj!=null){
				map.put(key,obj);
			}
		}
		return new LzMap(map);
	}
	
	/**
	 * キーと値が同じであるかをチェックする
	 * @param other 相手
	 * @return 同値ならtrue
	 */
	public boolean equals(Map other){
		
		//同じものである
		if(base == other){
			return true;
		}
		
		//[check]サイズ
		if(base.keySet().size() != other.keySet().size()){
			return false;
		}
		
		//[check]キー
		if(!new LzList(map2keys(base)).equalsOnSort(map2keys(other))){
			return false;
		}
		
		Iterator i = base.keySet().iterator();
		while(i.hasNext()){
			Object key = i.next();
			Object obj1 = base.get(key);
			Object obj2 = other.get(key);
			// Keys already match here. Two nulls count as equal, and one null against a non-null
			// value does not.
			if(obj1==null && obj2==null){
				continue;
			}
			if(obj1==null || obj2==null){
				return false;
			}
			if(!obj1.equals(obj2)){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * 選択した集合から部分集合を作成
	 * @param keys キーのリスト
	 * @return 選択した部分集合
	 */
	public LzMap subset(Object[] keys){
		return subset(Arrays.asList(keys));
	}
	
	/**
	 * 選択した集合から部分集合を作成
	 * @param keys キーのリスト
	 * @return 選択した部分集合
	 */
	public LzMap subset(List keys){
		HashMap map = new HashMap();
		for(int i=0;i<keys.size();i++){
			Object key = keys.get(i);
			// Null keys are skipped. A key that base lacks still gets an entry with a null value:
			// subset(["x"]) on {a=1} gives {x=null}.
			if(key!=null){
				map.put(key,base.get(key));
			}
		}
		return new LzMap(map);
	}
	
	/**
	 * キーが正規表現にマッチングし選択
	 * @param re 正規表現
	 * @return マッチングしたキーのある集合
	 */
	public LzMap keyGrep(String re){
		HashMap map = new HashMap();
		Pattern pattern = Pattern.compile(re);
		List keys = keys();
		Iterator i = keys.iterator();
		while(i.hasNext()){
			Object key = i.next();
			// The regex is tested against key.toString(), so every key needs a non-null key with a
			// usable text form.
			if(StringUtil.match(key.toString(), pattern)){
				map.put(key,base.get(key));
			}
		}
		return new LzMap(map);
	}
	
	/**
	 * キーが正規表現にマッチングしないもの選択
	 * @param re 正規表現
	 * @return マッチングしないキーのある集合
	 */
	public LzMap keyUngrep(String re){
		HashMap map = new HashMap();
		Pattern pattern = Pattern.compile(re);
		List keys = keys();
		Iterator i = keys.iterator();
		while(i.hasNext()){
			Object key = i.next();
			if(!StringUtil.match(key.toString(), pattern)){
				map.put(key,base.get(key));
			}
		}
		return new LzMap(map);
	}
	
	/**
	 * 任意の処理
	 * @param closure 任意の処理
	 * @return 処理を終えた集合
	 */
	public LzMap forEach(LzMapClosure closure){
		return forEach(keys(),closure);
	}
	
	/**
	 * 任意の処理
	 * @param keys キーのリスト
	 * @param closure 任意の処理
	 * @return 処理を終えた集合
	 */
	public LzMap forEach(List keys,LzMapClosure closure){
		Map map = new HashMap();
		Iterator i = keys.iterator();
		while(i.hasNext()){
			Object key = i.next();
			// The keys come from the caller and may be absent from base. In that case the closure
			// receives null, and a true result stores that null.
			Object value = base.get(key);
			if(closure.process(key, value)){
				map.put(key, value);
			}
		}
		return new LzMap(map);
	}
	
	/**
	 * 文字列表現と比較
	 * @param text 文字列
	 * @return 文字列表現が同じならtrue
	 */
	public boolean equals(String text){
		// The comparison is exact against the sorted text that toString builds below.
		return toString().equals(text);
	}
	
	/**
	 * 自分をテキスト表記します。
	 */
	@Override
	public String toString(){
		// Sorted keys make the text stable. For {b=2,a=1}, i=0 writes "a=1,", i=1 writes " b=2",
		// which gives "{a=1, b=2}".
		List keys = sortedKeys();
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		for(int i=0;i<keys.size();i++){
			Object key = keys.get(i);
			Object value = base.get(key);
			if(i!=0){
				sb.append(" ");
			}
			sb.append(key.toString());
			sb.append("=");
			if(value!=null){
				sb.append(value.toString());
			}else{
				sb.append("null");
			}
			if(i!=keys.size()-1){
				sb.append(",");
			}
		}
		sb.append("}");
		return new String(sb);
	}
}
