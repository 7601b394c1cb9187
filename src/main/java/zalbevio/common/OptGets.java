package zalbevio.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parse command line options.
 */
public class OptGets {
	private String format;
	private Map opts = new HashMap();
    private List argList = new ArrayList();
	
	private OptGets(){}
	
    /**
     * Initialize OptGets.<BR>
	 * Arguments' default value is false.<BR>
     * e.g. arguments are "ab:cd:e" then,<BR>
     * 	value of "a" is true<BR>
     * 	next argument of "b" eats as "b"'s value<BR>
	 * 	value of "c" is true<BR>
     * 	next argument of "d" eats as "d"'s value<BR>
	 * 	value of "e" is true<BR>
     * fi = new OptGets(arguments) ;
     * @param argFormat format of arguments.
     */
	public OptGets(String argFormat){
		format = argFormat;
	}
	
	/**
	 * Parse command line options, like as "ab:cd:e".<BR>
	 * After execute this method, you can get arguments' value with getOpts() or getArgList() or getArgs().<BR>
	 * getOpts() returns HashMap that is not include parsed arguments.<BR>
	 * all another arguments hold to getArgList()'s return value.<BR>
	 * please explicitly write '--' to prevent eat arguments.<BR>
	 * 
	 * @param args command line arguments.
	 * @return parsed arguments' HashMap
	 * @throws IllegalArgumentException raise if necessary arguments value is empty
	 */
	public Map parse(String[] args) throws IllegalArgumentException {
		boolean isAllArguments = false;
		
		char lastC = ' ';
		for(int j = 0; j < format.length(); j++){
			char c = format.charAt(j);
			if(c != ':'){
				// Every flag starts as FALSE, so getOpts() has an entry even for options never
				// given.
				opts.put(Character.toString(c), Boolean.FALSE);
			}
			else {
				// A ':' marks the preceding letter as taking a value; its entry becomes null until
				// it is parsed. A leading ':' records a key of " ".
				opts.put(Character.toString(lastC), null);
			}
			lastC = c;
		}
		
		int i = 0;
		for(i = 0; i < args.length; i++){
			String arg = args[i];
			
			if(arg.equals("--")){
				isAllArguments = true;
				i++;
				break;
			}
			
			// Parsing of options stops at the first argument that is not exactly "-" plus one
			// character; the rest are positional.
			if(arg.length() != 2 || !arg.startsWith("-")) break;
			
			char opt = arg.charAt(1);
			for(int j = 0; j < format.length(); j++){
				char c = format.charAt(j);
				boolean isNeedValue = false;
				// The last format character cannot be followed by ':', so it never takes a value.
				if(j == format.length() - 1){
					isNeedValue = false;
				}
				else {
					isNeedValue = ':' == format.charAt(j+1);
				}
				
				// Unknown option letters match nothing and are silently ignored.
				if(opt == c){
					if(isNeedValue){
						// A value option given as the last argument has nothing to consume.
						if(i == args.length - 1)
							throw new IllegalArgumentException();
						opts.put(Character.toString(c), args[i+1]);
						// Skips the consumed value so it is not read as an option.
						i++;
					}
					else {
						opts.put(Character.toString(c), Boolean.TRUE);
					}
				}
			}
		}
		
		for(;i < args.length; i++){
			// Without "--", a dash-prefixed argument after positionals is rejected.
			if(!isAllArguments && args[i].startsWith("-"))
				throw new IllegalArgumentException();
			argList.add(args[i]);
		}
		
		return opts;
	}
	
	/**
	 * Get parsed arguments' HashMap
	 * Argument's default value is boolean false.
	 * @return parsed arguments
	 */
	public Map getOpts(){
		return opts;
	}
	
	/**
	 * Get all unparsed arguments
	 * @return all unparsed arguments
	 */
    public List getArgList(){
	    return argList;
    }
    
    /**
     * Get all unparsed arguments
     * @return String[] of all unparsed arguments
     */
    public String[] getArgs(){
    	String[] args = new String[argList.size()];
    	argList.toArray(args);
    	return args;
    }
}
