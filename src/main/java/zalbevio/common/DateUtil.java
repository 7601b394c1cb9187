/*
 * Turns the gap between a reference time and a target date into a short Japanese "ago" label:
 * seconds, minutes, hours, then days up to 28, then calendar months counted from the target, then
 * whole 365-day years. The one-argument form measures from the current time.
 */
package zalbevio.common;

import java.util.Calendar;
import java.util.Date;

/**
 * 日付系のutil
 */
public class DateUtil {
	private DateUtil(){}
	
	/**
	 * 現在とターゲットとの時差の簡単な表示
	 */
	public static String dateDiff(Date target_d){
		return dateDiff(Calendar.getInstance().getTime(), target_d);
	}
	
	/**
	 * 日時と日時との時差の簡単な表示
	 */
	public static String dateDiff(Date now_d, Date target_d){
		Calendar now = Calendar.getInstance();
		now.setTime(now_d);
		Calendar target = Calendar.getInstance();
		target.setTime(target_d);
		
		long diffTime = now.getTimeInMillis() - target.getTimeInMillis();
		// マイナスは 0 秒前
		if(diffTime < 0L) return "0秒前";
		
		long second = diffTime / 1000;
		if(second < 60L) return second + "秒前";
		
		long minute = second / 60;
		if(minute < 60L) return minute + "分前";
		
		long hour = minute / 60;
		if(hour < 24L) return hour + "時間前";
		
		long day = hour / 24;
		if(day <= 28L) return day + "日前";
		
		target.add(Calendar.MONTH, 1);
		if(target.after(now)) return day + "日前";
		
		// 12 ヶ月を基準に月で返した方がいい場合
		target.setTime(target_d);
		target.add(Calendar.MONTH, 12);
		if(target.after(now)){
			// Takes the largest i for which the target plus i months is not after now, e.g. target
			// Jan 10 and now Apr 20 give 3ヶ月前.
			for(int i = 11; i >= 1; i--){
				target.setTime(target_d);
				target.add(Calendar.MONTH, i);
				if(!target.after(now)) return i + "ヶ月前";
			}
		}
		long year = day / 365;
		return year + "年前";
	}
}
