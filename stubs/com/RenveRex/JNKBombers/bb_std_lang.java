package com.RenveRex.JNKBombers;

import java.util.regex.Pattern;

/**
 * Stand-in for the language support of Monkey's Java target: degrees to radians, Print, Error
 * (thrown; the host ends the program normally on an empty message), and the string and array
 * helpers with Monkey's semantics.
 */
class bb_std_lang{
	static final float D2R=0.017453292519943295f;
	static void print(String t_str){
		System.out.println(t_str);
	}
	static void error(String t_err){
		throw new RuntimeException(t_err);
	}
	static String[] split(String t_str,String t_sep){
		return t_str.split(Pattern.quote(t_sep),-1);
	}
	static String slice(String t_str,int t_from){
		int t_len=t_str.length();
		if(t_from<0){
			t_from=Math.max(0,t_from+t_len);
		}
		return t_from>=t_len ? "" : t_str.substring(t_from);
	}
	static int length(Object[] t_arr){
		return t_arr.length;
	}
}
