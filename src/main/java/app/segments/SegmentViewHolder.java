/*
 * Holds a segment row's binding, whose root is the row view, so onBindViewHolder can set the icon
 * and title.
 */
package app.segments;

import androidx.annotation.NonNull;

import databinding.ItemSegmentBinding;

import parcel.RecyclerViewHolder;

public final class SegmentViewHolder extends RecyclerViewHolder {

    public final ItemSegmentBinding binding;

    public SegmentViewHolder(@NonNull ItemSegmentBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
