/*
 * Shows a class's sections as a RecyclerView list. setData replaces the whole list and redraws it.
 * Each bound row shows its 1-based position, the section name, and the notes followed by the
 * student count. The edit and delete buttons hand that row's item to the Listener given to the
 * constructor, which does the actual work.
 */
package com.example.school;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.school.databinding.ItemsectionBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A class's sections in ClassDetailsActivity: number, name, notes and student count, with edit
 * and delete buttons.
 */
public class SectionsAdapter extends RecyclerView.Adapter<SectionsAdapter.SectionViewHolder> {

    /**
     * Receives taps on a row's edit or delete button, with the item bound to that row.
     */
    public interface Listener {
        void onEdit(@NonNull SectionWithStudentCount item);
        void onDelete(@NonNull SectionWithStudentCount item);
    }

    private final Listener listener;
    private List<SectionWithStudentCount> items = new ArrayList<>();

    public SectionsAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list itself rather than a copy, and redraws every row. A null list is
     * treated as empty.
     */
    public void setData(List<SectionWithStudentCount> list) {
        items = (list == null) ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionViewHolder(ItemsectionBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        SectionWithStudentCount item = items.get(position);
        // A row with no embedded section shows an empty name and no notes, but still shows its
        // count.
        String name = (item.section == null) ? "" : item.section.getSectionName();
        String notes = (item.section == null) ? null : item.section.getNotes();
        String count = "عدد الطلاب: " + item.studentCount;
        // The number is the position in this list, not a stored section number: the first row
        // shows 1.
        holder.binding.tvNumber.setText(String.valueOf(position + 1));
        holder.binding.tvSectionName.setText(name);
        // Blank or whitespace-only notes show only the count label. Notes "Morning" with 25
        // students show "Morning • " followed by the label and 25.
        holder.binding.tvNotes.setText((notes == null || notes.trim().isEmpty()) ? count : notes + " • " + count);
        // The listeners are set again on every bind, so a recycled holder always reports its
        // current item.
        holder.binding.btnEdit.setOnClickListener(v -> listener.onEdit(item));
        holder.binding.btnDelete.setOnClickListener(v -> listener.onDelete(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {
        final ItemsectionBinding binding;

        SectionViewHolder(ItemsectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
