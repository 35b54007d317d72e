package app.comments;

import androidx.recyclerview.widget.RecyclerView;

import app.attachment.FactoryAction;
import app.attachment.ViewUtils;

import kotlin.Unit;

import channel.AttachmentUploadsViewModel;
import channel.ScrollToPositionAction;

import com.quaranix.messenger.android.feature.comments.SubCommentsFragment;
import com.quaranix.messenger.android.io.model.UploadState;
import com.quaranix.messenger.android.views.EditTextWithCommitContent;
import com.quaranix.messenger.android.views.InputBox;

import databinding.FragmentSubCommentsBinding;

import core.FeatureManager;

import java.util.Iterator;
import java.util.List;

import mention.MentionPresenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import model.FileUpload;

import kotlin.reflect.KProperty;

// Mode 0 reacts to the list of attachment uploads, mode 1 to the input box visibility flag.
public final class AttachmentStateHandler
   implements Function1 {
   public final SubCommentsFragment fragment;
   public final FragmentSubCommentsBinding binding;
   public final int mode;

   /**
    * Fragment-first argument order selects mode 0, the uploads list.
    */
   public AttachmentStateHandler(SubCommentsFragment fragment, FragmentSubCommentsBinding binding) {
      this.mode = 0;
      this.fragment = fragment;
      this.binding = binding;
   }

   /**
    * Binding-first argument order selects mode 1, the visibility flag.
    */
   public AttachmentStateHandler(FragmentSubCommentsBinding binding, SubCommentsFragment fragment) {
      this.mode = 1;
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object p0) {
      Unit unit = Unit.INSTANCE;
      switch (mode) {
         case 0: {
            List uploads = (List)p0;
            KProperty[] arr = SubCommentsFragment.delegatedProperties;
            // updateUploads returns -1 when there is nothing to scroll to; then the list is
            // refreshed instead of scrolled.
            int position = ((AttachmentUploadsViewModel)fragment.attachmentUploadsViewModel.getValue()).updateUploads(uploads);
            if (position != -1) {
               RecyclerView attachmentUploadsRecyclerView = fragment.getBinding().inputBox.getBinding().attachmentUploadsRecyclerView;
               Intrinsics.checkNotNullExpressionValue(attachmentUploadsRecyclerView, "attachmentUploadsRecyclerView");
               // The scroll is deferred through ViewUtils.onLayout until the uploads list is laid
               // out.
               ViewUtils.onLayout(attachmentUploadsRecyclerView, new ScrollToPositionAction(fragment, position, 1));
            } else {
               ((AttachmentUploadsViewModel)fragment.attachmentUploadsViewModel.getValue()).refresh();
            }

            RecyclerView recyclerView = fragment.getBinding().inputBox.getBinding().attachmentUploadsRecyclerView;
            int visibility;
            if (!uploads.isEmpty()) {
               // 0 is View.VISIBLE and 8 is View.GONE, so an empty list takes no space.
               visibility = 0;
            } else {
               visibility = 8;
            }

            recyclerView.setVisibility(visibility);
            InputBox inputBox = binding.inputBox;
            // Uploading while any upload has not reached UPLOADED.
            boolean uploading = false;
            // An empty list leaves uploading false, so the input box is not marked as uploading.
            if (!uploads.isEmpty()) {
               Iterator iterator = uploads.iterator();
               while (iterator.hasNext()) {
                  if (((FileUpload)iterator.next()).state != UploadState.UPLOADED) {
                     uploading = true;
                     break;
                  }
               }
            }

            inputBox.setUploadingAttachments(uploading);
            return unit;
         }
         default: {
            // A null flag throws on unboxing below.
            Boolean isFeatureEnabled = (Boolean)p0;
            KProperty[] arr = SubCommentsFragment.delegatedProperties;
            InputBox inputBox = binding.inputBox;
            int visibility;
            if (isFeatureEnabled.booleanValue()) {
               visibility = 0;
            } else {
               visibility = 8;
            }

            inputBox.setVisibility(visibility);
            // Mentions are attached only when both this flag and featureManager allow it.
            if (isFeatureEnabled.booleanValue()) {
               FeatureManager featureManager = fragment.featureManager;
               if (featureManager == null) {
                  // Always throws, so featureManager is non-null past this point.
                  Intrinsics.throwUninitializedPropertyAccessException("featureManager");
                  featureManager = null;
               }

               if (featureManager.isEnabled()) {
                  EditTextWithCommitContent messageInputView = fragment.getBinding().inputBox.getBinding().messageInputView;
                  Intrinsics.checkNotNullExpressionValue(messageInputView, "messageInputView");
                  // The mention presenter is only resolved when mentions are attached.
                  ViewUtils.attachMentions(messageInputView, (MentionPresenter)fragment.mentionPresenter.getValue(), new FactoryAction(3));
                  return unit;
               }
            }

            return unit;
         }
      }
   }
}
