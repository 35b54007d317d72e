package app.channel.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a header view above the list rows that want one and keeps room for it. One header view is
 * shared by all rows: drawHeader prepares it for a row, then it is measured and drawn there.
 */
public abstract class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    public abstract View getHeaderView();

    public abstract boolean hasHeader(View child, RecyclerView parent);

    public abstract void drawHeader(View child, RecyclerView parent);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasHeader(view, parent)) {
            drawHeader(view, parent);
            outRect.top = layoutHeader(parent).getMeasuredHeight();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasHeader(child, parent)) {
                drawHeader(child, parent);
                View header = layoutHeader(parent);
                canvas.save();
                canvas.translate(child.getLeft(), child.getTop() + child.getTranslationY() - header.getMeasuredHeight());
                header.draw(canvas);
                canvas.restore();
            }
        }
    }

    /**
     * Measures the header at the list's width and its own height, and lays it out at the origin.
     */
    private View layoutHeader(RecyclerView parent) {
        View header = getHeaderView();
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }
}
