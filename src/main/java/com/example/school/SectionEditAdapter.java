/*
 * Shows the sections of a class in a RecyclerView, numbering the rows from 1 and sending row
 * clicks and delete clicks to the listener. The adapter holds the list it is given rather than a
 * copy.
 */
package com.example.school;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.school.databinding.ItemSectionEditBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections of the class being edited. AddClassActivity edits Section objects in place, so
 * each submitList redraws every row.
 */
public class SectionEditAdapter extends RecyclerView.Adapter<SectionEditAdapter.SectionViewHolder> {

    public interface OnSectionActionListener {
        void onEdit(Section section);
        void onDelete(Section section);
    }

    private final OnSectionActionListener listener;
    /**
     * Changes the caller makes to this list show on screen only after submitList or another notify
     * call.
     */
    private List<Section> sections = new ArrayList<>();

    public SectionEditAdapter(OnSectionActionListener listener) {
        this.listener = listener;
    }

    public void submitList(List<Section> list) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never see null.
        sections = (list == null) ? new ArrayList<>() : list;
        // Rebinds every row with no diffing, which is how edits made in place become visible.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionViewHolder(ItemSectionEditBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        Section section = sections.get(position);
        String notes = section.getNotes();
        // Shows the position counted from 1: position 0 displays "1".
        holder.binding.tvIndex.setText(String.valueOf(position + 1));
        holder.binding.tvSectionName.setText(section.getSectionName());
        // Null notes become empty text, so a recycled row does not keep the previous row's notes.
        holder.binding.tvSectionNotes.setText(notes == null ? "" : notes);
        // The listeners are set again on each bind and capture this position's Section, so a
        // recycled holder never reports its old row.
        holder.itemView.setOnClickListener(v -> listener.onEdit(section));
        holder.binding.btnDelete.setOnClickListener(v -> listener.onDelete(section));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {
        final ItemSectionEditBinding binding;

        SectionViewHolder(ItemSectionEditBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
