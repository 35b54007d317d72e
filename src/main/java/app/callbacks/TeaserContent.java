/*
 * Composable that lays out a post teaser as a column: the author header, the linkified body, a row
 * with the title and an optional translate control, then an image gallery when any teaser is an
 * IMAGE and a video thumbnail when one is a VIDEO. It first folds the caller's change flags into
 * dirty and dirty1; when these flags and composerImpl.A allow, it skips the whole body. Click
 * handlers are wrapped once, cached in the composer, and rebuilt only when their slot in dirty
 * marks a change. Both paths end by registering a TeaserContentRestartLambda with the same
 * arguments.
 */
package app.callbacks;

import a2.t7_2;

import photogallery.PageLoadCallback;

import android.content.Context;

import b7.PostContentKt;

import androidx.compose.runtime.ScopeUpdateScope;
import c2.x1_2;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.io.persistence.data.Dimension;
import com.quaranix.messenger.android.io.persistence.data.FocalPoint;
import com.quaranix.messenger.android.io.persistence.data.ImageSource;
import com.quaranix.messenger.android.io.persistence.data.TeaserMedia;
import com.quaranix.messenger.android.io.persistence.data.ThumbNail;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import d0.a2_2;

import ig.TextStyles;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kh.HeaderTextKt;

import nd.ActionLambda;

import p1.a1_2;
import p1.b1_2;
import p1.x0_2;
import p1.z0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.links.UrlResolver;

import app.util.AppUtils;

import uc.CallbackLambda;

import androidx.compose.ui.text.TextStyle;

import wf.q2_2;

import zf.ModifierUtils;

