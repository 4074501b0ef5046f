/*
 * Parses one timestamp string when the object is built, defaulting to the "yyyy-MM-dd HH:mm:ss"
 * pattern. It falls back to the current time if the string is null or does not parse. The instance
 * methods compare that stored date with the clock at call time and return it in different forms:
 * minutes since, an age, elapsed years, months and days, or a relative label in Chinese such as
 * "刚刚" or "昨天 HH:mm". The static Calendar helpers check for the same day, half-day, year,
 * yesterday or the day before, and getTimeStr and getMonthAndDay use them to choose a label. No
 * mutable state is shared beyond each instance's date.
 */
package com.drarevia.vegan.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 采用是否是同一天的判断法来判断时间字符串
 */
public class TimeUtil {

    //yyyy-MM-dd HH:mm:ss
    public static final String TIMESTAMP_FORMAT_CLIENT = "yyyy-MM-dd HH:mm:ss"; //yyyy-MM-dd HH:mm:ss
    public static final String TIMESTAMP_FORMAT_CLIENT_DATE = "yyyy-MM-dd"; //yyyy-MM-dd

    /**
     * These are int, but they divide long differences, so the math runs in long. MILL_DAY is
     * 86,400,000, which still fits in an int.
     */
    private static int MILL_MIN = 60000;
    private static int MILL_HOUR = MILL_MIN*60;
    private static int MILL_DAY = MILL_HOUR * 24;

    private static String JUST_NOW = "刚刚";
    private static String MIN = "分钟前";
    private static String HOUR = "小时前";
    private static String DAY = "天前";
    private static String MONTH = "月前";
    private static String YEAR = "年前";

    private static String YESTER_DAY = "昨天";
    private static String THE_DAY_BEFORE_YESTER_DAY = "前天";
    private static String TODAY = "今天";
    private static String DATE_FORMAT = "M月d日 HH:mm";
    private static String YEAR_FORMAT = "yyyy年 M月d日 HH:mm";

    /**
     * Never null after construction, because both failure paths fall back to new Date().
     */
    Date date;

    public TimeUtil(String Format, String strTime){
        // Uses the default locale and time zone. It is lenient by default, so out-of-range fields
        // such as month 13 roll over instead of failing.
        SimpleDateFormat formater = new SimpleDateFormat(Format);

        if(strTime==null)
        {
            // A null string means "now", so the elapsed-time methods return 0, "刚刚" or similar.
            date = new Date();
        }
        else
        {
            try {
                // parse(String) reads from the start and may ignore trailing text: "2020-01-01
                // 10:00:00xyz" still parses.
                date = formater.parse(strTime);
            } catch (ParseException e) {
                // Text that does not parse is treated as the current time instead of raising an
                // error.
                date = new Date();
            }
        }
    }

    /**
     * 取得和现在差了几分钟
     * @return
     */
    public int getPassMinute(){
        long now = System.currentTimeMillis();
        long diffMs = now-date.getTime();

        // Future dates clamp to 0 minutes.
        if(diffMs<0) return 0;

        // Truncates toward zero. For example, 150,000 ms becomes 2 minutes and 59,999 ms becomes
        // 0.
        return (int) (diffMs/1000/60);
    }

    public TimeUtil( String strTime){
        this(TIMESTAMP_FORMAT_CLIENT, strTime);
    }

    /**
     * 获得生日年龄
     *
     * @return 返回年龄
     */
    public int getAge() {
        Calendar birthDay= Calendar.getInstance();
        birthDay.setTime(date);

        Calendar nowCalendar= Calendar.getInstance();

        // Counts calendar years plus one and ignores month and day. A date in year Y gives 21
        // during year Y+20, whatever the day of the year.
        return nowCalendar.get(Calendar.YEAR)
                - birthDay.get(Calendar.YEAR)+1;
    }

