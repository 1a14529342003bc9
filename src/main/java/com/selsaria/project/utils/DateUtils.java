/*
 * Formats the current time in several patterns and parses date strings into a difference in days
 * or minutes, or into a SpecificTime. It also finds the start of the current week and the current
 * month. Every method makes its own SimpleDateFormat and Calendar, so no formatter state is shared
 * between calls. All of them use the default time zone and locale.
 */
package com.selsaria.project.utils;

import com.selsaria.project.fragment.notice.entity.SpecificTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	public DateUtils(){
		super();
	}

	public static String getTodayCompact()
	{
		Date date = new Date();
		SimpleDateFormat dateFormat=new SimpleDateFormat("yyyyMMdd");
		return dateFormat.format(date);
	}


	public static String getToday()
	{
		Date date = new Date();
		SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
		return dateFormat.format(date);
	}

	public static String getNowDateTime()
	{
		Date date = new Date();
		SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return dateFormat.format(date);
	}

	public static String getTodaySlash()
	{
		Date date = new Date();
		SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy/MM/dd");
		return dateFormat.format(date);
	}

	public static String[] getRecentDays() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
		Calendar calendar = Calendar.getInstance();
		// Seven entries: index i holds the day i days before today, so index 0 is today.
		String[] days=new String[7];
		for (int i=0;i<7;i++){
			// The calendar is reset to now on each pass, so the offset -i is counted from today
			// rather than adding up across passes.
			calendar.setTime(new Date());
			calendar.add(Calendar.DATE, -i);
			days[i]=dateFormat.format(calendar.getTime());
		}
		return days;
	}



	public static int daysBetween(String smdate,String bdate) throws ParseException
	{
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		// A string that does not match yyyy-MM-dd throws ParseException to the caller.
		cal.setTime(sdf.parse(smdate));
		long time1 = cal.getTimeInMillis();
		cal.setTime(sdf.parse(bdate));
		long time2 = cal.getTimeInMillis();
		// Both dates parse to local midnight, so the gap in milliseconds divided by 86,400,000
		// gives whole days. For example, dates two days apart give 172,800,000 / 86,400,000 = 2,
		// and the result is negative when bdate is the earlier date.
		long between_days=(time2-time1)/(1000*3600*24);

		// Converts the long to an int through its decimal text; a value outside the int range
		// throws NumberFormatException.
		return Integer.parseInt(String.valueOf(between_days));
	}

	/**
	 * 字符串的日期格式的计算
	 * 精确到分钟
	 */
	public static int minutesBetween(String nowTime,String afterTime){
		// Stays 0 when either string fails to parse, so a parse failure also returns 0.
		int result = 0;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		try {
			Date d1 = df.parse(nowTime);
			Date d2 = df.parse(afterTime);

			// The dates are written out with seconds and read back again; the inputs carry no
			// seconds, so d1_long and d2_long are the times at whole minutes.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String d1_str = sdf.format(d1);
			String d2_str = sdf.format(d2);
			long d1_long = sdf.parse(d1_str).getTime();
			long d2_long =sdf.parse(d2_str).getTime();
			long diff = d2_long - d1_long;

			// The divisions truncate toward zero, e.g. a gap of 5,400,000 ms gives 5,400 s and
			// then 90 minutes; a negative gap gives a negative count.
			result = (int) ((diff / 1000) / 60) ;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}
	/**时间转换*/
	public static SpecificTime parseToSpecificTime(String time) {
		try {
			// Empty input skips parsing and falls through to the null return. Any exception does
			// the same, including a ParseException from a string that is not in yyyy-MM-dd
			// HH:mm:ss form.
			if (StringUtils.isNotEmpty(time)) {
				SpecificTime specificTime = new SpecificTime();
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				Date date = simpleDateFormat.parse(time);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				specificTime.setYear(calendar.get(Calendar.YEAR));
				// Calendar months count from 0, so 1 is added to store January as 1.
				specificTime.setMonth(calendar.get(Calendar.MONTH) + 1);
				specificTime.setDay(calendar.get(Calendar.DAY_OF_MONTH));
				specificTime.setHour(calendar.get(Calendar.HOUR_OF_DAY));
				specificTime.setMinute(calendar.get(Calendar.MINUTE));
				specificTime.setSecond(calendar.get(Calendar.SECOND));
				// Stored in Calendar's own numbering, from 1 for Sunday through 7 for Saturday.
				specificTime.setDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
				// Calendar.DATE is the same field as DAY_OF_MONTH, so this holds the same value as
				// the day set above.
				specificTime.setDayOfMonth(calendar.get(Calendar.DATE));
				specificTime.setDayOfYear(calendar.get(Calendar.DAY_OF_YEAR));
				return specificTime;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	 public static String getMonthStart(){
		Calendar cal = Calendar.getInstance();
		 //时
		 cal.set(Calendar.HOUR_OF_DAY, 0);
		 //分
		 cal.set(Calendar.MINUTE, 0);
		 //秒
		 cal.set(Calendar.SECOND, 0);
		 //月份减一
		 cal.add(Calendar.MONTH, - 1);
		 // Day 0 rolls back to the last day of the month before. After the month step, cal
		 // therefore holds the last day of the month two before the current one, and it is used
		 // only for printing.
		 cal.set(Calendar.DAY_OF_MONTH, 0);
		 System.out.println(cal.getTime());


			// Digits and colons are not pattern letters in SimpleDateFormat, so 00:00:00 is
			// written as it stands, whatever time cale holds.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
		 Calendar cale = null;

		 cale = Calendar.getInstance();

		 //本月的第一天

		 cale = Calendar.getInstance();

		 // Adding 0 months leaves cale on the current month.
		 cale.add(Calendar.MONTH, 0);

		 // This gives the first day of the current month; the format writes its start, 00:00:00.
		 cale.set(Calendar.DAY_OF_MONTH, 1);
		 return sdf.format(cale.getTime());
	 }

	public static String getMonthStartSlash(){
		Calendar cal = Calendar.getInstance();
		//时
		cal.set(Calendar.HOUR_OF_DAY, 0);
		//分
		cal.set(Calendar.MINUTE, 0);
		//秒
		cal.set(Calendar.SECOND, 0);
		//月份减一
		cal.add(Calendar.MONTH, - 1);
		// As in getMonthStart, cal ends on the last day of the month two back and is used only for
		// printing.
		cal.set(Calendar.DAY_OF_MONTH, 0);
		System.out.println(cal.getTime());


		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		Calendar cale = null;

		cale = Calendar.getInstance();

		//本月的第一天

		cale = Calendar.getInstance();

		cale.add(Calendar.MONTH, 0);

		// Returns the first day of the current month as yyyy/MM/dd, with no time part.
		cale.set(Calendar.DAY_OF_MONTH, 1);
		return sdf.format(cale.getTime());
	}

	public static String getWeekStart(){
		 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
		 Calendar cal = Calendar.getInstance();

		 // This only sets what getFirstDayOfWeek returns below (MONDAY, which is 2); DAY_OF_WEEK
		 // still numbers Sunday as 1 through Saturday as 7.
		 cal.setFirstDayOfWeek(Calendar.MONDAY);

		 int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

		 // Sunday is 1, so it is moved to 8 to count as the last day of a Monday-first week rather
		 // than as a day before Monday.
		 if(dayOfWeek==Calendar.SUNDAY){
			 dayOfWeek +=7;
		 }

		 // The offset is MONDAY (2) minus the day, e.g. Wednesday 4 gives -2 and Sunday 8 gives
		 // -6; the format writes the day's start, 00:00:00.
		 cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - dayOfWeek);

		 return sdf.format(cal.getTime());
	 }

	public static String getWeekStartSlash(){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		Calendar cal = Calendar.getInstance();

		cal.setFirstDayOfWeek(Calendar.MONDAY);

		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

		if(dayOfWeek==Calendar.SUNDAY){
			dayOfWeek +=7;
		}

		// Uses the same offset as getWeekStart, e.g. Saturday 7 gives 2 - 7 = -5, which lands on
		// that week's Monday; the result is yyyy/MM/dd with no time part.
		cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - dayOfWeek);

		return sdf.format(cal.getTime());
	}

}
