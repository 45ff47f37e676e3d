/*
 * Supplies a 42-cell month grid, six rows of seven, to an Android adapter view. getCalendar asks
 * SpecialCalendar for the month's length, the weekday of its first day and the previous month's
 * length, then getWeek fills dayNumber with trailing days of the previous month, the month itself
 * and leading days of the next. The same pass records today's cell in currentFlag, the displayed
 * year and month, and the cells whose date string appears in mSet. addMonth and lessMonth only
 * move jumpMonth; upDataMonth turns that offset into a year and month and rebuilds, and getView
 * then draws cells from dayNumber.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.ui.view.SquareRelativeLayout;
import com.mibetra.xinaomanager.utils.SpecialCalendar;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Set;

public class CalendarAdapter extends BaseAdapter {

    private boolean isLeapyear = false;  //是否为闰年
    private int lastDaysOfMonth = 0;  //上月的总天数
    private int daysOfMonth = 0;      //当月的天数
    private int dayOfWeek = 0;        //当月第一天是星期几
    private int currentYear;//当前年
    private int currentMonth;//当前月
    /**
     * Compared as is with each in-month cell's string of year, two-digit month and two-digit day,
     * so it must use that same form for a cell to be highlighted.
     */
    private String currentDayStr;//当前日

    private final SpecialCalendar sc;
    private Context context;
    private String[] dayNumber = new String[42];  //一个gridview中的日期存入此数组中

    /**
     * Holds grid positions (indexes into dayNumber), not dates, and is cleared and refilled on
     * every getWeek.
     */
    private Set<Integer> schDateTagFlag = new HashSet<Integer>();  //存储当月所有的日程日期

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");

    /**
     * -1 means no cell is highlighted; getWeek sets it only when a cell's date string equals
     * currentDayStr.
     */
    private int currentFlag = -1;     //用于标记当天


    private String showYear;   //用于在头部显示的年份
    private String showMonth = "";   //用于标记头部显示的月份

    private String animalsYear = "";
    private String leapMonth = ""; //闰哪一个月

    private Set<String> mSet = null;
    /**
     * upDataMonth adds this to currentMonth; currentYear and currentMonth themselves never change
     * after construction.
     */
    private int jumpMonth = 0;      //每次滑动，增加或减去一个月,默认为0（即显示当前月）

    /**
     * mSet is read only inside getWeek, so a new set affects the marks at the next upDataMonth,
     * not immediately.
     */
    public void setSet(Set<String> set) {
        mSet = set;
    }

    public CalendarAdapter(Context context, int currentYear, int currentMonth, String currentDayStr) {
        this.context = context;
        this.currentMonth = currentMonth;
        this.currentYear = currentYear;
        this.currentDayStr = currentDayStr;
        sc = new SpecialCalendar();
        // Builds the grid at once, before setSet can be called, so this first build marks no dates
        // from mSet.
        getCalendar(currentYear, currentMonth);
    }


    // 给定年份、月份，获取当前日历数据
    private void getCalendar(int currentYear, int currnetMonth) {
        isLeapyear = sc.isLeapYear(currentYear);              //是否为闰年
        daysOfMonth = sc.getDaysOfMonth(isLeapyear, currnetMonth);  //某月的总天数
        dayOfWeek = sc.getWeekDayOfMonth(currentYear, currnetMonth);      //某月第一天为星期几
        // Uses the leap flag of currentYear with month - 1; the result only feeds the leading
        // previous-month cells.
        lastDaysOfMonth = sc.getDaysOfMonth(isLeapyear, currnetMonth - 1); //上一个月的总天数
        getWeek(currentYear, currnetMonth);
    }

    // 按星期排列填充日期数组
    private void getWeek(int currentYear, int currnetMonth) {
        int j = 1;
        // Marks and today's position are reset first so nothing from the previously shown month
        // survives.
        schDateTagFlag.clear();
        currentFlag = -1;

        for (int i = 0; i < dayNumber.length; i++) {      // 这里dayNumber就是要显示日期的数组
            if (i < dayOfWeek) {  //前一个月
                // With lastDaysOfMonth 30 and dayOfWeek 3, temp is 28, so cells 0, 1 and 2 show
                // 28, 29 and 30.
                int temp = lastDaysOfMonth - dayOfWeek + 1;
                dayNumber[i] = (temp + i) + "";
            } else if (i < daysOfMonth + dayOfWeek) {   //本月
                // Cell dayOfWeek holds day 1; with dayOfWeek 3, cell 10 gets day 8.
                int day = i - dayOfWeek + 1;   //得到的日期
                dayNumber[i] = (i - dayOfWeek + 1) + "";
                String yearStr = String.valueOf(currentYear);
                String monthStr = zeroPad(String.valueOf(currnetMonth), 2);
                String dayStr = zeroPad(String.valueOf(day), 2);
                // Year as plain digits followed by zero-padded month and day, so month 3 day 8
                // ends in "0308"; this is the form compared with currentDayStr and the mSet
                // entries.
                String allTime = yearStr + monthStr + dayStr;
                //对于当前月才去标记当前日期
                // 标记当前日期所处的位置
                if (allTime.equals(currentDayStr)) {
                    currentFlag = i;
                }
                // Set on every in-month cell with the same values; after the loop they name the
                // month this grid shows, which getItemTime relies on.
                setShowYear(yearStr);
                setShowMonth(String.valueOf(currnetMonth));

                // 数据源中是否有当前日期，有就做上标记
                if (mSet != null && mSet.size() > 0) {
                    // Every entry is scanned for each cell; schDateTagFlag is a Set, so a position
                    // is added at most once.
                    for (String s : mSet) {
                        if (allTime.equals(s)) {
                            schDateTagFlag.add(i);
                        }
                    }
                }

            } else {   //下一个月
                // Cells after the month restart counting at 1 through j.
                dayNumber[i] = j + "";
                j++;
            }
        }
    }

    /**
     * Left-pads with zeros up to length characters, so "3" with length 2 gives "03". A string already
     * that long comes back unchanged.
     */
    public String zeroPad(String value, int length) {
        while (value.length() < length) {
            value = "0" + value;
        }
        return value;
    }

