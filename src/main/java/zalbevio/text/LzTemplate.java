/*
 * Demo that builds placeholder text, passes it with a placeholder pattern and a TemplateCallback
 * to RegExpUtil.replaceBack, and prints what comes back; the callback renders each match as a
 * bracketed value and filter string.
 */
package zalbevio.text;

import java.util.HashMap;
import java.util.regex.Matcher;

import zalbevio.common.StringUtil;

public class LzTemplate {
	public static void main(String[] args){
		//Test
		RegExpUtil re = new RegExpUtil();
		String test1 = "aaa${foo}bbb${bar:escHtml}ccc${hoge:trim:escHtml}ddd";
		String test2 = "aaa${}bbb${ccc$}ddd";
		// ${name} or ${name:filter1:filter2...}
		String placeHolderRE = "\\$\\{([^{}:\\$]+)(?:[:]([^{}\\$]+))?\\}";
		test1.replaceAll("", "");
		TemplateCallback callback = new TemplateCallback();
		HashMap values = new HashMap();
		values.put("foo", "ふぉ");
		values.put("bar", "ばぁ");
		values.put("hoge", "ほげ");
		callback.setValues(values);
		System.out.println(re.replaceBack(test1, placeHolderRE, callback));
		System.out.println(re.replaceBack(test2, placeHolderRE, callback));
	}

	public static class TemplateCallback implements RegExpCallback{
		private HashMap values;
		public String getReplaced(StringBuffer buff, Matcher matcher){
			// Group 2 is read below, so a pattern with fewer groups is refused.
			if(matcher.groupCount() < 2){
				throw new IllegalArgumentException("matcher.groupCount() is " + matcher.groupCount());
			}
			String valueName = matcher.group(1);
			Object valueObj = values.get(valueName);
			// An unknown name falls back to the name text itself.
			String valueStr = valueObj != null ? valueObj.toString() : valueName;
			// For "trim:escHtml" this gives ".trim:escHtml", which splits into ".trim" and
			// "escHtml" before StringUtil.join with "-".
			String filterNames = matcher.group(2) != null ? "." + matcher.group(2) : "";
			String[] filters = filterNames.split(":");
			String filterStr = StringUtil.join(filters,"-");
			return "[" + valueStr + filterStr + "]";
		}
		public HashMap getValues() {return values;}
		public void setValues(HashMap values) {this.values = values;}
	}

}
