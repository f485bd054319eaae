/*
 * Shows one row per aid distribution in a RecyclerView. Each row gets its aid type name by
 * searching the aid-type list, and its status label is colored by whether the aid was received.
 * The row count comes only from the distributions list, and aidTypes is used only as a lookup
 * table.
 */
package com.example.school;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.school.databinding.ItemReceivedAidBinding;

import java.util.List;

public class ReceivedAidAdapter extends RecyclerView.Adapter<ReceivedAidAdapter.ReceivedAidViewHolder> {

    private List<AidType> aidTypes;
    private List<AidDistribution> distributions;

    /**
     * Both lists are kept by reference, so later changes to them appear only after the caller
     * notifies the adapter.
     */
    public ReceivedAidAdapter(List<AidType> aidTypes, List<AidDistribution> distributions) {
        this.aidTypes = aidTypes;
        this.distributions = distributions;
    }

    @NonNull
    @Override
    public ReceivedAidViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each item view itself.
        ItemReceivedAidBinding binding = ItemReceivedAidBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ReceivedAidViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ReceivedAidViewHolder holder, int position) {
        AidDistribution distribution = distributions.get(position);

        // Find aid type name
        String aidTypeName = "";
        // Linear scan where the first matching id wins. If no type matches, the name stays empty
        // and the label shows only its prefix. Each bind costs time in proportion to the size of
        // aidTypes.
        for (AidType aidType : aidTypes) {
            if (aidType.id == distribution.aidTypeId) {
                aidTypeName = aidType.name;
                break;
            }
        }

        holder.binding.tvAidType.setText("نوع المساعدة: " + aidTypeName);
        holder.binding.tvAidDate.setText("تاريخ التوزيع: " + distribution.aidDate);

        // Set status
        if (distribution.received) {
            holder.binding.tvAidStatus.setText("تم الاستلام");
            holder.binding.tvAidStatus.setTextColor(holder.itemView.getResources().getColor(R.color.green));
        } else {
            holder.binding.tvAidStatus.setText("لم يستلم");
            holder.binding.tvAidStatus.setTextColor(holder.itemView.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        return distributions.size();
    }

    /**
     * The holder keeps the generated binding so that onBindViewHolder reaches the row's views
     * without looking them up again.
     */
    static class ReceivedAidViewHolder extends RecyclerView.ViewHolder {
        ItemReceivedAidBinding binding;

        public ReceivedAidViewHolder(ItemReceivedAidBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
