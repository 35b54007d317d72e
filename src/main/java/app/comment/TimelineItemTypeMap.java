/*
 * Builds an array indexed by TimelineItemType ordinal once, when the class loads. PRAISE maps to
 * 1, POST to 2, STORY_POST to 3 and every other constant to 0, for use as switch case numbers.
 */
package app.comment;

import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

// Ordinal lookup table for switches over TimelineItemType.
public abstract class TimelineItemTypeMap {
   public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType;

   static {
      int[] map = new int[TimelineItemType.values().length];
      // Catching NoSuchFieldError means that if the enum lacks one of these constants, its slot
      // simply stays 0 instead of failing class initialization.
      try {
         map[TimelineItemType.PRAISE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[TimelineItemType.POST.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[TimelineItemType.STORY_POST.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType = map;
   }
}
