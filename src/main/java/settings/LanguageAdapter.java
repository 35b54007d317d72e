/*
 * RecyclerView adapter for the language picker. It shows one row per LanguagesResponse, with the
 * display text and a checkmark on each selected entry, and gives every row a click listener built
 * from its holder and language. The list is used as given until changeSelection replaces it as a
 * whole, rebuilding every entry and redrawing all rows. The LanguageActivity passed in acts as the
 * click listener that each view holder keeps.
 */
package settings;

import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.feature.settings.LanguageActivity;
import com.quaranix.messenger.android.io.model.receive.LanguagesResponse;

import databinding.ItemLanguageBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.onboarding.ViewActionListener;

public final class LanguageAdapter extends RecyclerView.Adapter {
    /**
     * The field is not final because changeSelection swaps in a new list; this class never edits
     * the list in place.
     */
    public List languages;
    public final OnLanguageClickListener onClickListener;

    public LanguageAdapter(List languages, LanguageActivity languageActivity) {
        Intrinsics.checkNotNullParameter(languages, "languages");
        Intrinsics.checkNotNullParameter(languageActivity, "onClickListener");
        this.languages = languages;
        this.onClickListener = languageActivity;
    }

    @Override
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
        LanguagesResponse languagesResponse = (LanguagesResponse) this.languages.get(i);
        Intrinsics.checkNotNullParameter(languagesResponse, "language");
        ItemLanguageBinding itemLanguageBinding = languageViewHolder.binding;
        itemLanguageBinding.languageName.setText(languagesResponse.getDisplayedLanguageText());
        // 0 is View.VISIBLE and 8 is View.GONE, so an unselected row leaves no space for the
        // checkmark.
        itemLanguageBinding.checkmark.setVisibility(languagesResponse.getSelected() ? 0 : 8);
        // A new listener is made on every bind. A recycled row therefore always refers to the
        // language it shows now, not the one it was first bound to.
        languageViewHolder.itemView.setOnClickListener(new ViewActionListener(7, languageViewHolder, languagesResponse));
    }

    /**
     * Moves the checkmark to the given language code.
     */
    public final void changeSelection(String language) {
        // For example, entries en (selected) and de with language "de" give en unselected and de
        // selected. A code that matches no entry clears every checkmark, and a code shared by two
        // entries checks both.
        List<LanguagesResponse> updated = new ArrayList<>();
        for (Object item : this.languages) {
            LanguagesResponse response = (LanguagesResponse) item;
            updated.add(new LanguagesResponse(response.getLanguage(), response.getDisplayedLanguageText(),
                    response.getLanguage().equals(language)));
        }
        this.languages = updated;
        // The whole list is redrawn because the checkmark on any row may have changed.
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        ItemLanguageBinding inflate = ItemLanguageBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new LanguageViewHolder(inflate, this.onClickListener);
    }
}
