/*
 * Holds one language row: the inflated ItemLanguageBinding, whose root becomes the item view, and
 * the click listener that LanguageAdapter passes in from its activity.
 */
package settings;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemLanguageBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final ItemLanguageBinding binding;
    public final OnLanguageClickListener onClickListener;

    public LanguageViewHolder(ItemLanguageBinding binding, OnLanguageClickListener onClickListener) {
        // super must run first, so getRoot is called before the null checks. A null binding
        // therefore fails inside getRoot, not in the check.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.binding = binding;
        this.onClickListener = onClickListener;
    }
}
