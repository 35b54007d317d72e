/*
 * Turns a list of widget items into rows of a RecyclerView, choosing one view holder class for
 * each widget type. The adapter keeps its own list of items, and setWidgets and updateWidget
 * change that list and notify the view. The RecyclerView then calls getItemViewType,
 * onCreateViewHolder and onBindViewHolder to draw each row. A row's view type is the ordinal of
 * its widget's type, and onCreateViewHolder switches on that same number to inflate the matching
 * binding and build a holder from the services given to the constructor. Each holder is bound with
 * its item and position, and unbound when its view is recycled.
 */
package widget.feed;

import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.links.UrlResolver;
import app.widget.BlogArticleWidgetViewHolder;
import app.widget.BookmarkingWidgetViewHolder;
import app.widget.ButtonWidgetViewHolder;
import app.widget.CalloutWidgetViewHolder;
import widget.ChannelFragment;
import app.widget.CodeWidgetViewHolder;
import app.widget.DividerWidgetViewHolder;
import app.widget.DownloadsWidgetViewHolder;
import widget.GalleryWidgetViewHolder;
import app.widget.HeadlineWidgetViewHolder;
import app.widget.IFrameWidgetViewHolder;
import app.widget.ImageWidgetViewHolder;
import app.widget.LatestFilesWidgetViewHolder;
import app.widget.LatestWikiArticlesWidgetViewHolder;
import widget.LinkWidgetViewHolder;
import app.widget.MediaWidgetViewHolder;
import app.widget.PluginWidgetViewHolder;
import app.widget.RichTextWidgetViewHolder;
import app.widget.SingleFileWidgetViewHolder;
import app.widget.TextWidgetViewHolder;
import app.widget.UserProfileWidgetViewHolder;
import app.widget.VideoWidgetViewHolder;

import parcel.TimelineAdapter;
import recycler.TimelineViewHolder;

import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import com.squareup.moshi.Moshi;

import types.WidgetType;

import android.webkit.WebChromeClient;

import translations.TranslationsRepository;

import layout.LayoutParamsFactory;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.ArrayList;
import java.util.List;

import bindings.ButtonWidgetBinding;
import bindings.BlogArticleWidgetBinding;
import bindings.BookmarkingWidgetBinding;
import bindings.CalloutWidgetBinding;
import bindings.ChannelWidgetBinding;
import bindings.ClickListenerBinding;
import bindings.DividerWidgetBinding;
import bindings.DownloadsWidgetBinding;
import bindings.GalleryWidgetBinding;
import bindings.HeadlineWidgetBinding;
import bindings.ImageWidgetBinding;
import bindings.LatestFilesWidgetBinding;
import bindings.LatestWikiArticlesWidgetBinding;
import bindings.LinkWidgetBinding;
import bindings.MediaWidgetBinding;
import bindings.PollWidgetBinding;
import bindings.RichTextWidgetBinding;
import bindings.SimpleWidgetBinding;
import bindings.SingleFileWidgetBinding;
import bindings.TextWidgetBinding;
import bindings.UserProfileWidgetBinding;
import bindings.VideoWidgetBinding;

import widgetmodel.WidgetItem;

import image.ImageLoader;
import markdown.MarkdownRenderer;

import widget.ClickListener;

import decoration.SpacingDecoration;

import app.imaging.CoilImageLoader;

import navigation.Navigator;
import navigation.UrlNavigator;

import poll.OnPollVoteUpdateListener;
import poll.PollWidgetHolder;

import androidx.fragment.app.Fragment;

import app.realtime.PreviewManager;

import links.LinkClickListener;

import webview.WebViewFragment;

import intents.IntentHandler;

import storage.SharedPrefsStorage;

import io.noties.markwon.Markwon;

/**
 * Adapter that shows a list of widgets, creating one view holder type per widget type.
 */
public final class WidgetAdapter extends TimelineAdapter<TimelineViewHolder> {

