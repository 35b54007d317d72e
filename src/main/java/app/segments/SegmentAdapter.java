/*
 * Shows a list of segment responses in a RecyclerView, one row per item. onCreateViewHolder
 * inflates an ItemSegmentBinding into a SegmentViewHolder, and onBindViewHolder sets the row's
 * icon from the segment type and its title from the name.
 */
package app.segments;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.io.model.receive.SegmentsItemResponse;

import databinding.ItemSegmentBinding;

import java.util.List;

import parcel.RecyclerViewHolder;
import parcel.TimelineAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentAdapter extends TimelineAdapter {

    /**
     * Kept by reference, so getItemCount and binding follow the caller's list; the adapter itself
     * only reads it.
     */
    public final List items;

    public SegmentAdapter(@NonNull List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull RecyclerView parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing parent with false lets the layout use the parent's layout params while the
        // RecyclerView itself attaches the row.
        ItemSegmentBinding binding = ItemSegmentBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new SegmentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        SegmentViewHolder viewHolder = (SegmentViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        SegmentsItemResponse item = (SegmentsItemResponse) items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");

        // Pick the icon by segment type (string switch compiled to hash codes)
        String str = item.getType();
        // getType must not be null here. Each hash test is paired with an equals check on the
        // literal, so only exactly PAGE, GROUP or DIRECT picks an icon; any other type leaves the
        // icon untouched by this call.
        int hashCode = str.hashCode();
        ItemSegmentBinding binding = viewHolder.binding;
        if (hashCode != 2448015) {
            if (hashCode != 68091487) {
                if (hashCode == 2016710633 && str.equals("DIRECT")) {
                    binding.icon.setImageResource(R.drawable.ic_profile_black);
                }
            } else if (str.equals("GROUP")) {
                binding.icon.setImageResource(R.drawable.ic_group_black);
            }
        } else if (str.equals("PAGE")) {
            binding.icon.setImageResource(R.drawable.ic_pages_black);
        }

        binding.title.setText(item.getName());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
