package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.views.ChatBoxView;
import com.quaranix.messenger.android.views.StatusView;
import com.quaranix.messenger.android.views.ReplyingToView;

public final class ChannelActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final LinearLayout toolbarContent;

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final RecyclerView replyList;

    @NonNull
    public final FrameLayout unreadButton;

    @NonNull
    public final TextView counterView;

    @NonNull
    public final ReplyingToView replyingToView;

    @NonNull
    public final ChatBoxView chatBox;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final FrameLayout filledView;

    private ChannelActivityBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull LinearLayout toolbarContent, @NonNull RecyclerView messageList, @NonNull RecyclerView replyList,
            @NonNull FrameLayout unreadButton, @NonNull TextView counterView, @NonNull ReplyingToView replyingToView,
            @NonNull ChatBoxView chatBox, @NonNull StatusView statusView, @NonNull ProgressBar loadingView,
            @NonNull TextView emptyView, @NonNull FrameLayout filledView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarContent = toolbarContent;
        this.messageList = messageList;
        this.replyList = replyList;
        this.unreadButton = unreadButton;
        this.counterView = counterView;
        this.replyingToView = replyingToView;
        this.chatBox = chatBox;
        this.statusView = statusView;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.filledView = filledView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChannelActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.channel_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_content;
            LinearLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContent == null) {
                break missingId;
            }

            id = R.id.message_list;
            RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
            if (messageList == null) {
                break missingId;
            }

            id = R.id.reply_list;
            RecyclerView replyList = ViewBindings.findChildViewById(rootView, id);
            if (replyList == null) {
                break missingId;
            }

            id = R.id.unread_button;
            FrameLayout unreadButton = ViewBindings.findChildViewById(rootView, id);
            if (unreadButton == null) {
                break missingId;
            }

            id = R.id.counter_view;
            TextView counterView = ViewBindings.findChildViewById(rootView, id);
            if (counterView == null) {
                break missingId;
            }

            id = R.id.replying_to_view;
            ReplyingToView replyingToView = ViewBindings.findChildViewById(rootView, id);
            if (replyingToView == null) {
                break missingId;
            }

            id = R.id.chat_box;
            ChatBoxView chatBox = ViewBindings.findChildViewById(rootView, id);
            if (chatBox == null) {
                break missingId;
            }

            id = R.id.status_view;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.empty_view;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.filled_view;
            FrameLayout filledView = ViewBindings.findChildViewById(rootView, id);
            if (filledView == null) {
                break missingId;
            }

            return new ChannelActivityBinding((LinearLayout) rootView, toolbar, toolbarContent, messageList, replyList,
                    unreadButton, counterView, replyingToView, chatBox, statusView, loadingView, emptyView, filledView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