public abstract class TeaserContent {
   /**
    * A null title, translated, author or body is drawn as an empty string, and a null teasers list
    * shows no media. The seven references checked below are rejected when null.
    */
   public static final void render(String title, String translated, Boolean showTranslate, String author, String body, List teasers, Function0 onLinkClick, Function0 imageLoaderProvider, Function0 onOpenPostDetails, Function0 onTranslateClick, Context context, UrlResolver imageUrlFormatter, PageLoadCallback onClickPhotoGallery, androidx.compose.runtime.Composer composer, int changed, int changed1) {
      Intrinsics.checkNotNullParameter(onLinkClick, "linkMessageClickedHandler");
      Intrinsics.checkNotNullParameter(imageLoaderProvider, "coilImageLoader");
      Intrinsics.checkNotNullParameter(onOpenPostDetails, "openPostDetails");
      Intrinsics.checkNotNullParameter(onTranslateClick, "onTranslateClicked");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(imageUrlFormatter, "imageUrlFormatter");
      Intrinsics.checkNotNullParameter(onClickPhotoGallery, "onClickPhotoGallery");
      // The composer argument is cast to c2.r_2 for every later call, so any other Composer type
      // fails here with ClassCastException.
      c2.r_2 composerImpl = (c2.r_2)composer;
      composerImpl.X(-1422374662);
      // Collect which parameters changed since the last composition
      int dirty;
      // Each parameter owns a slot of bits in changed. When the caller left a slot at zero, the
      // result of composerImpl.g for that argument picks the higher or the lower value, for
      // example 4 or 2 for title, or 16384 or 8192 for body.
      if ((changed & 6) == 0) {
         dirty = (composerImpl.g(title) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composerImpl.g(translated) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composerImpl.g(showTranslate) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composerImpl.g(author) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         dirty |= composerImpl.g(body) ? 16384 : 8192;
      }

      if ((196608 & changed) == 0) {
         // From teasers onward, the arguments go through composerImpl.i instead of g, with the
         // same higher/lower choice.
         dirty |= composerImpl.i(teasers) ? 131072 : 65536;
      }

      if ((1572864 & changed) == 0) {
         dirty |= composerImpl.i(onLinkClick) ? 1048576 : 524288;
      }

      if ((12582912 & changed) == 0) {
         dirty |= composerImpl.i(imageLoaderProvider) ? 8388608 : 4194304;
      }

      if ((100663296 & changed) == 0) {
         dirty |= composerImpl.i(onOpenPostDetails) ? 67108864 : 33554432;
      }

      if ((805306368 & changed) == 0) {
         dirty |= composerImpl.i(onTranslateClick) ? 536870912 : 268435456;
      }

      int dirty1;
      if ((changed1 & 48) == 0) {
         // dirty1 has slots for imageUrlFormatter (16 or 32) and onClickPhotoGallery (128 or 256).
         dirty1 = changed1 | (composerImpl.i(imageUrlFormatter) ? 32 : 16);
      } else {
         dirty1 = changed1;
      }

      if ((changed1 & 384) == 0) {
         // Caller bit 512 selects composerImpl.i instead of g for onClickPhotoGallery. The gallery
         // cache check further down tests the same bit.
         dirty1 |= ((changed1 & 512) == 0 ? composerImpl.g(onClickPhotoGallery) : composerImpl.i(onClickPhotoGallery)) ? 256 : 128;
      }

      // The skip branch needs bit 0 clear in both words and, in every slot, the bit that the lower
      // value sets. For example, title recorded as 4 leaves bit 1 clear, so the body runs. A
      // caller that passes changed with bit 0 set always reaches the body.
      if ((dirty & 306783379) != 306783378 || (dirty1 & 145) != 144 || !composerImpl.A()) {
         androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
         // The column's policy, the current locals and the materialized modifier are all obtained
         // before the node is started.
         p1.y_2 columnPolicy = p1.x_2.a(p1.l_2.c, o2.b_2.u0, composerImpl, 0);
         int compoundKeyHash = composerImpl.P;
         x1_2 localMap = composerImpl.n();
         androidx.compose.ui.Modifier materialized = o2.a_2.d(composerImpl, modifier);
         m3.l_2.i0.getClass();
         m3.j_2 nodeFactory = m3.k_2.b;
         boolean hasApplier = composerImpl.a instanceof androidx.compose.runtime.Applier;
         // If the composer's field a is not an Applier, q2_2.A runs and then null is thrown, so no
         // node is emitted.
         if (!hasApplier) {
            q2_2.A();
            throw null;
         }

         composerImpl.Z();
         // composerImpl.O decides between m(nodeFactory) and i0(). The same branch recurs for the
         // title row and the translate row.
         if (composerImpl.O) {
            composerImpl.m(nodeFactory);
         } else {
            composerImpl.i0();
         }

         m3.i_2 nodeSetter = m3.k_2.f;
         AppUtils.updateNode(composerImpl, columnPolicy, nodeSetter);
         nodeSetter = m3.k_2.e;
         AppUtils.updateNode(composerImpl, localMap, nodeSetter);
         nodeSetter = m3.k_2.i;
         // The compound key hash is written when O is set or when the value read by K differs from
         // it.
         if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), compoundKeyHash)) {
            unnamed.j_2.n(compoundKeyHash, composerImpl, compoundKeyHash, nodeSetter);
         }

         nodeSetter = m3.k_2.c;
         AppUtils.updateNode(composerImpl, materialized, nodeSetter);
         String authorText;
         if (author == null) {
            authorText = "";
         } else {
            authorText = author;
         }

