package zalbevio.excel;

import java.util.ArrayList;
import java.util.zip.DataFormatException;

public class CSV {
	
	private CSV(){}
	

	public static final int MOST_QUOTE = 1;
	public static final int ANY_QUOTE = 2;
	public static final int NO_QUOTE = 3;
	
	public static String stringsToCsv(String[] strings,int mode){
		return stringsToCsv(strings,",",mode);
	}
	
	public static String stringsToTsv(String[] strings,int mode){
		return stringsToCsv(strings,"\t",mode);
	}
	
	private static String stringsToCsv(String[] strings,String delim, int mode){

		if(MOST_QUOTE <= mode && mode <=NO_QUOTE){
			//OK
		}else{
			// Only MOST_QUOTE, ANY_QUOTE and NO_QUOTE are accepted, so the range check relies on
			// their values being 1, 2 and 3 in a row.
			throw new IllegalArgumentException("mode=" + mode);
		}
		
	    StringBuffer tempStringBuffer = new StringBuffer();
		for(int i=0;i<strings.length;i++){
			if(i!=0){
				tempStringBuffer.append(delim);
			}
			String localCvsSource = strings[i];
			// A null element is rejected rather than written as an empty field, so the output
			// never hides a missing value.
			if(localCvsSource == null) throw new NullPointerException("cvsSource[" + i + "] is null.");
			tempStringBuffer.append(toCSV(localCvsSource,delim,mode));
		}
		return new String(tempStringBuffer);
	}

    private static String toCSV(String column, String delim, int mode) {

      // The quote test is made once on the raw text, so ANY_QUOTE wraps only fields that contain a
      // double quote, the delimiter or a line break.
      boolean quote = column.indexOf('"') != -1 || column.indexOf(delim) != -1
          || column.indexOf('\n') != -1 || column.indexOf('\r') != -1;
      StringBuffer strBuf = new StringBuffer();
      // まず最初に、必要に応じてダブルクォートをつける
      if ((mode == MOST_QUOTE) 
          ||
         (mode == ANY_QUOTE && quote)) {
        strBuf.append("\"");
      }

      // 各文字を追加し、ダブルクォートは二重化する
      for (int i = 0; i < column.length(); i++) {
          char sourceChar = column.charAt(i);          //元文字取得
          if (sourceChar == '"') {
              // Doubling follows the CSV convention, so a"b becomes a""b, or "a""b" under
              // MOST_QUOTE.
              strBuf.append("\"\"");                   //""に置き換え
          }else{
              strBuf.append(sourceChar);
          }
      }

      // 必要に応じて、末尾にダブルクォートをつける
      if ((mode == MOST_QUOTE) 
          ||
         (mode == ANY_QUOTE && quote)) {
        strBuf.append("\"");
      }

      return new String(strBuf);
    }

	public static String[] csvToStrings(String csvStr) throws DataFormatException {
		return csvToStrings(csvStr,',');
	}
	
	public static String[] tsvToStrings(String csvStr) throws DataFormatException{
		return csvToStrings(csvStr,'\t');
	}
	
