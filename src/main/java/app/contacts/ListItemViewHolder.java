/*
 * Row holder that keeps the row's view and leaves subclasses to fill it from a ListItem in bind.
 */
package app.contacts;

import android.view.View;

import androidx.annotation.NonNull;

import parcel.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public abstract class ListItemViewHolder extends BaseViewHolder {

    public final View view;

    public ListItemViewHolder(@NonNull View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    public abstract void bind(ListItem listItem);
}
