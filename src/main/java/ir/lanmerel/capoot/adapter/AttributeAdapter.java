/*
 * Shows a product's attributes, one row per entry with its key and its value.
 */
package ir.lanmerel.capoot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.lanmerel.capoot.databinding.ListAttrRowBinding;
import ir.lanmerel.capoot.model.AttributeModel;

import java.util.ArrayList;

/**
 * Product attributes, one key/value row each.
 */
public class AttributeAdapter extends RecyclerView.Adapter<AttributeAdapter.AttributeViewHolder> {
    /**
     * The inflater is made once from the constructor's context and reused for every row.
     */
    private final LayoutInflater inflater;
    /**
     * This is the caller's list itself, not a copy, so after changing it the caller must notify
     * this adapter.
     */
    private final ArrayList<AttributeModel> attributes;

    public AttributeAdapter(Context context, ArrayList<AttributeModel> attributes) {
        inflater = LayoutInflater.from(context);
        this.attributes = attributes;
    }

    @NonNull
    @Override
    public AttributeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AttributeViewHolder(ListAttrRowBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AttributeViewHolder holder, int position) {
        AttributeModel attribute = attributes.get(position);
        holder.binding.listKey.setText(attribute.getKey());
        // Both texts are overwritten on each bind, so a recycled row never keeps another
        // attribute's values.
        holder.binding.listValue.setText(attribute.getValue());
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    static class AttributeViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps the row's binding, so each bind reaches the row's views without looking
         * them up.
         */
        ListAttrRowBinding binding;

        AttributeViewHolder(ListAttrRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
