/*
 * Rebuilds objects from a Parcel for many unrelated types, with the type code given at
 * construction choosing both the object built in createFromParcel and the element type of the
 * array from newArray. Each branch must read fields in exactly the order and encoding the matching
 * writer used, since one mismatch shifts every later read. Some types are read inline, others
 * delegate to a constructor taking the parcel, and the four transition codes skip one int and
 * return a shared object. Any code outside 0 to 28 falls to the last branch and builds a
 * FlexSavedState.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import androidx.versionedparcelable.ParcelImpl
import content.ContentBlock
import content.ContentElement
import content.ContentGroup
import content.ContentInfo
import content.ContentLink
import content.ContentMedia
import content.ContentNote
import content.ContentOption
import content.ContentSettings
import content.ContentStyle
import content.ContentTag
import flex.FlexItemLayoutParams
import flex.FlexLayoutParams
import flex.FlexSavedState
import models.Descriptor
import models.Entry
import models.Item
import models.Record
import models.Reference
import models.Snapshot
import models.Summary
import params.ParameterSet
import state.ViewSavedState
import app.channel.ui.FlowInLeftTransition
import transitions.FlowInRightTransition
import transitions.FlowOutLeftTransition
import app.channel.ui.FlowOutRightTransition
import util.ParcelMaps

/**
 * Creator shared by several parcelable classes; [_type] selects the class that is built.
 */