    /**
     * These services are handed on to the view holders built in onCreateViewHolder, and each
     * holder type gets only the subset it needs. The adapter itself reads the domain from
     * sharedPrefsStorage and casts fragment for the rich text holder.
     */
    public final UrlNavigator urlNavigator;
    public final Navigator navigator;
    public final Markwon markwon;
    public final Moshi moshi;
    public final CoyoApiInterface coyoApiInterface;
    public final TranslationsRepository translationRepository;
    public final CoroutineDispatcher mainDispatcher;
    public final SharedPrefsStorage sharedPrefsStorage;
    public final IntentHandler intentHandler;
    public final ImageLoader imageLoader;
    public final CoilImageLoader coilImageLoader;
    public final PreviewManager previewManager;
    public final UrlResolver imageUrlFormatter;
    public final WidgetAppType widgetAppType;
    public final LinkClickListener linkMessageClickedHandler;
    public final SpacingDecoration spacingItemDecoration;
    public final Fragment fragment;
    public final OnPollVoteUpdateListener onPollVoteUpdateListener;
    /**
     * Backing list for every row. It is created empty in the constructor and, within this class,
     * is changed only by setWidgets and updateWidget, which copy the caller's items into it
     * instead of keeping the caller's list.
     */
    public final ArrayList<WidgetItem> widgets;
    /**
     * Unlike the other constructor arguments, this one is not null-checked, so it may be null. It
     * is passed unchanged to the plugin widget holder.
     */
    public final WebChromeClient pollVoteRepository;
    /**
     * Set from a Fragment argument and given to several holders as their lifecycle owner.
     */
    public final LifecycleOwner lifecycleOwner;

