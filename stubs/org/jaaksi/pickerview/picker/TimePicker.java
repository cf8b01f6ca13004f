// Stand-in for pickerview's TimePicker (jaaksi) — a plain stand-in: a dialog with a date column and a time column on Android's NumberPicker.
package org.jaaksi.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jaaksi.pickerview.topbar.ITopBar;
import org.jaaksi.pickerview.widget.PickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择器：日期列与时间列（TYPE_MIXED_DATE | TYPE_MIXED_TIME）。可选的时间在 setRangDate 的范围内、
 * 每天 setStarAndEnd 给出的分钟之间（含两端），按 setTimeMinuteOffset 的分钟数对齐；点“确定”时关闭对话框并回调所选时间。
 */
public class TimePicker {
    public static final int TYPE_MIXED_DATE = 0x20;
    public static final int TYPE_MIXED_TIME = 0x40;

    private final OnTimeSelectListener mListener;
    private final Formatter mFormatter;
    /** Start of each day that has a selectable time, and that day's selectable times. */
    private final List<Long> mDays = new ArrayList<>();
    private final List<List<Long>> mTimes = new ArrayList<>();
    private final Dialog mDialog;
    private final TextView mTitleView;
    private final PickerView mDayPicker;
    private final PickerView mTimePicker;

