package layout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout params of a list row that spans the list's width and is as tall as its content.
 */
public final class LayoutParamsFactory {

    private LayoutParamsFactory() {
    }

    public static RecyclerView.LayoutParams create(RecyclerView parent) {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