///////////////////////////////////////////////////////////////////////////
//                                                                      ///
//                            -- Public Method --                      ///
//                                                                      ///
///////////////////////////////////////////////////////////////////////////

    public String getItemTime(int position) {
        // Rebuilds the same year, two-digit month and two-digit day string that getWeek compares,
        // from showYear, showMonth and the cell's day number; for a leading or trailing cell the
        // day comes from the neighbouring month while year and month stay those of the displayed
        // month.
        String month = zeroPad(getShowMonth(), 2);
        String day = zeroPad(getDateByClickItem(position), 2);
        return getShowYear() + month + day;
    }

    public int getStartPositon() {
        // First in-month cell shifted by 7 cells, one row of a week; dayOfWeek 3 gives 10.
        return dayOfWeek + 7;
    }

    public int getEndPosition() {
        // Last in-month cell shifted by the same 7; dayOfWeek 3 with 30 days gives 3 + 30 + 7 - 1
        // = 39, which is cell 32 plus 7.
        return (dayOfWeek + daysOfMonth + 7) - 1;
    }

    //点击每一个item时返回item中的日期
    private String getDateByClickItem(int position) {
        // position must lie in 0..41, the bounds of dayNumber.
        return dayNumber[position];
    }

    //头部显示的年份
    public String getShowYear() {
        return showYear;
    }

    //头部显示的月份
    public String getShowMonth() {
        return showMonth;
    }

    public String getAnimalsYear() {
        return animalsYear;
    }

    public void setAnimalsYear(String animalsYear) {
        this.animalsYear = animalsYear;
    }


    //获取闰哪一个月
    public String getLeapMonth() {
        return leapMonth;
    }

    public void setLeapMonth(String leapMonth) {
        this.leapMonth = leapMonth;
    }

    //设置当前年
    public void setShowYear(String showYear) {
        this.showYear = showYear;
    }

    //设置当前月
    public void setShowMonth(String showMonth) {
        this.showMonth = showMonth;
    }

    //设置选中的position
    public void setSelectedPosition(int position) {
        // Replaces today's highlight in getView with this position; the next getWeek resets it to
        // today's cell or -1.
        currentFlag = position;
    }

    //获取选中的position
    public int getSelectedPosition() {
        return currentFlag;
    }

    public Set<String> getSet() {
        return mSet;
    }

    //下个月
    public void addMonth() {
        // Only moves the offset; the grid changes once upDataMonth rebuilds it.
        jumpMonth++;
    }

    //上个月
    public void lessMonth() {
        jumpMonth--;
    }

    //刷新月
    public void upDataMonth() {
        int stepYear = currentYear;
        int stepMonth = currentMonth + jumpMonth;
        // Java division and remainder truncate toward zero, so positive and non-positive month
        // sums need separate handling.
        if (stepMonth > 0) {
            //往下一个月滑动
            if (stepMonth % 12 == 0) {
                stepYear = currentYear + stepMonth / 12 - 1;
                stepMonth = 12;
            } else {
                stepYear = currentYear + stepMonth / 12;
                stepMonth = stepMonth % 12;
            }

        } else {
            //往上一个月滑动
            stepYear = currentYear - 1 + stepMonth / 12;
            // For sums of 0 or below: 0 gives month 12 of the previous year; -11 gives the
            // previous year, month 1 (-11 % 12 + 12); -12 gives two years back, month 12.
            stepMonth = stepMonth % 12 + 12;

        }
        // Rebuilds all grid data and the today and mark positions; the adapter view shows them
        // only after it is told the data changed.
        getCalendar(stepYear, stepMonth);

    }

    //判断是否为当前月
    public boolean isCurrentMonth(int position) {
        boolean flag = false;
        // Same range as the in-month branch of getWeek: from dayOfWeek up to, not including,
        // dayOfWeek + daysOfMonth.
        if (position < daysOfMonth + dayOfWeek && position >= dayOfWeek) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public int getCount() {
        // Always 42, whatever the month's length.
        return dayNumber.length;
    }

    @Override
    public Object getItem(int position) {
        return dayNumber[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled row keeps its ViewHolder in the tag, so views are inflated and looked up only
        // once per row view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_calendar_day, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvDay.setText(dayNumber[position]);
        // The out-of-month color is the default, and both branches below reset tag, icon and
        // background, because a recycled view keeps the last row's styling.
        viewHolder.tvDay.setTextColor(Color.parseColor("#949494"));

        // 设置本月日期的样式
        if (position < daysOfMonth + dayOfWeek && position >= dayOfWeek) {
            viewHolder.tvDay.setTextColor(Color.BLACK);
            // The tag on tvDay records whether the cell belongs to the shown month: true here,
            // false below.
            viewHolder.tvDay.setTag(true);
            viewHolder.ivKaoqin.setVisibility(View.GONE);
            viewHolder.srlBg.setBackgroundResource(R.color.while_color);
        } else {
            viewHolder.tvDay.setTag(false);
            viewHolder.srlBg.setBackgroundResource(R.color.calendar_bg_color);
            viewHolder.ivKaoqin.setVisibility(View.GONE);
        }

        // 标记当日日期
        if (currentFlag != -1) {
            if (currentFlag == position) {
                viewHolder.srlBg.setBackgroundResource(R.color.title_color);
                viewHolder.tvDay.setTextColor(Color.WHITE);
            }
        }
        return convertView;
    }

    /**
     * ButterKnife.bind fills the four annotated fields from the inflated row view.
     */
    static class ViewHolder {
        @BindView(R.id.srl_bg)
        SquareRelativeLayout srlBg;
        @BindView(R.id.iv_kaoqin)
        ImageView ivKaoqin;
        @BindView(R.id.tv_today)
        TextView tvToday;
        @BindView(R.id.tv_day)
        TextView tvDay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
