package zalbevio.gui;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * このクラスは、任意の最大保持文字列を設定し、
 * それを超えて文字が挿入されないテキストコンポーネントです。
 */
public class LzFixedTextField extends JTextField {
		
	/**
	 * 最大文字数(無制限 -1)
	 */
	private int maxLength = -1;

	/**
	 * 最大文字数の取得
	 * @return 最大文字数
	 */
	public int getMaxLength() {
		return maxLength;
	}

	/**
	 * 最大文字数の設定
	 * @param maxLength 最大文字数
	 */
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	/**
	 * @param columns 基本となるコンポーネントの幅
	 */
	public LzFixedTextField(int columns) {
		super(columns);
	}
	
	/**
	 * @param columns 基本となるコンポーネントの幅
	 * @param maxLength 最大文字数
	 */
	public LzFixedTextField(int columns,int maxLength) {
		super(columns);
		this.maxLength = maxLength;
	}
	
    /**
     * {@inheritDoc}
     * <p>
     * 文字挿入前に文字数のチェックを行います。
     */
    @Override
    protected Document createDefaultModel() {
    	return new LzFixedTextDocument();
    }
    
	/**
	 * テキストコンポーネントに代入するドキュメントクラス
	 */
	class LzFixedTextDocument extends PlainDocument {
		@Override
		public void insertString(int offs, String str, AttributeSet attributes) throws BadLocationException {
			if(str == null){
				return;
			}
			// -1 means no limit; any other value, including 0, caps the document length.
			if(maxLength != -1){
				if(maxLength < getLength() + str.length()){
					// The inserted text is cut so the total is exactly maxLength, for example max
					// 5 with 3 held and "abcd" pasted keeps "ab". If the document is already
					// longer than a newly lowered limit, nothing is inserted.
					str = str.substring(0,Math.max(0, maxLength - getLength()));
				}
			}
			super.insertString(offs, str, attributes);
		}
	}
}
