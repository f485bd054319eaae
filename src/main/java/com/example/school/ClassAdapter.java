/*
 * Shows school classes as cards in a RecyclerView. Each card has its position number, name,
 * student count, one chip per section plus an add-section chip, and a highlight when selected. The
 * list itself changes through ListAdapter diffing with DIFF_CALLBACK. Counts, sections and
 * selection come from separate setter-supplied maps keyed by class id or section id, and each
 * setter replaces its map and rebinds every row. Clicks on cards and chips go to the IClassSchool
 * listener when one is set.
 */
package com.example.school;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.example.school.databinding.ItemclassschoolBinding;
import com.google.android.material.chip.Chip;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClassAdapter extends ListAdapter<ClassSchool, ClassAdapter.ClassViewHolder> {

    /**
     * May stay null, in which case every card and chip click handler does nothing.
     */
    private IClassSchool listener;

    private Map<Integer, Integer> classAbsenceCounts = new HashMap<>();
    /**
     * A row is tinted when its class id is in this set.
     */
    private Set<Integer> selectedClassIds = Collections.emptySet();

    /**
     * Student count per class id; a class with no entry shows 0.
     */
    private Map<Integer, Integer> classStudentCounts = new HashMap<>();
    private Map<Integer, Integer> sectionStudentCounts = new HashMap<>();

    /**
     * Sections per class id; an entry here takes precedence over the sections carried on the
     * ClassSchool object.
     */
    private Map<Integer, List<Section>> sectionsByClass = new HashMap<>();
    private Map<Integer, Integer> sectionAbsenceCounts = new HashMap<>();

    public ClassAdapter() {
        // DIFF_CALLBACK lets submitList work out row changes by class id and name.
        super(DIFF_CALLBACK);
        // Set in the constructor because RecyclerView refuses this change once an observer is
        // attached; getItemId supplies the ids.
        setHasStableIds(true);
    }

    public void setListener(IClassSchool listener) {
        this.listener = listener;
    }

    /**
     * Each setter stores the given collection itself and calls notifyDataSetChanged so every
     * visible row rebinds; a null argument becomes an empty collection.
     */
    public void setSelectedClassIds(Set<Integer> ids) {
        this.selectedClassIds = (ids == null) ? Collections.emptySet() : ids;
        notifyDataSetChanged();
    }

    public void setClassAbsenceCounts(Map<Integer, Integer> map) {
        this.classAbsenceCounts = (map == null) ? new HashMap<>() : map;
        notifyDataSetChanged();
    }

    public void setClassStudentCounts(Map<Integer, Integer> map) {
        this.classStudentCounts = (map == null) ? new HashMap<>() : map;
        notifyDataSetChanged();
    }

    public void setSectionsByClass(Map<Integer, List<Section>> map) {
        this.sectionsByClass = (map == null) ? new HashMap<>() : map;
        notifyDataSetChanged();
    }

    public void setSectionStudentCounts(Map<Integer, Integer> map) {
        this.sectionStudentCounts = (map == null) ? new HashMap<>() : map;
        notifyDataSetChanged();
    }

    public void setSectionAbsenceCounts(Map<Integer, Integer> map) {
        this.sectionAbsenceCounts = (map == null) ? new HashMap<>() : map;
        notifyDataSetChanged();
    }

    // ===== IDs =====
    // Unsaved classes (id <= 0) get stable negative temporary ids keyed by instance.
    private final Map<ClassSchool, Long> tempIds = new IdentityHashMap<>();
    private long nextTempId = -1;

    @Override
    public long getItemId(int position) {
        ClassSchool c = getItem(position);
        if (c == null) return RecyclerView.NO_ID;
        int id = c.getClassid();
        // Saved classes use their own positive id, so the id stays the same across list updates.
        if (id > 0) return id;
        Long tid = tempIds.get(c);
        // The first unsaved instance seen gets -1, the next -2, and so on, so these never collide
        // with positive saved ids; the identity map gives two equal-looking unsaved objects
        // different ids.
        if (tid == null) {
            tid = nextTempId--;
            tempIds.put(c, tid);
        }
        return tid;
    }

    // Row numbers come from the position, so a new list rebinds every row: ListAdapter does not
    // rebind rows that only moved.
    @Override
    public void onCurrentListChanged(@NonNull List<ClassSchool> previousList, @NonNull List<ClassSchool> currentList) {
        notifyItemRangeChanged(0, currentList.size());
    }

    @NonNull
    @Override
    public ClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemclassschoolBinding b = ItemclassschoolBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ClassViewHolder(b);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassViewHolder holder, int position) {
        ClassSchool c = getItem(position);
        if (c == null) return;
        bindFull(holder, c, position);
    }

    private void bindFull(@NonNull ClassViewHolder h, @NonNull ClassSchool c, int position) {

        // Position 0 shows as "1.".
        h.b.tvIndex.setText((position + 1) + ".");
        h.b.tvClassName.setText(safe(c.getClassName()));

        int classId = c.getClassid();

        int studentsCount = 0;
        Integer sc = classStudentCounts.get(classId);
        if (sc != null) studentsCount = sc;
        h.b.tvStudentsCount.setText(studentsCount + " طالب");

        bindSectionsChips(h, c, classId);

        boolean selected = selectedClassIds.contains(classId);
        applySelectionColor(h, selected);

        // Listeners are set on every bind so the lambdas capture this row's current item, not the
        // item a recycled holder showed before.
        h.b.card.setOnClickListener(v -> {
            if (listener != null) listener.onClassClick(c);
        });

        h.b.card.setOnLongClickListener(v -> {
            if (listener != null) listener.onClassLongClick(c);
            // Returning true consumes the long press.
            return true;
        });
    }

    private void bindSectionsChips(@NonNull ClassViewHolder h, @NonNull ClassSchool c, int classId) {
        // Holders are recycled, so old chips are cleared first; otherwise chips from an earlier
        // class would pile up.
        h.b.chipGroupSections.removeAllViews();

        List<Section> sections = null;
        if (sectionsByClass != null) sections = sectionsByClass.get(classId);
        // For example, if sectionsByClass has no entry or an empty list for class 5, the class
        // object's own sections are shown.
        if ((sections == null || sections.isEmpty())) sections = c.getSections();

        if (sections != null && !sections.isEmpty()) {
            for (Section s : sections) {

                Chip chip = new Chip(h.b.chipGroupSections.getContext());
                chip.setCheckable(false);
                chip.setClickable(true);

                // Section counts are keyed by section id, not class id.
                int sid = s.getId();
                String sname = safe(s.getSectionName());

                int studentsLocal = 0;
                Integer ss = sectionStudentCounts.get(sid);
                if (ss != null) studentsLocal = ss;

                int absLocal = 0;
                Integer aa = sectionAbsenceCounts.get(sid);
                if (aa != null) absLocal = aa;

                StringBuilder sb = new StringBuilder();
                sb.append(sname);
                // Zero counts are left out, so a section with 3 students and no absences shows its
                // name and student count only.
                if (studentsLocal > 0) sb.append(" — ").append(studentsLocal).append(" طالب");
                if (absLocal > 0) sb.append(" — غياب اليوم: ").append(absLocal);

                chip.setText(sb.toString());

                chip.setOnClickListener(v -> {
                    if (listener != null) listener.onSectionClick(c, sid);
                });

                h.b.chipGroupSections.addView(chip);
            }
        }

        // The add chip is always appended last, even when the class has no sections.
        Chip add = new Chip(h.b.chipGroupSections.getContext());
        add.setCheckable(false);
        add.setClickable(true);
        add.setText("+ إضافة شعبة");
        add.setOnClickListener(v -> {
            if (listener != null) listener.onAddSectionClick(c);
        });
        h.b.chipGroupSections.addView(add);
    }

    private void applySelectionColor(@NonNull ClassViewHolder h, boolean selected) {
        try {
            // Unselected rows get a transparent background; an exception here is swallowed so
            // binding continues.
            h.b.card.setCardBackgroundColor(selected ? 0x2236A2F5 : Color.TRANSPARENT);
        } catch (Exception ignored) {}
    }

    private static boolean isEmpty(@Nullable String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * Null, empty or whitespace-only text becomes a fixed fallback label; other text comes back
     * trimmed.
     */
    private static String safe(@Nullable String s) {
        if (s == null) return "غير محدد";
        String t = s.trim();
        return t.isEmpty() ? "غير محدد" : t;
    }

    static class ClassViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row's generated view binding, so binding code reaches views without lookups.
         */
        final ItemclassschoolBinding b;
        ClassViewHolder(@NonNull ItemclassschoolBinding binding) {
            super(binding.getRoot());
            this.b = binding;
        }
    }

    public static final DiffUtil.ItemCallback<ClassSchool> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<ClassSchool>() {
                @Override
                public boolean areItemsTheSame(@NonNull ClassSchool oldItem, @NonNull ClassSchool newItem) {
                    // Rows match by class id alone, so a renamed class is updated in place rather
                    // than removed and reinserted.
                    return oldItem.getClassid() == newItem.getClassid();
                }

                @Override
                public boolean areContentsTheSame(@NonNull ClassSchool oldItem, @NonNull ClassSchool newItem) {
                    // Only the name is compared; section and count changes arrive through the
                    // setters, which rebind all rows anyway.
                    return safeEq(oldItem.getClassName(), newItem.getClassName());
                }

                private boolean safeEq(@Nullable String a, @Nullable String b) {
                    // Two nulls are equal; a null and a non-null are not.
                    return (a == null) ? (b == null) : a.equals(b);
                }
            };
}