class ParcelCreator(val _type: Int) : Parcelable.Creator<Any> {
  /**
   * Reads from the parcel's current position without checking any tag in the stream, so the
   * creator's code must match the class that wrote the data.
   */
  override fun createFromParcel(parcel: Parcel): Any {
    when (_type) {
      0 -> {
        val result = LayoutState()
        result.anchorPosition = parcel.readInt()
        result.anchorOffset = parcel.readInt()
        // Booleans in these first branches are stored as ints, and only exactly 1 means true; 0, 2
        // or -1 all read as false.
        result.anchorFromEnd = parcel.readInt() == 1
        return result
      }
      1 -> {
        val result = SpanItem()
        result.position = parcel.readInt()
        result.gapDirection = parcel.readInt()
        result.hasGapAfter = parcel.readInt() == 1
        // Parcel.readIntArray reads its own length and requires it to equal the array size, so the
        // writer must put the count here and again inside the array. A count of zero or less
        // leaves gapPerSpan unassigned; a count of 3 allocates IntArray(3) and fills it.
        val jLen: Int = parcel.readInt()
        if (jLen > 0) {
          val gaps = IntArray(jLen)
          result.gapPerSpan = gaps
          parcel.readIntArray(gaps)
        }
        return result
      }
      2 -> {
        val result = TimelineScope()
        result.anchorPosition = parcel.readInt()
        result.visibleAnchorPosition = parcel.readInt()
        val iLen: Int = parcel.readInt()
        // The size field keeps the read count even when it is zero or negative, while the array
        // itself is allocated only for a positive count.
        result.spanOffsetsSize = iLen
        if (iLen > 0) {
          val offsets = IntArray(iLen)
          result.spanOffsets = offsets
          parcel.readIntArray(offsets)
        }
        val jLen: Int = parcel.readInt()
        result.spanLookupSize = jLen
        if (jLen > 0) {
          val lookup = IntArray(jLen)
          result.spanLookup = lookup
          parcel.readIntArray(lookup)
        }
        result.reverseLayout = parcel.readInt() == 1
        result.anchorFromEnd = parcel.readInt() == 1
        result.lastLayoutRtl = parcel.readInt() == 1
        // The SpanItem class loader lets the nested span items be rebuilt; the result is null if a
        // null list was written.
        result.fullSpanItems = parcel.readArrayList(SpanItem::class.java.classLoader)
        return result
      }
      // Types with their own parcel constructors read their fields themselves, so their order is
      // kept in those classes.
      3 -> return ViewSavedState(parcel)
      4 -> return ParcelImpl(parcel)
      5 -> {
        // The name and every key and value are asserted non-null, so a null string in the stream
        // throws NullPointerException here.
        val name: String = parcel.readString()!!
        val mapLen: Int = parcel.readInt()
        // A negative count makes the LinkedHashMap constructor throw IllegalArgumentException.
        // Insertion order is kept, and a repeated key keeps its first position but takes the later
        // value.
        val map: MutableMap<String, String> = LinkedHashMap(mapLen)
        for (i in 0 until mapLen) {
          val key: String = parcel.readString()!!
          val value: String = parcel.readString()!!
          map[key] = value
        }
        return ParameterSet(map, name)
      }
      6 -> {
        // The int is read only to move past what the writer stored; every call returns the same
        // instance, so identity comparisons on the result hold.
        parcel.readInt()
        return FlowOutLeftTransition
      }
      7 -> {
        parcel.readInt()
        return FlowInRightTransition
      }
      8 -> {
        parcel.readInt()
        return FlowOutRightTransition
      }
      9 -> {
        parcel.readInt()
        return FlowInLeftTransition
      }
      10 -> return Record(parcel)
      11 -> return Entry(parcel)
      12 -> return Item(parcel)
      13 -> return Snapshot(parcel)
      // Three ints are read, then four strings, in constructor order; the last three arguments are
      // fixed and never come from the parcel.
      14 -> return Descriptor(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        null,
        null,
        false
      )
      15 -> return Summary(parcel)
      16 -> return Reference(parcel)
      17 -> return ContentBlock(parcel)
      18 -> {
        // The three strings may come back null, and the two longs are read after them in the order
        // shown.
        val result = ContentInfo()
        result.id = parcel.readString()
        result.title = parcel.readString()
        result.type = parcel.readString()
        result.createdAt = parcel.readLong()
        result.updatedAt = parcel.readLong()
        return result
      }
      19 -> return ContentLink(parcel)
      20 -> return ContentMedia(parcel)
      21 -> return ContentNote(parcel)
      22 -> return ContentOption(parcel)
      23 -> {
        val result = ContentGroup()
        // The index holds -1 while elements are attached and is replaced by the stored index once
        // the element array has been read.
        result.selectedIndex = -1
        // A null array becomes empty, and entries that are not ContentElement are dropped, so
        // [element, other, element] yields two elements. Each kept element has its group set to
        // this object.
        val samples: Array<Parcelable> = parcel.readParcelableArray(
          ContentElement::class.java.classLoader
        ) ?: emptyArray<Parcelable>()
        val list: MutableList<ContentElement> = ArrayList<ContentElement>()
        for (sampleValue in samples) {
          val sample: ContentElement? = sampleValue as? ContentElement
          sample?.group = result
          sample?.let(list::add)
        }
        result.elements = list.toTypedArray()
        result.selectedIndex = parcel.readInt()
        result.settings = parcel.readParcelable(
          ContentSettings::class.java.classLoader
        )
        // Each map read takes its own section of the parcel, attributes before extras; a null
        // result leaves the field null.
        result.attributes = ParcelMaps.readHashMap(parcel)?.toMutableMap()
        result.extras = ParcelMaps.readHashMap(parcel)?.toMutableMap()
        return result
      }
      24 -> return ContentSettings(parcel)
      25 -> return ContentStyle(parcel)
      26 -> return ContentTag(parcel)
      27 -> {
        // Every default set below is then overwritten by a read value. The reads must follow the
        // writer's order: order, grow, shrink, align, basis percent, min and max sizes, wrap flag,
        // margins bottom, left, right and top, then height and width.
        val result = FlexItemLayoutParams(0, 0)
        result.order = 1
        result.flexGrow = 0.0f
        result.flexShrink = 1.0f
        result.alignSelf = -1
        result.flexBasisPercent = -1.0f
        result.minWidth = -1
        result.minHeight = -1
        result.maxWidth = 16777215
        result.maxHeight = 16777215
        result.order = parcel.readInt()
        result.flexGrow = parcel.readFloat()
        result.flexShrink = parcel.readFloat()
        result.alignSelf = parcel.readInt()
        result.flexBasisPercent = parcel.readFloat()
        result.minWidth = parcel.readInt()
        result.minHeight = parcel.readInt()
        result.maxWidth = parcel.readInt()
        result.maxHeight = parcel.readInt()
        // This flag is stored as a byte, unlike the int-encoded booleans of codes 0 to 2, and any
        // nonzero byte reads as true.
        result.wrapBefore = parcel.readByte() != 0.toByte()
        result.bottomMargin = parcel.readInt()
        result.leftMargin = parcel.readInt()
        result.rightMargin = parcel.readInt()
        result.topMargin = parcel.readInt()
        result.height = parcel.readInt()
        result.width = parcel.readInt()
        return result
      }
      28 -> {
        // Same layout as code 27 except that no leading order int is read, so the two formats
        // cannot be swapped. Height and width start at WRAP_CONTENT until the read values replace
        // them.
        val result = FlexLayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
        result.flexGrow = 0.0f
        result.flexShrink = 1.0f
        result.alignSelf = -1
        result.flexBasisPercent = -1.0f
        result.maxWidth = 16777215
        result.maxHeight = 16777215
        result.flexGrow = parcel.readFloat()
        result.flexShrink = parcel.readFloat()
        result.alignSelf = parcel.readInt()
        result.flexBasisPercent = parcel.readFloat()
        result.minWidth = parcel.readInt()
        result.minHeight = parcel.readInt()
        result.maxWidth = parcel.readInt()
        result.maxHeight = parcel.readInt()
        result.wrapBefore = parcel.readByte() != 0.toByte()
        result.bottomMargin = parcel.readInt()
        result.leftMargin = parcel.readInt()
        result.rightMargin = parcel.readInt()
        result.topMargin = parcel.readInt()
        result.height = parcel.readInt()
        result.width = parcel.readInt()
        return result
      }
      else -> {
        // Reached for code 29 and any other unmatched code, including negative ones; it reads two
        // ints.
        val result = FlexSavedState()
        result.anchorPosition = parcel.readInt()
        result.anchorOffset = parcel.readInt()
        return result
      }
    }
  }

