package app.channel.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one shared header view above every row that starts a section. Subclasses say which rows
 * start a section and fill the header for them; the space for the header is kept free above such
 * rows.
 */
public abstract class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public abstract void bindHeader(View child, RecyclerView parent);

    public abstract View getHeaderView();

    public abstract boolean isHeader(View child, RecyclerView parent);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (isHeader(view, parent)) {
            bindHeader(view, parent);
            outRect.top = measureHeader(parent).getMeasuredHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isHeader(child, parent)) {
                continue;
            }
            // The one header view is bound, laid out and drawn again for each section start.
            bindHeader(child, parent);
            View header = measureHeader(parent);
            header.layout(parent.getPaddingLeft(), 0, parent.getPaddingLeft() + header.getMeasuredWidth(), header.getMeasuredHeight());
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), child.getTop() - header.getMeasuredHeight());
            header.draw(canvas);
            canvas.restore();
        }
    }

    // Measures the header at the list's inner width and its own wanted height.
    private View measureHeader(RecyclerView parent) {
        View header = getHeaderView();
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(widthSpec, heightSpec);
        return header;
    }
}
