/*
 * Shows one row per student in an attendance archive: the name, an absence line with a percentage,
 * and a row of coloured dots, one for each date. The adapter holds a single date list that applies
 * to every row and is replaced through setDates. List changes are diffed by student ID and by the
 * row's contents.
 */
package com.example.school;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AttendanceArchiveAdapter
        extends ListAdapter<StudentAttendanceSummary, AttendanceArchiveAdapter.RowVH> {

    /**
     * The order of the dates sets the order of the dots in every row.
     */
    private List<String> dates = new ArrayList<>();

    public AttendanceArchiveAdapter() {
        super(DIFF_CALLBACK);
        setHasStableIds(false);
    }

    /**
     * The list is copied, so later changes by the caller have no effect. Every row is rebound
     * because the dates are not part of the item diff.
     */
    public void setDates(List<String> newDates){
        this.dates = newDates == null ? new ArrayList<>() : new ArrayList<>(newDates);
        notifyDataSetChanged();
    }

    private static final DiffUtil.ItemCallback<StudentAttendanceSummary> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<StudentAttendanceSummary>() {
                @Override
                public boolean areItemsTheSame(@NonNull StudentAttendanceSummary oldItem,
                                               @NonNull StudentAttendanceSummary newItem) {
                    // Rows match by student ID, so a changed name or status updates the row in
                    // place instead of replacing it.
                    return oldItem.studentId == newItem.studentId;
                }

                @Override
                public boolean areContentsTheSame(@NonNull StudentAttendanceSummary oldItem,
                                                  @NonNull StudentAttendanceSummary newItem) {
                    // The name and the day statuses are compared too: they can change while the
                    // counts stay equal, and the row must still be rebound.
                    return oldItem.absentDays == newItem.absentDays
                            && oldItem.totalSchoolDays == newItem.totalSchoolDays
                            && java.util.Objects.equals(oldItem.name, newItem.name)
                            && java.util.Objects.equals(oldItem.dayStatusMap, newItem.dayStatusMap);
                }
            };

    @NonNull
    @Override
    public RowVH onCreateViewHolder(@NonNull ViewGroup parent, int vt) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_attendance_archive, parent, false);
        return new RowVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RowVH h, int pos) {
        StudentAttendanceSummary item = getItem(pos);
        // A null item leaves the holder showing whatever was bound to it before.
        if (item == null) return;

        h.tvName.setText(item.name != null ? item.name : "بدون اسم");

        String line = "غياب: " + item.absentDays + " من " + item.totalSchoolDays +
                " (" + String.format(Locale.US, "%.1f", item.absencePercent) + "%)";
        h.tvStats.setText(line);

        bindDayDots(h, item);
    }

    private void bindDayDots(RowVH vh, StudentAttendanceSummary student){
        // One coloured dot per date in the row's days line, rebuilt from scratch on each bind
        // because holders are recycled.
        SpannableStringBuilder dots = new SpannableStringBuilder();
        for (String d : dates){
            if (d == null) continue;

            String status = (student.dayStatusMap != null) ? student.dayStatusMap.get(d) : null;

            int color;
            // Blank checks trim the status, but the two matches below compare it exactly, so a
            // status with extra spaces also gets grey.
            if (status == null || status.trim().isEmpty()) {
                color = 0xFFBDBDBD; // رمادي فاتح
            } else if ("حاضر".equals(status)) {
                color = 0xFF4CAF50; // أخضر
            } else if ("غائب".equals(status)) {
                color = 0xFFF44336; // أحمر
            } else {
                color = 0xFFBDBDBD;
            }

            int start = dots.length();
            dots.append("●");
            // The span covers only the dot just appended, so each date keeps its own colour.
            dots.setSpan(new ForegroundColorSpan(color), start, dots.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        vh.tvDaysRow.setText(dots);
    }

    static class RowVH extends RecyclerView.ViewHolder{
        TextView tvName;
        TextView tvStats;
        TextView tvDaysRow;
        RowVH(@NonNull View v){
            super(v);
            tvName = v.findViewById(R.id.tvName);
            tvStats = v.findViewById(R.id.tvAbsentDays);
            // tvStats is bound to the tvAbsentDays view and shows the whole absence line.
            tvDaysRow = v.findViewById(R.id.tvDaysRow);
        }
    }
}