	/** 
	 * CSV文字を分解する
	 * @param csvStr CSV文字列
	 * @param delim 区切り文字
	 * @return CSVを分解した文字列群
	 **/
	private static String[] csvToStrings(String csvStr, char delim) throws DataFormatException {

		//--------------------------------------------------------
		//変数宣言
		String[] resultStringArray = null;		            //返却値
		ArrayList columnStringList = new ArrayList();	    //各列格納用リスト

		//--------------------------------------------------------
		// 項目読み込みループ
		
		final char lastCharOf_nextString = '_';//first value
		char lastChar = lastCharOf_nextString;
		
		int argCSVStringLength = csvStr.length();
		for( int i=0 ; i < argCSVStringLength; i++ ){

			//先頭文字取得
			char localChar = csvStr.charAt(i);
			
			if(localChar == '"'){			//ダブルクォーテーションの場合
			
				// After the increment i is at most the length, so this check never fires; an
				// unterminated quote is reported by readUntilDoubleQuote instead.
				if(++i > argCSVStringLength){
			        throw new DataFormatException();
			    }
			    //次のダブルクオートまでを読み取る（見つからない場合は例外）
				String readedColumnString = readUntilDoubleQuote(csvStr,i);
		    	// Two quoted runs with nothing between them, as in "a""b", are joined with one
		    	// quote into the same field, giving a"b.
		    	if(lastChar == '"'){
		    		//直前がダブルクオートで終了した場合（""のエスケープ）、前回値＋"＋今回値
		    		int lastIndex = columnStringList.size()-1;
			    	String lastString = (String)columnStringList.get(lastIndex);
		    		columnStringList.set(lastIndex,lastString + '"' + readedColumnString);
		    	}else{
					columnStringList.add(readedColumnString);//前回せパレータ＋今回"⇒前回値なし＋項目
		    	}
				// The loop's own increment then steps past the closing quote, so i lands on the
				// character after it.
				i+=readedColumnString.length();
		    	lastChar = '"';
		    	
			}else if(localChar == delim){
				// The delimiter after a quoted field only ends that field; it adds no empty
				// column.
				if(lastChar == '"'){
					lastChar = delim;
				}else{
					// Empty fields are added when a delimiter follows another delimiter or starts
					// the line: ",a" gives ["", "a"]; a delimiter that ends the line is handled
					// after the loop.
					columnStringList.add("");//前回せパレータ＋今回セパレータ⇒前回値なし＋空文字項目＋次回値もなしを正とみなす
					// The comma is stored even for tab input; all that matters is that it is not a
					// double quote.
					lastChar = ',';
				}
			}else{
				
				// i is always below the length inside the loop, so this branch never throws.
				if(i > argCSVStringLength){//ダブルクオートとは異なるので、同じ値ではNG
					throw new DataFormatException();
				}
				//区切り文字までを項目として追加する
				String readedColumnString = readUntilDelim(csvStr, i, delim);
				columnStringList.add(readedColumnString);
				// Together with the loop increment this skips the delimiter that ended the field;
				// text after a closing quote, such as "a"b, starts a new field.
				i+=readedColumnString.length();
				// Resetting to the start marker keeps a following quote from being joined onto
				// this unquoted field.
				lastChar = lastCharOf_nextString;
			}
		}
		// A delimiter at the end of the line opens one last, empty field: "a," gives ["a", ""].
		if(argCSVStringLength > 0 && csvStr.charAt(argCSVStringLength - 1) == delim) columnStringList.add("");
		//--------------------------------------------------------
		//各カラムをArrayListから配列へ変換
		resultStringArray = new String[columnStringList.size()];
		for(int i=0; i<columnStringList.size(); i++){
			resultStringArray[i] = (String)columnStringList.get(i);
		}
		
		return resultStringArray;
		
	}

	/**
	 * ダブルクオート終了までの文字列を読み取る
	 * @param argCSVString 読み出し用CSV文字列
	 * @param argStartIndex 読み出し開始位置
	 * @return 読み出した文字列
	 */
	private static String readUntilDoubleQuote(String argCSVString, int argStartIndex) throws DataFormatException {

		//--------------------------------------------------------
		//変数宣言
		StringBuffer workStringBuffer = new StringBuffer();
		// Without a closing quote the read fails, so an unbalanced quote rejects the whole line.
		boolean isFound = false;

		//--------------------------------------------------------
		//ループしながら文字列読み込み
		for(int i = argStartIndex ; i < argCSVString.length(); i ++){
			char localChar = argCSVString.charAt(i);

			//もし文字がダブルクオーテーションなら処理終了
			if( localChar == '"'){
				isFound = true;
				break;
			}
			workStringBuffer.append(localChar);
		}

		if(!isFound){
			throw new DataFormatException();
		}

		return new String(workStringBuffer);

	}
	/**
	 * 区切り文字までの文字列を読み取る
	 * @param argCSVString 読み出し用CSV文字列
	 * @param argStartIndex 読み出し開始位置
	 * @param delim 区切り文字
	 * @return 読み出した文字列
	 */
	private static String readUntilDelim(String argCSVString, int argStartIndex, char delim) throws DataFormatException {

		//--------------------------------------------------------
		//変数宣言
		StringBuffer workStringBuffer = new StringBuffer();

		//--------------------------------------------------------
		//ループしながら文字列読み込み
		for(int i = argStartIndex ; i < argCSVString.length(); i ++){
			char localChar = argCSVString.charAt(i);

			//もし文字が区切り文字なら処理終了
			if( localChar == delim){
				// The delimiter is not consumed here; the caller skips it by adding the returned
				// length.
				break;
			}
			workStringBuffer.append(localChar);
		}

		return new String(workStringBuffer);
		
	}
}
