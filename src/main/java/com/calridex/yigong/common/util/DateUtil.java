/*
 * Date helpers built on SimpleDateFormat and Calendar in the device's default time zone: parse
 * strings to Date, format Date or string input by a pattern or a FormatType, shift and compare
 * dates, turn second counts into readable durations, and compute relative times and period starts.
 * The FormatType overloads go through getSimpleDateFormat, which maps each enum constant to one
 * pattern; string input goes through the parseTime variants, which print the stack trace and
 * return null on a parse failure. Each call builds its own formatter and Calendar, so calls share
 * no state.
 */
package com.calridex.yigong.common.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期工具类
 *
 */
public class DateUtil {

    /**
     * 格式化日期类型
     * @param date
     * @param pattern
     * @return
     */
    public static String formatDate(String date, String pattern){
    	// parseTime only accepts yyyy-MM-dd HH:mm:ss and returns null otherwise, so this overload
    	// needs a full date-time string before the pattern is applied.
    	Date date1 = parseTime(date);
    	SimpleDateFormat sdf = new SimpleDateFormat(pattern);
    	String str = sdf.format(date1);
    	return str;
    }

	/**
	 * 格式化日期类型
	 *
	 * @param date
	 * @param pattern
	 * @return
	 */
	public static String formatDate(String date, FormatType pattern){
		// Empty or null input returns an empty string; a string that fails to parse becomes null,
		// which formatDate(Date, FormatType) also turns into an empty string.
		if(TextUtils.isEmpty(date))
			return "";
		return formatDate(parseTime(date),pattern);
	}

	/**
	 * 格式化日期类型
	 *
	 * @param date
	 * @param pattern1
	 * @param pattern2
	 * @return
	 */
	public static String formatDate(String date, FormatType pattern1, FormatType pattern2){
		if(TextUtils.isEmpty(date))
			return "";
		// Reads with pattern1 and writes with pattern2, e.g. '2020-03' read as yyyyMM and written
		// as yyyyMMdd gives '2020-03-01'.
		Date date1 = parseTime(date,pattern1);
		return formatDate(date1,pattern2);
	}

	/**
	 * 格式化日期类型
	 *
	 * @param date
	 * @param pattern
	 * @return
	 */
	public static String formatDate(Date date, FormatType pattern){
		if(date == null)
			return "";
		SimpleDateFormat sdf = getSimpleDateFormat(pattern);
		String str = sdf.format(date);
		return str;
	}

	/**
	 * Each call creates a new formatter; the default branch falls back to yyyy-MM-dd, and a null
	 * pattern throws on the switch.
	 */
	private static SimpleDateFormat getSimpleDateFormat(FormatType pattern) {
		SimpleDateFormat sdf;
		switch (pattern) {
            case yyyy:
                sdf = new SimpleDateFormat("yyyy");
                break;
            case yyyyMM:
                sdf = new SimpleDateFormat("yyyy-MM");
                break;
            case yyyyMMdd:
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                break;
            case yyyyMMddHHmm:
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                break;
            case yyyyMMddHHmmss:
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                break;
            case MMdd:
                sdf = new SimpleDateFormat("MM-dd");
                break;
            case MM_dd:
                sdf = new SimpleDateFormat("MM月dd日");
                break;
            case HHmm:
                sdf = new SimpleDateFormat("HH:mm");
                break;
            case MM:
                sdf = new SimpleDateFormat("MM");
                break;
            case dd:
                sdf = new SimpleDateFormat("dd");
                break;
            case MMddHHmm:
                sdf = new SimpleDateFormat("MM-dd HH:mm");
                break;
            default:
                sdf = new SimpleDateFormat("yyyy-MM-dd");
        }
		return sdf;
	}

	/**
	 * 转时间
	 */
	public static Date parseTime(String date, String pattern) {
		Date date1 = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			// Only ParseException is caught, so an invalid pattern string still throws
			// IllegalArgumentException from the constructor.
			date1 = sdf.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date1;
	}