    /**
     * Constructor.
     *
     * @param imageLoader                 instance of {@link ImageLoader}.
     * @param urlNavigator                instance of {@link UrlNavigator}.
     * @param navigator                   instance of {@link Navigator}.
     * @param sharedPrefsStorage          instance of {@link SharedPrefsStorage}.
     * @param mainDispatcher              instance of {@link CoroutineDispatcher}.
     */
    public WidgetAdapter(ImageLoader imageLoader,
                         UrlNavigator urlNavigator,
                         Navigator navigator,
                         SharedPrefsStorage sharedPrefsStorage,
                         Markwon markwon,
                         Moshi moshi,
                         CoyoApiInterface coyoApiInterface,
                         CoroutineDispatcher mainDispatcher,
                         TranslationsRepository translationRepository,
                         CoilImageLoader coilImageLoader,
                         PreviewManager previewManager,
                         UrlResolver imageUrlFormatter,
                         WidgetAppType widgetAppType,
                         IntentHandler intentHandler,
                         LinkClickListener linkMessageClickedHandler,
                         SpacingDecoration spacingItemDecoration,
                         Fragment fragment,
                         OnPollVoteUpdateListener onPollVoteUpdateListener,
                         WebChromeClient pollVoteRepository,
                         Fragment lifecycleOwner
    ) {
        // Every argument except pollVoteRepository is checked before any field is set. A null
        // service therefore fails here, with an exception naming the parameter, rather than later
        // inside a holder.
        checkNotNullParameter(imageLoader, "imageLoader");
        checkNotNullParameter(urlNavigator, "urlNavigator");
        checkNotNullParameter(navigator, "navigator");
        checkNotNullParameter(sharedPrefsStorage, "sharedPrefsStorage");
        checkNotNullParameter(markwon, "markwon");
        checkNotNullParameter(moshi, "moshi");
        checkNotNullParameter(coyoApiInterface, "coyoApiInterface");
        checkNotNullParameter(mainDispatcher, "mainDispatcher");
        checkNotNullParameter(translationRepository, "translationRepository");
        checkNotNullParameter(coilImageLoader, "coilImageLoader");
        checkNotNullParameter(previewManager, "previewManager");
        checkNotNullParameter(imageUrlFormatter, "imageUrlFormatter");
        checkNotNullParameter(widgetAppType, "widgetAppType");
        checkNotNullParameter(intentHandler, "intentHandler");
        checkNotNullParameter(linkMessageClickedHandler, "linkMessageClickedHandler");
        checkNotNullParameter(spacingItemDecoration, "spacingItemDecoration");
        checkNotNullParameter(fragment, "fragment");
        checkNotNullParameter(onPollVoteUpdateListener, "onPollVoteUpdateListener");
        checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.imageLoader = imageLoader;
        this.urlNavigator = urlNavigator;
        this.navigator = navigator;
        this.sharedPrefsStorage = sharedPrefsStorage;
        this.markwon = markwon;
        this.moshi = moshi;
        this.coyoApiInterface = coyoApiInterface;
        this.mainDispatcher = mainDispatcher;
        this.translationRepository = translationRepository;
        this.coilImageLoader = coilImageLoader;
        this.previewManager = previewManager;
        this.imageUrlFormatter = imageUrlFormatter;
        this.widgetAppType = widgetAppType;
        this.intentHandler = intentHandler;
        this.linkMessageClickedHandler = linkMessageClickedHandler;
        this.spacingItemDecoration = spacingItemDecoration;
        this.fragment = fragment;
        this.onPollVoteUpdateListener = onPollVoteUpdateListener;
        // The adapter starts with no rows, and getItemCount returns 0 until setWidgets adds items.
        this.widgets = new ArrayList<>();
        this.pollVoteRepository = pollVoteRepository;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final int getItemCount() {
        // The row count follows the internal list, so it changes only after setWidgets or
        // updateWidget.
        return widgets.size();
    }

    @Override
    public final long getItemId(int position) {
        // The row id is the hash code of the widget's id, so a widget keeps the same row id across
        // setWidgets calls as long as its id is unchanged. The position must be within the list,
        // or get throws.
        return widgets.get(position).id.hashCode();
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is the ordinal of the widget's type, so it depends on the declaration
        // order of WidgetType. For example, a widget whose type is the third constant gives view
        // type 2 and is built by case 2 below.
        return widgets.get(position).type.ordinal();
    }

    @Override
    public final TimelineViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        checkNotNullParameter(parent, "parent");
        Object binding;

        // Looking up the constant by index and taking its ordinal gives back viewType itself, so
        // the switch runs on the same number. A viewType outside WidgetType's range throws from
        // the array lookup before the switch is reached.
        int ordinal = WidgetType.values()[viewType].ordinal();
        // The case numbers are tied to WidgetType's declaration order. Inserting or moving a
        // constant in that type shifts which holder every later type gets.
        switch (ordinal) {
            // Each case inflates its binding with parent for layout parameters but without
            // attaching it, because the RecyclerView attaches the row itself. Each case then
            // checks that the binding is not null and wraps it in a holder.
            case 0: {
                binding = ClickListenerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                checkNotNullExpressionValue(binding, "inflate(...)");
                return new ClickListener((ClickListenerBinding) binding, imageLoader, urlNavigator, sharedPrefsStorage,
                        mainDispatcher, widgetAppType, lifecycleOwner);
            }
            case 1: {
                binding = BlogArticleWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                checkNotNullExpressionValue(binding, "inflate(...)");
                return new BlogArticleWidgetViewHolder((BlogArticleWidgetBinding) binding, navigator, imageLoader, widgetAppType, lifecycleOwner);
            }
            // The root view gets layout params from LayoutParamsFactory, based on parent, before
            // the holder is built. The other cases that call setLayoutParams follow the same step,
            // and their null check is labelled apply accordingly.
            case 2: {
                binding = GalleryWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                ((GalleryWidgetBinding) binding).getRoot().setLayoutParams(LayoutParamsFactory.create(parent));
                checkNotNullExpressionValue(binding, "apply(...)");
                return new GalleryWidgetViewHolder((GalleryWidgetBinding) binding, navigator, translationRepository, imageLoader, lifecycleOwner);
            }
            case 3: {
                binding = ChannelWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                ((ChannelWidgetBinding) binding).getRoot().setLayoutParams(LayoutParamsFactory.create(parent));
                checkNotNullExpressionValue(binding, "apply(...)");
                return new ChannelFragment((ChannelWidgetBinding) binding, navigator, translationRepository);
            }
            case 4: {
                binding = LatestWikiArticlesWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                ((LatestWikiArticlesWidgetBinding) binding).getRoot().setLayoutParams(LayoutParamsFactory.create(parent));
                checkNotNullExpressionValue(binding, "apply(...)");
                return new LatestWikiArticlesWidgetViewHolder((LatestWikiArticlesWidgetBinding) binding, navigator, translationRepository);
            }
            case 5: {
                binding = TextWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                checkNotNullExpressionValue(binding, "inflate(...)");
                // A new MarkdownRenderer wrapping the shared Markwon instance is made for each
                // text holder.
                return new TextWidgetViewHolder((TextWidgetBinding) binding, new MarkdownRenderer(markwon), urlNavigator);
            }
            case 6: {
                binding = HeadlineWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                checkNotNullExpressionValue(binding, "inflate(...)");
                checkNotNullParameter(binding, "binding");
                return new HeadlineWidgetViewHolder((HeadlineWidgetBinding) binding);
            }
            case 7: {
                binding = BookmarkingWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                ((BookmarkingWidgetBinding) binding).getRoot().setLayoutParams(LayoutParamsFactory.create(parent));
                checkNotNullExpressionValue(binding, "apply(...)");
                return new BookmarkingWidgetViewHolder((BookmarkingWidgetBinding) binding, urlNavigator, sharedPrefsStorage, translationRepository);
            }
            case 8: {
                binding = ImageWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                checkNotNullExpressionValue(binding, "inflate(...)");
                return new ImageWidgetViewHolder((ImageWidgetBinding) binding, imageLoader, urlNavigator, navigator, widgetAppType, previewManager, lifecycleOwner);
            }
            case 9: {
                binding = VideoWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                checkNotNullExpressionValue(binding, "inflate(...)");
                return new VideoWidgetViewHolder((VideoWidgetBinding) binding, navigator, imageLoader, mainDispatcher, widgetAppType);
            }
            case 10: {
                binding = DividerWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                checkNotNullExpressionValue(binding, "inflate(...)");
                return new DividerWidgetViewHolder((DividerWidgetBinding) binding, widgetAppType);
            }
            case 11: {
                binding = CalloutWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                checkNotNullExpressionValue(binding, "inflate(...)");
                return new CalloutWidgetViewHolder((CalloutWidgetBinding) binding, markwon, urlNavigator, widgetAppType);
            }
            case 12: {
                binding = LatestFilesWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                ((LatestFilesWidgetBinding) binding).getRoot().setLayoutParams(LayoutParamsFactory.create(parent));
                checkNotNullExpressionValue(binding, "apply(...)");
                return new LatestFilesWidgetViewHolder((LatestFilesWidgetBinding) binding, navigator, translationRepository, imageLoader);
            }
            case 13: {
                binding = ButtonWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                checkNotNullExpressionValue(binding, "inflate(...)");
                // The domain is read once, when the holder is created, and passed as a string. A
                // holder that already exists keeps that value even if the stored domain changes
                // later.
                String domain = sharedPrefsStorage.getDomain();
                return new ButtonWidgetViewHolder((ButtonWidgetBinding) binding, urlNavigator, domain, widgetAppType);
            }
            case 14: {
                binding = UserProfileWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                ((UserProfileWidgetBinding) binding).getRoot().setLayoutParams(LayoutParamsFactory.create(parent));
                checkNotNullExpressionValue(binding, "apply(...)");
                return new UserProfileWidgetViewHolder((UserProfileWidgetBinding) binding,
                        urlNavigator, navigator, intentHandler, imageLoader, translationRepository);
            }
            case 15: {
                binding = DownloadsWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                ((DownloadsWidgetBinding) binding).getRoot().setLayoutParams(LayoutParamsFactory.create(parent));
                checkNotNullExpressionValue(binding, "apply(...)");
                return new DownloadsWidgetViewHolder((DownloadsWidgetBinding) binding, navigator, translationRepository);
            }
            case 16: {
                binding = SingleFileWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                ((SingleFileWidgetBinding) binding).getRoot().setLayoutParams(LayoutParamsFactory.create(parent));
                checkNotNullExpressionValue(binding, "apply(...)");
                return new SingleFileWidgetViewHolder((SingleFileWidgetBinding) binding, urlNavigator, navigator,
                        intentHandler, imageLoader, translationRepository);
            }
            case 17: {
                binding = MediaWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                ((MediaWidgetBinding) binding).getRoot().setLayoutParams(LayoutParamsFactory.create(parent));
                checkNotNullExpressionValue(binding, "apply(...)");
                return new MediaWidgetViewHolder((MediaWidgetBinding) binding, markwon, urlNavigator, imageLoader, linkMessageClickedHandler, spacingItemDecoration, navigator,
                        translationRepository, coilImageLoader, imageUrlFormatter);
            }
            case 18: {
                binding = RichTextWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                ((RichTextWidgetBinding) binding).getRoot().setLayoutParams(LayoutParamsFactory.create(parent));
                checkNotNullExpressionValue(binding, "apply(...)");
                // The fragment is cast to WebViewFragment here. Creating a rich text row therefore
                // requires the fragment argument to be a WebViewFragment, or this line throws
                // ClassCastException.
                return new RichTextWidgetViewHolder((RichTextWidgetBinding) binding, urlNavigator, navigator,
                        intentHandler, imageLoader, translationRepository, (WebViewFragment) fragment, sharedPrefsStorage);
            }
            case 19: {
                binding = LinkWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                ((LinkWidgetBinding) binding).getRoot().setLayoutParams(LayoutParamsFactory.create(parent));
                checkNotNullExpressionValue(binding, "apply(...)");
                return new LinkWidgetViewHolder((LinkWidgetBinding) binding, navigator, imageLoader, translationRepository, widgetAppType, lifecycleOwner);
            }
            case 20: {
                binding = PollWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                ((PollWidgetBinding) binding).getRoot().setLayoutParams(LayoutParamsFactory.create(parent));
                checkNotNullExpressionValue(binding, "apply(...)");
                return new PollWidgetHolder((PollWidgetBinding) binding, markwon, urlNavigator, spacingItemDecoration, onPollVoteUpdateListener);
            }
            // The last three types share the SimpleWidgetBinding layout and differ only in the
            // holder that fills it. The plugin holder also gets the JSON parser, the API interface
            // and the possibly null pollVoteRepository.
            case 21: {
                binding = SimpleWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                checkNotNullExpressionValue(binding, "inflate(...)");
                return new PluginWidgetViewHolder((SimpleWidgetBinding) binding, sharedPrefsStorage, moshi, coyoApiInterface, pollVoteRepository);
            }
            case 22: {
                binding = SimpleWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                checkNotNullExpressionValue(binding, "inflate(...)");
                return new CodeWidgetViewHolder((SimpleWidgetBinding) binding, sharedPrefsStorage);
            }
            case 23: {
                binding = SimpleWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                checkNotNullExpressionValue(binding, "inflate(...)");
                return new IFrameWidgetViewHolder((SimpleWidgetBinding) binding, sharedPrefsStorage);
            }
        }
        // Reached only for an index that is valid in WidgetType but has no case above, that is,
        // any constant after the twenty-fourth.
        throw new IllegalStateException();
    }