  /**
   * The arrays keep the runtime element type of each code's class and are cast to Array<Any?> so
   * that one creator serves every type. These branches must stay in step with createFromParcel,
   * and a size of 0 gives an empty array.
   */
  @Suppress("UNCHECKED_CAST")
  override fun newArray(size: Int): Array<Any?> {
    when (_type) {
      0 -> return arrayOfNulls<LayoutState>(size) as Array<Any?>
      1 -> return arrayOfNulls<SpanItem>(size) as Array<Any?>
      2 -> return arrayOfNulls<TimelineScope>(size) as Array<Any?>
      3 -> return arrayOfNulls<ViewSavedState>(size) as Array<Any?>
      4 -> return arrayOfNulls<ParcelImpl>(size) as Array<Any?>
      5 -> return arrayOfNulls<ParameterSet>(size) as Array<Any?>
      6 -> return arrayOfNulls<FlowOutLeftTransition>(size) as Array<Any?>
      7 -> return arrayOfNulls<FlowInRightTransition>(size) as Array<Any?>
      8 -> return arrayOfNulls<FlowOutRightTransition>(size) as Array<Any?>
      9 -> return arrayOfNulls<FlowInLeftTransition>(size) as Array<Any?>
      10 -> return arrayOfNulls<Record>(size) as Array<Any?>
      11 -> return arrayOfNulls<Entry>(size) as Array<Any?>
      12 -> return arrayOfNulls<Item>(size) as Array<Any?>
      13 -> return arrayOfNulls<Snapshot>(size) as Array<Any?>
      14 -> return arrayOfNulls<Descriptor>(size) as Array<Any?>
      15 -> return arrayOfNulls<Summary>(size) as Array<Any?>
      16 -> return arrayOfNulls<Reference>(size) as Array<Any?>
      17 -> return arrayOfNulls<ContentBlock>(size) as Array<Any?>
      18 -> return arrayOfNulls<ContentInfo>(size) as Array<Any?>
      19 -> return arrayOfNulls<ContentLink>(size) as Array<Any?>
      20 -> return arrayOfNulls<ContentMedia>(size) as Array<Any?>
      21 -> return arrayOfNulls<ContentNote>(size) as Array<Any?>
      22 -> return arrayOfNulls<ContentOption>(size) as Array<Any?>
      23 -> return arrayOfNulls<ContentGroup>(size) as Array<Any?>
      24 -> return arrayOfNulls<ContentSettings>(size) as Array<Any?>
      25 -> return arrayOfNulls<ContentStyle>(size) as Array<Any?>
      26 -> return arrayOfNulls<ContentTag>(size) as Array<Any?>
      27 -> return arrayOfNulls<FlexItemLayoutParams>(size) as Array<Any?>
      28 -> return arrayOfNulls<FlexLayoutParams>(size) as Array<Any?>
      else -> return arrayOfNulls<FlexSavedState>(size) as Array<Any?>
    }
  }
}