    private TimePicker(Builder builder) {
        mListener = builder.listener;
        mFormatter = builder.formatter != null ? builder.formatter : new DefaultFormatter();
        collectTimes(builder);

        Context context = builder.context;
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout topBar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(padding, padding, padding, padding);
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setPadding(padding, padding, padding, padding);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setPadding(padding, padding, padding, padding);
        topBar.addView(cancel);
        topBar.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(confirm);

        LinearLayout columns = new LinearLayout(context);
        mDayPicker = new PickerView(context);
        mTimePicker = new PickerView(context);
        LinearLayout.LayoutParams dayParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        if (builder.interceptor != null) {
            builder.interceptor.intercept(mDayPicker, dayParams);
            builder.interceptor.intercept(mTimePicker, timeParams);
        }
        columns.addView(mDayPicker, dayParams);
        columns.addView(mTimePicker, timeParams);

        String[] dayLabels = new String[mDays.size()];
        for (int i = 0; i < dayLabels.length; i++) {
            dayLabels[i] = String.valueOf(mFormatter.format(this, TYPE_MIXED_DATE, i, mDays.get(i)));
        }
        setLabels(mDayPicker, dayLabels);
        showTimesOfDay(0, 0);
        mDayPicker.setOnValueChangedListener((picker, oldDay, newDay) -> {
            // Keeps the time of day when the new day has it.
            long oldMillis = mTimes.get(oldDay).get(mTimePicker.getValue());
            showTimesOfDay(newDay, mDays.get(newDay) + oldMillis - mDays.get(oldDay));
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(topBar);
        root.addView(columns);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancel.setOnClickListener(v -> mDialog.dismiss());
        confirm.setOnClickListener(v -> {
            mDialog.dismiss();
            if (mListener != null) {
                mListener.onTimeSelect(this, new Date(selectedMillis()));
            }
        });
    }

    private void collectTimes(Builder builder) {
        int first = (builder.startMinutes + builder.minuteOffset - 1) / builder.minuteOffset * builder.minuteOffset;
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(builder.startMillis);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        while (day.getTimeInMillis() <= builder.endMillis) {
            List<Long> times = new ArrayList<>();
            Calendar time = (Calendar) day.clone();
            for (int minute = first; minute <= builder.endMinutes; minute += builder.minuteOffset) {
                time.set(Calendar.HOUR_OF_DAY, minute / 60);
                time.set(Calendar.MINUTE, minute % 60);
                long millis = time.getTimeInMillis();
                if (millis >= builder.startMillis && (millis < builder.endMillis
                        || (builder.containsEndDate && millis == builder.endMillis))) {
                    times.add(millis);
                }
            }
            if (!times.isEmpty()) {
                mDays.add(day.getTimeInMillis());
                mTimes.add(times);
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private static void setLabels(PickerView picker, String[] labels) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(labels.length - 1, 0));
        picker.setDisplayedValues(labels.length > 0 ? labels : null);
    }

    /**
     * Fills the time column with the given day's times and selects the first one at or after millis (else the last).
     */
    private void showTimesOfDay(int dayIndex, long millis) {
        if (mTimes.isEmpty()) {
            return;
        }
        List<Long> times = mTimes.get(dayIndex);
        String[] labels = new String[times.size()];
        int selected = -1;
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(mFormatter.format(this, TYPE_MIXED_TIME, i, times.get(i)));
            if (selected < 0 && times.get(i) >= millis) {
                selected = i;
            }
        }
        setLabels(mTimePicker, labels);
        mTimePicker.setValue(selected < 0 ? labels.length - 1 : selected);
    }

    private long selectedMillis() {
        return mTimes.get(mDayPicker.getValue()).get(mTimePicker.getValue());
    }

    /**
     * Selects the selectable time at or after millis on millis' day (the nearest day when that day has none).
     */
    public void setSelectedDate(long millis) {
        if (mDays.isEmpty()) {
            return;
        }
        int dayIndex = 0;
        while (dayIndex < mDays.size() - 1 && mDays.get(dayIndex + 1) <= millis) {
            dayIndex++;
        }
        mDayPicker.setValue(dayIndex);
        showTimesOfDay(dayIndex, millis);
    }

    /**
     * The first selectable time of the date column's row at position.
     */
    public Date getPositionDate(int position) {
        return new Date(mTimes.get(position).get(0));
    }

    public Dialog getPickerDialog() {
        return mDialog;
    }

    public ITopBar getTopBar() {
        // The returned bar gives out only the title view, whereas the library's top bar also gives
        // out its cancel button, its confirm button and the bar view itself.
        return () -> mTitleView;
    }

    public void show() {
        mDialog.show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    /**
     * 设置每一列的界面（文字、分隔线、边距）。
     */
    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams params);
    }

    public interface Formatter {
        /**
         * @param type TYPE_MIXED_DATE for the date column (num = the day's start), TYPE_MIXED_TIME for the time column
         */
        CharSequence format(TimePicker picker, int type, int position, long num);
    }

    /**
     * 默认文字：日期列 yyyy年MM月dd日，时间列 HH:mm。
     */
    public static class DefaultFormatter implements Formatter {
        @Override
        public CharSequence format(TimePicker picker, int type, int position, long num) {
            String pattern = type == TYPE_MIXED_DATE ? "yyyy年MM月dd日" : "HH:mm";
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(num));
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Interceptor interceptor;
        private Formatter formatter;
        private boolean containsEndDate = true;
        private int minuteOffset = 1;
        private int startMinutes = 0;
        private int endMinutes = 24 * 60 - 1;
        private long startMillis;
        private long endMillis;

        /**
         * @param type the columns; this stand-in always shows TYPE_MIXED_DATE | TYPE_MIXED_TIME
         */
        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        /**
         * Whether the range's end time itself can be chosen.
         */
        public Builder setContainsEndDate(boolean containsEndDate) {
            this.containsEndDate = containsEndDate;
            return this;
        }

        /**
         * Minutes between two selectable times; times sit on multiples of it.
         */
        public Builder setTimeMinuteOffset(int minuteOffset) {
            this.minuteOffset = minuteOffset;
            return this;
        }

        /**
         * The first and last selectable minute of each day (minutes after midnight, both included).
         */
        public Builder setStarAndEnd(int startMinutes, int endMinutes) {
            this.startMinutes = startMinutes;
            this.endMinutes = endMinutes;
            return this;
        }

        public Builder setRangDate(long startMillis, long endMillis) {
            this.startMillis = startMillis;
            this.endMillis = endMillis;
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public TimePicker create() {
            return new TimePicker(this);
        }
    }
}