    //根据时间戳计算时间
    public String getMonthAndDay(){
        String ret;
        Calendar c= Calendar.getInstance();
        c.setTime(date);
        // Uses the clock's current calendar and only matches within the same year, so the first
        // day of a year never labels the last day of the previous year as "昨天".
        if(isYesterDay(c))
        {
            ret = "昨天";
        }
        else
        {
            // The month and day have no zero padding, for example 3月5号. This branch also covers
            // today and future dates.
            SimpleDateFormat dateFormat = new SimpleDateFormat("M月d号");
            ret = dateFormat.format(date);
        }
        return ret;
    }
    //根据时间戳计算时间
    public String getElapsedText(){
        long now = System.currentTimeMillis();
        long msg = date.getTime();
        long days;
        int year;
        int month;
        int day;
        // A single space is returned if nothing below assigns s.
        String s = " ";
        try{
            // Whole days, truncated. A future date gives a negative count, which then flows into
            // negative month or day numbers.
            days = (now - msg)/MILL_DAY;

            // The cast binds to days before the division. Years count as 365 days and months as
            // 30. For example, 800 days gives 2 years, 70 days left, 2 months and 10 days, so
            // "2年2月10天".
            year = (int) days/365;

            if(year>0)
            {
                month = (int) (days%365)/30;

                if(month>0){
                    day = (int) ((days%365)%30);

                    if(day>0){
                        s = year + "年"+month+"月"+day+"天";
                    }
                    else{
                        s = year + "年"+month+"月";
                    }
                }
                else{
                    s = year + "年";
                }
            }
            else{ // days <365
                // Under a year, 45 days gives "1月15天" and exactly 60 days gives "2月".
                month = (int) (days)/30;

                if(month>0){
                    day = (int) ((days)%30);

                    if(day>0){
                        s = month+"月"+day+"天";
                    }
                    else{
                        s = month+"月";
                    }
                }
                else{ //days<30
                    // Here days is under 30, so the modulo changes nothing, and the same day gives
                    // "0天".
                    day = (int) ((days)%30);
                    s = day + "天";
                }

            }

        }catch(Exception e){

        }
        return s;
    }

    public String getAgeText(){
        long now = System.currentTimeMillis();
        long msg = date.getTime();
        long days;
        int year;
        int month;
        // A single space is returned if nothing below assigns s.
        String s = " ";
        try{
            days = (now - msg)/MILL_DAY;

            // Uses the same 365-day year and 30-day month split as getElapsedText. Months are shown
            // only from 2 up: 400 days gives "1岁", and 1165 days gives "3岁2月".
            year = (int) days/365;
            month = (int) (days%365)/30;

            if(month<2)
            {
                s = year + "岁";
            }
            else
            {
                s = year + "岁"+month+"月";
            }

        }catch(Exception e){

        }
        return s;
    }

