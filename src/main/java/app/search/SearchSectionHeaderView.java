package app.search;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quaranix.bocconnect.engage.android.R;

/**
 * Section header of the filter list: a title with a short description below it.
 */
public final class SearchSectionHeaderView extends LinearLayout {
    public final TextView titleView;
    public final TextView descriptionView;

    public SearchSectionHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding / 2);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.text_color_black));
        descriptionView = new TextView(context);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        descriptionView.setTextColor(ContextCompat.getColor(context, R.color.n600));
        addView(titleView);
        addView(descriptionView);
    }

    public final void setFilterTitle(String title) {
        titleView.setText(title);
    }

    public final void setFilterDescription(String description) {
        descriptionView.setText(description);
    }
}