	/**
	 * 格式话日期
	 */
	public static Date parseTime(String date) {
		Date date1 = null;
		String pattern = "yyyy-MM-dd HH:mm:ss";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			date1 = sdf.parse(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date1;
	}

	/**
	 * 格式话日期
	 */
	public static Date parseTime(String date, FormatType pattern) {
		Date date1 = null;
		SimpleDateFormat sdf = getSimpleDateFormat(pattern);
		try {
			date1 = sdf.parse(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date1;
	}

  /**
	 * 增加或减少天数
	 * @param num
	 * @param newDate
	 * @return
	 */
	public static Date addAndSubtractDate(int num, Date newDate, int date) {
		// date is a Calendar field constant such as Calendar.DATE or Calendar.MONTH and num may be
		// negative; the lenient Calendar rolls overflow into higher fields, e.g. DATE on Jan 30
		// plus 5 gives Feb 4.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(newDate);
		if (date == Calendar.MONTH) {
			// For month shifts the day is first set to the 1st, so Jan 31 plus one month gives Feb
			// 1 instead of spilling past the end of February into March.
			calendar.set(Calendar.DATE, 1);
		}
		calendar.set(date, calendar.get(date) + num);
		return calendar.getTime();
	}

	/**
	 * 计算两个日期相差天数
	 * @param smdate
	 * @param bdate
	 * @return
	 * @throws ParseException
	 */
	public static int daysBetween(Date smdate, Date bdate) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Formatting and reparsing with yyyy-MM-dd drops the time of day, so both values become
		// local midnights.
		smdate = sdf.parse(sdf.format(smdate));
		bdate = sdf.parse(sdf.format(bdate));
		Calendar cal = Calendar.getInstance();
		cal.setTime(smdate);
		long time1 = cal.getTimeInMillis();
		cal.setTime(bdate);
		long time2 = cal.getTimeInMillis();
		// Rounding instead of truncating absorbs the hour a daylight-saving change adds or removes
		// between midnights, e.g. a 23-hour span still counts as 1 day. The result is negative
		// when bdate is the earlier day.
		long between_days = Math.round((time2 - time1) / (1000.0 * 3600 * 24));

		return Integer.parseInt(String.valueOf(between_days));
	}

	/**
	 * 计算两个日期大小(不考虑时间)
	 * @param smdate
	 * @param bdate
	 * @return 1:smdate<bdate,0:smdate=bdate,-1:smdate>bdate
	 * @throws ParseException
	 */
	public static int compareDate(Date smdate, Date bdate) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		smdate = sdf.parse(sdf.format(smdate));
		bdate = sdf.parse(sdf.format(bdate));
		Calendar cal = Calendar.getInstance();
		cal.setTime(smdate);
		long time1 = cal.getTimeInMillis();
		cal.setTime(bdate);
		long time2 = cal.getTimeInMillis();
		// Compares calendar days only, after the same midnight truncation as daysBetween; note
		// that 1 means smdate is earlier, the reverse sign of compareTo.
		if(time1 == time2)
			return 0;

		if(time1 > time2)
			return -1;
		else
			return 1;
	}

	/**
	 * 判断时间属于星期几
	 * @param pTime
	 * @return
	 */
	public static String whatDay( Date pTime){
        Calendar c = Calendar.getInstance();
        c.setTime(pTime);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        int wday = c.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the array starts with an empty
        // entry at index 0.
        String[] sArray={"", "周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        return sArray[wday];
    }

	/**
	 * 秒转时间(时分秒)
	 * @param s
	 * @return
	 */
	public static String formatSecondToHourMinuteSecond(int s) {
		int takminuts = 0;
		int taksecond = 0;
		int takhours = 0;
		// min holds the seconds left after whole hours; e.g. 3725 gives 1 hour and min 125, so 2
		// minutes and 5 seconds, returned as 1时2分5秒. Below one hour the else branch splits s
		// directly into minutes and seconds.
		int min = s % 3600;
		if (s >= 3600) {
			takhours = s / 3600;
			if (min != 0) {
				if (min >= 60) {
					takminuts = min / 60;
					if (min % 60 != 0) {
						taksecond = min % 60;
					} else {
						taksecond = 0;
					}
				} else {
					taksecond = min;
				}
			} else {
				takminuts = 0;
			}
		} else {
			takminuts = s / 60;
			if (s % 60 != 0) {
				taksecond = s % 60;
			} else {
				taksecond = 0;
			}
		}
		return takhours + "时" + takminuts + "分" + taksecond + "秒";
	}

	/**
	 * 秒转时间(天时分秒)
	 * @param s
	 * @return
	 */
	public static String formatSecondToDayHourMinuteSecond(int s) {
		int takminuts = 0;
		int taksecond = 0;
		int takhours = 0;
		int takday = 0;
		int min = s % 3600;
		if (s >= 3600) {
			takhours = s / 3600;
			if (min != 0) {
				if (min >= 60) {
					takminuts = min / 60;
					if (min % 60 != 0) {
						taksecond = min % 60;
					} else {
						taksecond = 0;
					}
				} else {
					taksecond = min;
				}
			} else {
				takminuts = 0;
				taksecond = 0;
			}
		} else {
			takminuts = s / 60;
			if (s % 60 != 0) {
				taksecond = s % 60;
			} else {
				taksecond = 0;
			}
			takhours = 0;
		}
		// Days are split off only when hours exceed 24, so exactly 86400 seconds shows as 24:00:00
		// while 90000 seconds gives 1天01:00:00.
		if(takhours > 24){
			takday = takhours/24;
			takhours = takhours%24;
		}

		String hour = "";
		String min1 = "";
		String sec = "";
		// Each part is zero-padded to two digits, e.g. 5 minutes becomes 05.
		if (takhours < 10) {
			hour = "0" + takhours;
		} else {
			hour = "" + takhours;
		}
		if (takminuts < 10) {
			min1 = "0" + takminuts;
		} else {
			min1 = "" + takminuts;
		}
		if (taksecond < 10) {
			sec = "0" + taksecond;
		} else {
			sec = "" + taksecond;
		}

		if(takday > 0)
			return takday +"天"+hour+":"+min1+":"+sec;
		else	//时分秒
			return hour+":"+min1+":"+sec;
	}

	/**
	 * 秒转时间(天 时 分 秒)
	 * @param s
	 * @return
	 */
	public static List<String> getDateList(int s) {
		int takminuts = 0;
		int taksecond = 0;
		int takhours = 0;
		int takday = 0;
		int min = s % 3600;
		if (s >= 3600) {
			takhours = s / 3600;
			if (min != 0) {
				if (min >= 60) {
					takminuts = min / 60;
					if (min % 60 != 0) {
						taksecond = min % 60;
					} else {
						taksecond = 0;
					}
				} else {
					taksecond = min;
				}
			} else {
				takminuts = 0;
				taksecond = 0;
			}
		} else {
			takminuts = s / 60;
			if (s % 60 != 0) {
				taksecond = s % 60;
			} else {
				taksecond = 0;
			}
			takhours = 0;
		}
		if(takhours > 24){
			takday = takhours/24;
			takhours = takhours%24;
		}

		String day = "";
		String hour = "";
		String min1 = "";
		String sec = "";
		if (takhours < 10) {
			hour = "0" + takhours;
		} else {
			hour = "" + takhours;
		}
		if (takminuts < 10) {
			min1 = "0" + takminuts;
		} else {
			min1 = "" + takminuts;
		}
		if (taksecond < 10) {
			sec = "0" + taksecond;
		} else {
			sec = "" + taksecond;
		}

		// The list has four entries, starting with the day count plus 天, when there are days and
		// three otherwise, so callers must check its size to know which index holds the hours.
		List<String> datas = new ArrayList<String>();
		if(takday > 0){
			day = takday+"";
			datas.add(day + "天");
			datas.add(hour);//时
			datas.add(min1);//分
			datas.add(sec);//秒
		} else{
			datas.add(hour);//时
			datas.add(min1);//分
			datas.add(sec);//秒
		}
		return datas;
	}


	/**
	 * 秒转时间(时分秒)
	 * @param s
	 * @return
	 */
	public static String formatSecondToHourMinute(int s) {

		// Picks the coarsest readable unit: seconds under a minute, rounded minutes under an hour,
		// otherwise whole hours plus the rounded leftover minutes.
		if (s < 60) {// 60秒           以内显示秒
			return s + "秒";
		}

		if (s < 3600) {//小于一小时 显示分钟
			// Rounds to the nearest minute, so 3599 seconds gives 60分钟 rather than an hour.
			return Math.round(s / 60.0f) + "分钟";
		}

		int l = s % 3600;
		if (l == 0) {
			return s / 3600 + "小时";
		}
		int min = Math.round(l / 60.0f);

		// A leftover under 30 seconds rounds to zero minutes, e.g. 3620 gives 1小时.
		if (min == 0) {
			return s / 3600 + "小时";
		}

		// A leftover of 3570 seconds or more rounds to 60 minutes and is carried into the hour,
		// e.g. 7190 gives 2小时.
		if (min == 60) {
			return ((s / 3600) + 1) + "小时";
		}

		return (s / 3600) + "小时" + min + "分钟";

	}


	/**
	 * 显示美化时间(多少分钟前)
	 * @return
	 */
	public static String formatTimeToDay(String time) {
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		DateFormat format1 = new SimpleDateFormat("MM-dd");
		DateFormat formatYear = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date = format.parse(time);

			// Whole minutes elapsed since the parsed time; a time in the future gives zero or less
			// and so shows 刚刚.
			int min = (int) ((System.currentTimeMillis() - date.getTime()) / 1000 / 60);
			if (min <= 0) {
				return "刚刚";
			}
			if ((min / 60) == 0) {// 小于60分钟 显示分钟前
				return min + "分钟前";
			}

			if ((min / (60 * 24)) == 0) { //小于24小时显示小时前
				return (min / 60) + "小时前";
			}

			// The thresholds use 30-day months and a 360-day year: under 30 days shows N天前, under
			// 360 days shows month-day, and anything older shows the full date.
			if ((min / (60 * 24 * 30)) == 0) {//小于30天之内
				return (min / (60 * 24)) + "天前";
			}
			if ((min / (60 * 24 * 30 * 12)) == 0) {//小于12个月  显示  月-日
				return format1.format(date);
			}

			return formatYear.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Input that fails to parse is returned unchanged.
		return time;
	}

	/**
	 * 相对小时
	 * @return
	 */
	public static String getLaterTimeByHour(int hour) {
		Date date=new Date();
		Calendar calendar=Calendar.getInstance();
		calendar.setTime(date);
		// Calendar.HOUR is the 12-hour field, but lenient setting still moves the absolute time,
		// e.g. 23:00 plus 2 gives 01:00 on the next day.
		calendar.set(Calendar.HOUR,calendar.get(Calendar.HOUR)+hour);
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateTT = sdf.format(calendar.getTime());
		return dateTT;
	}

	/**
	 * 相对天
	 * @return
	 */
	public static String getLaterTimeByDay(int day) {
		// A day is taken as 24 hours, so across a daylight-saving change the clock time of the
		// result can differ by an hour.
		return getLaterTimeByHour(day*24);
	}

	/**
	 * 相对天
	 * @return
	 */
	public static String getLaterTimeByDay(String date,int day) {
		Calendar calendar=Calendar.getInstance();
		// The date is parsed as yyyy-MM-dd and written back in the same format, e.g. '2020-02-28'
		// plus 2 gives '2020-03-01'.
		calendar.setTime(parseTime(date,FormatType.yyyyMMdd));
		calendar.set(Calendar.HOUR,calendar.get(Calendar.HOUR)+day*24);
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		String dateTT = sdf.format(calendar.getTime());
		return dateTT;
	}

	/**
	 * 0-48 获取当前时间所在的半小时位置
	 */
	public static int getCurrTimePosition(){
		Calendar calendar = Calendar.getInstance();
		Date date = new Date();
		calendar.setTime(date);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minut = calendar.get(Calendar.MINUTE);

		// Counts half-hour slots since midnight, rounding up: 00:00 gives 0, 00:01 gives 1, 09:30
		// gives 19, 23:59 gives 48.
		return (int)Math.ceil(1.0*(hour*60+minut)/30);
	}

	//获取当天时间范围的开始或结束
    public static String DateToStringBeginOrEnd(Date date,boolean isBegin){
        SimpleDateFormat df = getSimpleDateFormat(FormatType.yyyyMMddHHmmss);

        Calendar calendar = Calendar.getInstance();
        String result;
        if(isBegin){
            calendar.setTime(date);
            // Keeps the date's own calendar day with the time set to 00:00:00; leftover
            // milliseconds do not appear because the format stops at seconds.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
            result = df.format(calendar.getTime());
            System.out.println(result);
        }else{
            Calendar cTemp = Calendar.getInstance();
            cTemp.setTime(date);
            // calendar starts at the current time, and only its year through second are
            // overwritten with the given day and 23:59:59.
            calendar.set(cTemp.get(Calendar.YEAR), cTemp.get(Calendar.MONTH), cTemp.get(Calendar.DATE), 23, 59, 59);
            result = df.format(calendar.getTime());
            System.out.println(result);
        }
        return result;
    }

	/**
	 * 获取这一周开始日期，从周一开始
	 * @return
	 */
	public static Date getWeekStartDate() {
		Date today=new Date();
		Calendar c=Calendar.getInstance();
		c.setTime(today);
		int WeekOfYear=c.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK is 1 on Sunday, so Sunday is treated as 8 and moves back 6 days; e.g.
        // Wednesday (4) moves by 2-4 = -2 to Monday. The current time of day is kept.
        c.add(Calendar.DATE, 2-(WeekOfYear==1?7+WeekOfYear:WeekOfYear));
		return c.getTime();
	}

	/**
	 * 获取这个月开始日期
	 * @return
	 */
	public static Date getMonthStartDate() {
		Date today=new Date();
		Calendar c=Calendar.getInstance();
		c.setTime(today);
		c.add(Calendar.MONTH, 0);
        // Only the day of the month becomes 1; the current time of day is kept.
        c.set(Calendar.DAY_OF_MONTH,1);
		return c.getTime();
	}

	/**
	 * 获取今年开始日期
	 * @return
	 */
	public static Date getYearStartDate() {
		Date today=new Date();
		Calendar c=Calendar.getInstance();
		c.setTime(today);
        // Moves to January 1 of the current year while keeping the current time of day.
        c.set(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH,1);
		return c.getTime();
	}

	/**
	 * Each constant maps to one pattern in getSimpleDateFormat; MM_dd uses the 月 and 日 characters,
	 * while MMdd uses a hyphen.
	 */
	public enum FormatType {
        yyyy,
		yyyyMM,
		yyyyMMdd,
		yyyyMMddHHmm,
		yyyyMMddHHmmss,
		MMdd,
		HHmm,
		MM,
		dd,
		MM_dd,
		MMddHHmm
	}
}