    public  String getTimeStr(){
        long now = System.currentTimeMillis();
        long msg = date.getTime();
        long time = msg;
        Calendar nowCalendar = Calendar.getInstance();
        Calendar msgCalendar = Calendar.getInstance();
        msgCalendar.setTimeInMillis(time);
        String s;
        // The difference can be negative for future dates. Those are under 60 and so show "刚刚".
        long calSeconds = (now - time) / 1000;
        if (calSeconds < 60) {
            s = JUST_NOW;
        } else {

            long calMins = calSeconds / 60;

            if (calMins < 60) {

                s = calMins + MIN;
            } else {

                long calHours = calMins / 60;
                SimpleDateFormat dayFormat = new SimpleDateFormat("HH:mm");
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        DATE_FORMAT);
                SimpleDateFormat yearFormat = new SimpleDateFormat(
                        YEAR_FORMAT);
                // Needs both under 24 hours and the same day of the year. Twenty hours that cross
                // midnight fail here and go on to the yesterday check.
                if (calHours < 24 && isSameDay(nowCalendar, msgCalendar)) {
                    String result = dayFormat.format(msgCalendar.getTime());
                    s = TODAY + " " + result;
                } else {

                    // Truncated whole days. Twenty-three hours spanning midnight gives 0 and still
                    // reaches the yesterday label.
                    long calDay = calHours / 24;

                    // Across a new year both day checks fail, because yesterday needs the same
                    // year and the day-of-year gap turns negative. Such dates fall through to
                    // "M月d日 HH:mm".
                    if (calDay < 31) {
                        if (isYesterDay(nowCalendar, msgCalendar)) {// 昨天
                            String result = dayFormat.format(msgCalendar
                                    .getTime());
                            s = YESTER_DAY + " " + result;
                        } else if (isTheDayBeforeYesterDay(nowCalendar,
                                msgCalendar)) { // 前天
                            String result = dayFormat.format(msgCalendar
                                    .getTime());
                            s = THE_DAY_BEFORE_YESTER_DAY + " " + result;
                        } else { // X月X日

                            String result = dateFormat.format(msgCalendar
                                    .getTime());
                            s = result;
                        }

                    } else {
                        // Months count as 31 days. Any date from an earlier calendar year shows
                        // the year, however recent.
                        long calMonth = calDay / 31;
                        if (calMonth < 12 && isSameYear(nowCalendar, msgCalendar)) { // 同一年
                            String result = dateFormat.format(msgCalendar
                                    .getTime());
                            s = result;
                        } else {
                            String result = yearFormat.format(msgCalendar
                                    .getTime());
                            s = result;
                        }
                    }
                }
            }
        }
        return s;
    }

    /**
     * 是否是同一个半天
     */
    public static boolean isSameHalfDay(Calendar now, Calendar msg) {
        boolean result = false;

        int nowHour = now.get(Calendar.HOUR_OF_DAY);
        int msgHOur = msg.get(Calendar.HOUR_OF_DAY);

        // Hour 12 belongs to both halves, so a time in the 12 o'clock hour matches any hour. For
        // example, 9 and 12 give true. The non-short-circuit & and | evaluate every part but give
        // the same truth value.
        result = (msgHOur <= 12 & nowHour <= 12)
                | (msgHOur >= 12 & nowHour >= 12);

        return result;
    }

    /**
     * 是否是同一天
     */
    public static boolean isSameDay(Calendar now, Calendar msg) {
        // Compares only the day of the year, so the same date in different years counts as the
        // same day. getTimeStr guards this with its 24-hour check.
        int nowDay = now.get(Calendar.DAY_OF_YEAR);
        int msgDay = msg.get(Calendar.DAY_OF_YEAR);
        return nowDay == msgDay;
    }

    /**
     * 判断是否是昨天
     */
    public static boolean isYesterDay(Calendar msg) {
        // Uses the current clock time as "now".
        return isYesterDay(Calendar.getInstance(), msg);
    }

    /**
     * 判断是否是昨天(不考虑跨年)
     *
     * @param now
     * @param msg
     */
    public static boolean isYesterDay(Calendar now, Calendar msg) {
        boolean result = false;

        if (isSameYear(now, msg)) {
            int nowDay = now.get(Calendar.DAY_OF_YEAR);
            int msgDay = msg.get(Calendar.DAY_OF_YEAR);

            // Day 100 against day 99 gives true. December 31 against January 1 never matches,
            // because the years differ.
            result = (nowDay - msgDay == 1);
        }

        return result;
    }

    /**
     * 是否是前天 (不考虑跨年)
     */
    public static boolean isTheDayBeforeYesterDay(Calendar now, Calendar msg) {
        int nowDay = now.get(Calendar.DAY_OF_YEAR);
        int msgDay = msg.get(Calendar.DAY_OF_YEAR);

        // The year is not checked: day 10 against day 8 is true even if the years differ. Across a
        // new year the difference goes negative, so it gives false.
        return (nowDay - msgDay == 2);
    }

    /**
     * 判断是否同一年
     */
    public static boolean isSameYear(Calendar now, Calendar msg) {
        int nowYear = now.get(Calendar.YEAR);
        int msgYear = msg.get(Calendar.YEAR);
        // Only the year field is compared; month and day are ignored.
        return nowYear == msgYear;
    }
}
