/*
 * Date arithmetic for a month grid: leap years, month lengths and the weekday a month starts on.
 */
package com.mibetra.xinaomanager.utils;

import java.util.Calendar;

/**
 * 日历的计算: 闰年, 某月的天数, 某月第一天是星期几 (月份从 1 开始)
 */
public class SpecialCalendar {

    // 是否为闰年
    public boolean isLeapYear(int year) {
        // This is the Gregorian rule, so 1900 is not a leap year while 2000 and 2024 are.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    // 某月的天数; 月份 0 是上一年的 12 月
    public int getDaysOfMonth(boolean isLeapyear, int month) {
        // Any month not listed, including 13 or negative values, gets 31 days.
        switch (month) {
            case 2:
                return isLeapyear ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    // 某月第一天是星期几, 星期日为 0
    public int getWeekDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        // clear() drops the current time's fields, and Calendar counts months from 0, hence month
        // - 1. A lenient Calendar turns month 0 into the previous December.
        cal.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the result is 0 to 6.
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