    @Override
    public final void onBindViewHolder(TimelineViewHolder holder, int position) {
        checkNotNullParameter(holder, "holder");
        // The cast requires every holder made by onCreateViewHolder to be a WidgetViewHolder. The
        // item at that position is passed to the holder together with the position itself.
        WidgetViewHolder widgetViewHolder = (WidgetViewHolder) holder;
        widgetViewHolder.bind(widgets.get(position), position);
    }


    @Override
    public final void onViewRecycled(TimelineViewHolder holder) {
        // Calls unbind on the holder before the RecyclerView reuses it for another row. The same
        // WidgetViewHolder cast as in onBindViewHolder applies.
        checkNotNullParameter(holder, "holder");
        ((WidgetViewHolder) holder).unbind();
    }

    /**
     * Method to update Particular Widget
     *
     * @param widget   the new widget.
     * @param position position of the widget to replace.
     */
    public final synchronized void updateWidget(WidgetItem widget, int position) {
        // This method and setWidgets are both synchronized on the adapter, so their list changes
        // do not interleave with each other.
        checkNotNullParameter(widget, "widget");
        // Removing and then inserting at the same index replaces the item and keeps the list size.
        // The position must be between 0 and size minus 1, or remove throws before anything
        // changes. For example, with 5 widgets, updateWidget(w, 2) leaves 5 widgets with w at
        // index 2.
        widgets.remove(position);
        widgets.add(position, widget);
        // Only this row is redrawn: the RecyclerView calls onBindViewHolder for this position
        // again. If the new widget's type differs, getItemViewType returns a different view type,
        // so a holder of the fitting type is used.
        notifyItemChanged(position);
    }

    /**
     * Method to set Widgets on to the {@link WidgetAdapter}.
     *
     * @param widgets  List instance of {@link WidgetItem}.
     */
    public final synchronized void setWidgets(List<WidgetItem> widgets) {
        // The existing rows are cleared first, so passing null empties the adapter instead of
        // keeping the old items.
        this.widgets.clear();
        if (widgets != null) {
            // Items are copied into the adapter's own list. Later additions or removals in the
            // caller's list do not show until setWidgets is called again.
            this.widgets.addAll(widgets);
        }
        // Every row is rebound, because no per-item changes are tracked here.
        this.notifyDataSetChanged();
    }
}