         HeaderTextKt.HeaderText(authorText, false, ModifierUtils.defaultModifier(), composerImpl, 0, 2);
         // The same 12-unit gap is placed after the header, after the body and after the title
         // row.
         float spacing = (float)12;
         androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.g(modifier, spacing), composerImpl);
         String bodyText;
         if (body == null) {
            bodyText = "";
         } else {
            bodyText = body;
         }

         List emptyList = CollectionsKt.emptyList();
         androidx.compose.ui.Modifier bodyModifier = ModifierUtils.defaultModifier();
         composerImpl.V(1426753438);
         boolean linkClickChanged;
         // True only when the onLinkClick slot (mask 3670016, bits 19 to 21) holds 1048576, the
         // value written at the top when composerImpl.i chose the higher value.
         if ((dirty & 3670016) == 1048576) {
            linkClickChanged = true;
         } else {
            linkClickChanged = false;
         }

         Object linkClickLambda = composerImpl.K();
         java.lang.Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
         // A new ActionLambda is stored when the handler changed or when nothing is stored yet
         // (the Compose empty marker). Otherwise the cached wrapper is reused, so LinkifiedText
         // receives the same instance.
         if (linkClickChanged || linkClickLambda == empty) {
            linkClickLambda = new ActionLambda(4, onLinkClick);
            composerImpl.f0(linkClickLambda);
         }

         composerImpl.r(false);
         PostContentKt.LinkifiedText(bodyText, emptyList, false, bodyModifier, (Function0)linkClickLambda, composerImpl, 48, 4);
         androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.g(modifier, spacing), composerImpl);
         // The title row combines the default modifier with c_2.a, and the translate row reuses
         // its vertical alignment.
         androidx.compose.ui.Modifier rowModifier = ModifierUtils.defaultModifier().j(androidx.compose.foundation.layout.c_2.a);
         p1.f_2 arrangement = p1.l_2.g;
         androidx.compose.ui.Alignment.Vertical verticalAlignment = o2.b_2.s0;
         z0_2 rowPolicy = x0_2.a(arrangement, verticalAlignment, composerImpl, 6);
         compoundKeyHash = composerImpl.P;
         x1_2 rowLocalMap = composerImpl.n();
         androidx.compose.ui.Modifier rowMaterialized = o2.a_2.d(composerImpl, rowModifier);
         if (!hasApplier) {
            q2_2.A();
            throw null;
         }

         composerImpl.Z();
         if (composerImpl.O) {
            composerImpl.m(nodeFactory);
         } else {
            composerImpl.i0();
         }

         nodeSetter = m3.k_2.f;
         AppUtils.updateNode(composerImpl, rowPolicy, nodeSetter);
         nodeSetter = m3.k_2.e;
         AppUtils.updateNode(composerImpl, rowLocalMap, nodeSetter);
         nodeSetter = m3.k_2.i;
         if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), compoundKeyHash)) {
            unnamed.j_2.n(compoundKeyHash, composerImpl, compoundKeyHash, nodeSetter);
         }

         nodeSetter = m3.k_2.c;
         AppUtils.updateNode(composerImpl, rowMaterialized, nodeSetter);
         b1_2 rowScope = b1_2.a;
         composerImpl.V(-2014105101);
         boolean lambdaChanged;
         // Same caching rule as the link handler, applied to the onOpenPostDetails slot: mask
         // 234881024, changed value 67108864.
         if ((dirty & 234881024) == 67108864) {
            lambdaChanged = true;
         } else {
            lambdaChanged = false;
         }

         Object clickLambda = composerImpl.K();
         if (lambdaChanged || clickLambda == empty) {
            clickLambda = new ActionLambda(5, onOpenPostDetails);
            composerImpl.f0(clickLambda);
         }

         composerImpl.r(false);
         Function0 onClick = (Function0)clickLambda;
         // onOpenPostDetails reaches the title only through this modifier, which wraps the cached
         // ActionLambda.
         androidx.compose.ui.Modifier clickableModifier = androidx.compose.foundation.a_2.i(modifier, false, null, onClick, 7);
         String text;
         if (title == null) {
            text = "";
         } else {
            text = title;
         }

         // The title uses TextStyles.bodyStyle with the action_color resource. The translated
         // label below reuses bodyStyle with the hint color.
         TextStyle textStyle = TextStyles.bodyStyle;
         t7_2.b(text, clickableModifier, com.bumptech.glide.d_2.f(R.color.action_color, composerImpl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 1572864, 65528);
         // A spacer built from rowScope with factor 1.0F sits between the title and the translate
         // control.
         androidx.compose.foundation.layout.SpacerKt.Spacer(a1_2.a(rowScope, modifier, 1.0F), composerImpl);
         composerImpl.V(-2014097842);
         // The translate control appears only for Boolean.TRUE; both null and FALSE skip it.
         if (Intrinsics.areEqual(showTranslate, Boolean.TRUE)) {
            composerImpl.V(-2014095946);
            // Same caching rule for onTranslateClick: mask 1879048192, changed value 536870912.
            if ((dirty & 1879048192) == 536870912) {
               lambdaChanged = true;
            } else {
               lambdaChanged = false;
            }

            clickLambda = composerImpl.K();
            if (lambdaChanged || clickLambda == empty) {
               clickLambda = new ActionLambda(6, onTranslateClick);
               composerImpl.f0(clickLambda);
            }

            composerImpl.r(false);
            onClick = (Function0)clickLambda;
            // The whole translate row, icon and label together, carries the translate click
            // modifier, while in the title row only the text does.
            clickableModifier = androidx.compose.foundation.a_2.i(modifier, false, null, onClick, 7);
            z0_2 translateRowPolicy = x0_2.a(p1.l_2.a, verticalAlignment, composerImpl, 0);
            compoundKeyHash = composerImpl.P;
            x1_2 translateLocalMap = composerImpl.n();
            rowMaterialized = o2.a_2.d(composerImpl, clickableModifier);
            if (!hasApplier) {
               q2_2.A();
               throw null;
            }

            composerImpl.Z();
            if (composerImpl.O) {
               composerImpl.m(nodeFactory);
            } else {
               composerImpl.i0();
            }

            nodeSetter = m3.k_2.f;
            AppUtils.updateNode(composerImpl, translateRowPolicy, nodeSetter);
            nodeSetter = m3.k_2.e;
            AppUtils.updateNode(composerImpl, translateLocalMap, nodeSetter);
            nodeSetter = m3.k_2.i;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), compoundKeyHash)) {
               unnamed.j_2.n(compoundKeyHash, composerImpl, compoundKeyHash, nodeSetter);
            }

            nodeSetter = m3.k_2.c;
            AppUtils.updateNode(composerImpl, rowMaterialized, nodeSetter);
            androidx.compose.foundation.a_2.b(q2_2.K(R.drawable.translate, composerImpl, 6), null, null, null, null, 0.0F, null, composerImpl, 48, 124);
            if (translated == null) {
               text = "";
            } else {
               text = translated;
            }

            t7_2.b(text, null, com.bumptech.glide.d_2.f(R.color.text_color_black_hint, composerImpl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 1572864, 65530);
            composerImpl.r(true);
         }

         // Closes the group opened before the showTranslate check and then closes the title row.
         // This order must match how they were opened.
         composerImpl.r(false);
         composerImpl.r(true);
         androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.g(modifier, spacing), composerImpl);
         composerImpl.V(1426784118);
         // The gallery is shown only when at least one teaser is an image
         imageBlock: {
            // A null or empty teasers list skips the gallery. Otherwise the loop stops at the
            // first IMAGE and falls through to build the list, or breaks out of the block if none
            // is found.
            if (teasers != null && !teasers.isEmpty()) {
               Iterator iterator = teasers.iterator();
               do {
                  if (!iterator.hasNext()) {
                     break imageBlock;
                  }
               } while (((TeaserMedia)iterator.next()).type != TeaserMedia.TeaserMediaType.IMAGE);

               // Every teaser is mapped, not only images, so the gallery list has one entry per
               // teaser, in the list's order.
               ArrayList images = new ArrayList(CollectionsKt.collectionSizeOrDefault(teasers, 10));
               for (TeaserMedia media : (List<TeaserMedia>)teasers) {
                  Dimension dimension = media.dimension;
                  // Without a dimension, width becomes 0 and height null, and the url stays as
                  // given, or "" if it is null.
                  Integer width = dimension != null ? (int)dimension.width : 0;
                  Integer height = dimension != null ? Integer.valueOf((int)dimension.height) : null;
                  String url = media.url;
                  FocalPoint focalPoint;
                  // Cropping needs a dimension, a focal point and a url. Example: width 800,
                  // height 1000 and y 0 give focalFactor 1, centerY 1000 - 500 = 500, quarterWidth
                  // 200, and yc = min(max(500, 200), 800) = 500. With y 1, centerY is 0 and is
                  // raised to 200.
                  if (dimension != null && (focalPoint = media.focalPoint) != null && url != null) {
                     // Crop the image around the focal point
                     double focalFactor = focalPoint.y + 1;
                     double divisor = 2;
                     double imageHeight = dimension.height;
                     int centerY = kotlin.math.MathKt.roundToInt(imageHeight - (int)(focalFactor / divisor * imageHeight));
                     double imageWidth = dimension.width;
                     int quarterWidth = kotlin.math.MathKt.roundToInt((float)imageWidth / 4);
                     // imageWidth and imageWidth / divisor are doubles, so the string shows them
                     // with a decimal part, for example w-800.0 and xc-400.0. The string goes to
                     // a2_2.m together with the url and "?".
                     url = a2_2.m(url, "?", "tr=ar-2-1,w-" + imageWidth + ",cm-extract,xc-" + imageWidth / divisor + ",yc-" + Math.min(StrictMath.max(centerY, quarterWidth), kotlin.math.MathKt.roundToInt(imageHeight - quarterWidth)));
                  } else if (url == null) {
                     url = "";
                  }

                  // Every source is tagged "image/jpeg", whatever the teaser's type.
                  images.add(new ImageSource(width, height, null, null, null, "image/jpeg", null, false, null, url, 476, null));
               }

               // The image loader is fetched from imageLoaderProvider each time this block runs.
               pa.h_2 imageLoader = (pa.h_2)imageLoaderProvider.invoke();
               composerImpl.V(1426791800);
               boolean galleryClickChanged = false;
               // The cached gallery handler is rebuilt when dirty1 recorded 256 for
               // onClickPhotoGallery, or when caller bit 512 is set and composerImpl.i returns
               // true for it.
               if ((dirty1 & 896) == 256 || (dirty1 & 512) != 0 && composerImpl.i(onClickPhotoGallery)) {
                  galleryClickChanged = true;
               }

               Object galleryClickLambda = composerImpl.K();
               if (galleryClickChanged || galleryClickLambda == empty) {
                  galleryClickLambda = new CallbackLambda(onClickPhotoGallery, 3);
                  composerImpl.f0(galleryClickLambda);
               }

               Function2 onImageClick = (Function2)galleryClickLambda;
               composerImpl.r(false);
               // dirty1 << 3 & 896 moves the imageUrlFormatter slot (16 or 32) into bits 7 to 9
               // for ImageGallery; for example, 32 becomes 256.
               AppUtils.ImageGallery(images, imageLoader, imageUrlFormatter, onImageClick, composerImpl, dirty1 << 3 & 896);
            }
         }

         composerImpl.r(false);
         composerImpl.V(1426795272);
         // The video preview uses the thumbnail of the first video teaser
         videoBlock: {
            // The first loop only tests that some teaser is a VIDEO. If that video has no
            // thumbnail, or its thumbnail has no url, nothing is drawn.
            if (teasers != null && !teasers.isEmpty()) {
               Iterator iterator = teasers.iterator();
               do {
                  if (!iterator.hasNext()) {
                     break videoBlock;
                  }
               } while (((TeaserMedia)iterator.next()).type != TeaserMedia.TeaserMediaType.VIDEO);

               Iterator videoIterator = teasers.iterator();
               Object found;
               do {
                  if (!videoIterator.hasNext()) {
                     found = null;
                     break;
                  }

                  found = videoIterator.next();
               } while (((TeaserMedia)found).type != TeaserMedia.TeaserMediaType.VIDEO);

               TeaserMedia video = (TeaserMedia)found;
               ThumbNail thumbnail;
               String thumbnailUrl;
               if (video != null && (thumbnail = video.thumbnail) != null) {
                  thumbnailUrl = thumbnail.url;
               } else {
                  thumbnailUrl = null;
               }

               if (thumbnailUrl != null) {
                  // dirty >> 21 & 14 moves the imageLoaderProvider slot down to bits 1 to 3:
                  // 8388608 becomes 4 and 4194304 becomes 2.
                  PostContentKt.VideoThumbnail(dirty >> 21 & 14, 8, composerImpl, androidx.compose.foundation.layout.c_2.b(ModifierUtils.defaultModifier(), 200), thumbnailUrl, imageLoaderProvider, null);
               }
            }
         }

         // Closes the video group and then the column opened at the top, in that order.
         composerImpl.r(false);
         composerImpl.r(true);
      } else {
         // On the skip path nothing is emitted, and composerImpl.P is called instead.
         composerImpl.P();
      }

      // Runs on both paths. The restart lambda captures every argument except the composer,
      // together with the original changed and changed1 rather than dirty.
      ScopeUpdateScope scope = composerImpl.t();
      if (scope != null) {
         scope.updateScope(new TeaserContentRestartLambda(title, translated, showTranslate, author, body, teasers, onLinkClick, imageLoaderProvider, onOpenPostDetails, onTranslateClick, context, imageUrlFormatter, onClickPhotoGallery, changed, changed1));
      }

   }
}
