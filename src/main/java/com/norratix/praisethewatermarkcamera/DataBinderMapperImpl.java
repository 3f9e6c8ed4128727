/*
 * Turns Android layout resource ids and root-view tags into the data-binding classes for this
 * module's twenty layouts, for the androidx data-binding runtime. A static table first maps each
 * layout resource id to a small local code from 1 to 20. getDataBinder switches on that code,
 * checks the root view's tag string and builds the matching binding. Two nested tables answer the
 * reverse questions: which layout a tag names, and which name a numeric binding-variable id has.
 * collectDependencies hands the runtime the mappers of the other modules, so layouts missing from
 * these tables can be looked up there.
 */
package com.norratix.praisethewatermarkcamera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.praisethewatermarkcamera.databinding.ActivityGalleryBindingImpl;
import com.norratix.praisethewatermarkcamera.databinding.ActivityGuideBindingImpl;
import com.norratix.praisethewatermarkcamera.databinding.ActivityMainBindingImpl;
import com.norratix.praisethewatermarkcamera.databinding.ActivityVipBindingImpl;
import com.norratix.praisethewatermarkcamera.databinding.DialogRewardBindingImpl;
import com.norratix.praisethewatermarkcamera.databinding.DialogVipBackBindingImpl;
import com.norratix.praisethewatermarkcamera.databinding.DialogVipTipsBindingImpl;
import com.norratix.praisethewatermarkcamera.databinding.FragmentBottomTabBindingImpl;
import com.norratix.praisethewatermarkcamera.databinding.FragmentHomeBindingImpl;
import com.norratix.praisethewatermarkcamera.databinding.FragmentMineBindingImpl;
import com.norratix.praisethewatermarkcamera.databinding.FragmentPrivacyCenterBindingImpl;
import com.norratix.praisethewatermarkcamera.databinding.FragmentVipNewBindingImpl;
import com.norratix.praisethewatermarkcamera.databinding.HomeWatermarkItemBindingImpl;
import com.norratix.praisethewatermarkcamera.databinding.ItemBanner1BindingImpl;
import com.norratix.praisethewatermarkcamera.databinding.ItemBanner2BindingImpl;
import com.norratix.praisethewatermarkcamera.databinding.ItemBannerGuideBindingImpl;
import com.norratix.praisethewatermarkcamera.databinding.ItemGalleryBindingImpl;
import com.norratix.praisethewatermarkcamera.databinding.ItemGoodBindingImpl;
import com.norratix.praisethewatermarkcamera.databinding.LayoutGood1BindingImpl;
import com.norratix.praisethewatermarkcamera.databinding.LayoutGood2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state lives in static tables that class initializers fill once, so instances carry no fields
 * and a new one behaves exactly like any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key; the
   * check in getDataBinder reads 0 as "not a layout of this module", so no real layout may use
   * code 0.
   */
  private static final int LAYOUT_ACTIVITYGALLERY = 1;

  private static final int LAYOUT_ACTIVITYGUIDE = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYVIP = 4;

  private static final int LAYOUT_DIALOGREWARD = 5;

  private static final int LAYOUT_DIALOGVIPBACK = 6;

  private static final int LAYOUT_DIALOGVIPTIPS = 7;

  private static final int LAYOUT_FRAGMENTBOTTOMTAB = 8;

  private static final int LAYOUT_FRAGMENTHOME = 9;

  private static final int LAYOUT_FRAGMENTMINE = 10;

  private static final int LAYOUT_FRAGMENTPRIVACYCENTER = 11;

  private static final int LAYOUT_FRAGMENTVIPNEW = 12;

  private static final int LAYOUT_HOMEWATERMARKITEM = 13;

  private static final int LAYOUT_ITEMBANNER1 = 14;

  private static final int LAYOUT_ITEMBANNER2 = 15;

  private static final int LAYOUT_ITEMBANNERGUIDE = 16;

  private static final int LAYOUT_ITEMGALLERY = 17;

  private static final int LAYOUT_ITEMGOOD = 18;

  private static final int LAYOUT_LAYOUTGOOD1 = 19;

  private static final int LAYOUT_LAYOUTGOOD2 = 20;

  /**
   * Keyed by R.layout resource id, valued by the local codes above; the capacity of 20 is one slot
   * per layout, and every code stored here needs its own case in the single-view getDataBinder
   * switch.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each put pairs a resource id with its code; order does not matter, but leaving a layout out
    // makes getDataBinder return null for it instead of building its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward, LAYOUT_DIALOGREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_back, LAYOUT_DIALOGVIPBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_tips, LAYOUT_DIALOGVIPTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_tab, LAYOUT_FRAGMENTBOTTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_center, LAYOUT_FRAGMENTPRIVACYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_new, LAYOUT_FRAGMENTVIPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_watermark_item, LAYOUT_HOMEWATERMARKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_1, LAYOUT_ITEMBANNER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_2, LAYOUT_ITEMBANNER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_guide, LAYOUT_ITEMBANNERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery, LAYOUT_ITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good, LAYOUT_ITEMGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_good1, LAYOUT_LAYOUTGOOD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_good2, LAYOUT_LAYOUTGOOD2);
  }

  /**
   * Builds the binding for one inflated root view in three steps: resource id to local code, then
   * a tag check, then construction. Example: R.layout.fragment_home looks up to 9, the switch
   * picks LAYOUT_FRAGMENTHOME, and a tag of "layout/fragment_home_0" yields a new
   * FragmentHomeBindingImpl. An id that is not in the table returns null, a known layout whose
   * view has no tag throws RuntimeException, and a tag that does not match throws
   * IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An unknown layoutId gives 0 here, which skips the whole block and falls through to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so views of other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch; every code from 1 to 20 has a case, so execution only leaves
      // the switch without returning if the lookup table holds a code that has no case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGALLERY: {
          // equals is called on the literal, so a tag of any type can be compared; a non-String
          // tag or a different string never matches and reaches the throw below.
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          // The exception text includes the tag that was received, which makes a view inflated
          // from the wrong layout easy to spot.
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARD: {
          if ("layout/dialog_reward_0".equals(tag)) {
            return new DialogRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPBACK: {
          if ("layout/dialog_vip_back_0".equals(tag)) {
            return new DialogVipBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_back is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPTIPS: {
          if ("layout/dialog_vip_tips_0".equals(tag)) {
            return new DialogVipTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMTAB: {
          if ("layout/fragment_bottom_tab_0".equals(tag)) {
            return new FragmentBottomTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYCENTER: {
          if ("layout/fragment_privacy_center_0".equals(tag)) {
            return new FragmentPrivacyCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIPNEW: {
          if ("layout/fragment_vip_new_0".equals(tag)) {
            return new FragmentVipNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_new is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEWATERMARKITEM: {
          if ("layout/home_watermark_item_0".equals(tag)) {
            return new HomeWatermarkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_watermark_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER1: {
          if ("layout/item_banner_1_0".equals(tag)) {
            return new ItemBanner1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER2: {
          if ("layout/item_banner_2_0".equals(tag)) {
            return new ItemBanner2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNERGUIDE: {
          if ("layout/item_banner_guide_0".equals(tag)) {
            return new ItemBannerGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGALLERY: {
          if ("layout/item_gallery_0".equals(tag)) {
            return new ItemGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOOD: {
          if ("layout/item_good_0".equals(tag)) {
            return new ItemGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGOOD1: {
          if ("layout/layout_good1_0".equals(tag)) {
            return new LayoutGood1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_good1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGOOD2: {
          if ("layout/layout_good2_0".equals(tag)) {
            return new LayoutGood2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_good2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a layout whose root yields several views. A null or empty array returns null at
   * once. For a known layout only the tag of views[0] is checked, and no case here builds a
   * binding, so once that check passes every layout id returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This guard comes before views[0] is read, so an empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: the runtime passes a tag string and receives a layout resource id,
   * for example "layout/item_good_0" gives R.layout.item_good. A null tag or a tag that is not in
   * the table gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map returns a boxed Integer, and null means the tag is absent.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing; returning tmpVal directly for an absent tag would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name stored for a numeric binding-variable id, for example 13 gives
   * "item" and 53 gives "vm". Ids outside 0 to 54 give null, because SparseArray.get returns null
   * for a missing key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of sixteen other modules, the first from the androidx base adapters
   * library, so the runtime can consult them for layouts and variables these tables lack.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 16 equals the number of adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    // Each call builds new mapper instances and a new list; the caller gets its own list and may
    // change it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.welsalia.huifualipay.DataBinderMapperImpl());
    result.add(new com.welsalia.huifuwepay.DataBinderMapperImpl());
    result.add(new com.welsalia.modulecommon.DataBinderMapperImpl());
    result.add(new com.welsalia.qqlogin.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.welsalia.wechatloginpay.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    result.add(new com.ralveza.camera.DataBinderMapperImpl());
    result.add(new com.ralveza.modulebase.DataBinderMapperImpl());
    result.add(new com.ralveza.recordvideo.DataBinderMapperImpl());
    result.add(new com.ralveza.takephoto.DataBinderMapperImpl());
    result.add(new com.ralveza.watermark.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding-variable ids 0 to 54 to their names, 55 entries in all, which matches the initial
   * capacity. Names are stored in sorted order, and id 0 is "_all", the name the data-binding
   * library uses for a change that affects every property.
   */
  public static final class InnerBrLookup {
    /**
     * Public and mutable, so a put from elsewhere would change what convertBrIdToString returns
     * for the rest of the process.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(55);

    static {
      // The ids are dense and ascending, so no key is missing between 0 and 54.
      sKeys.put(0, "_all");
      sKeys.put(1, "addressVm");
      sKeys.put(2, "brandObservable");
      sKeys.put(3, "collectLiveList");
      sKeys.put(4, "content");
      sKeys.put(5, "countDown");
      sKeys.put(6, "extendBindingData");
      sKeys.put(7, "goodIndex");
      sKeys.put(8, "goodInfoWrap");
      sKeys.put(9, "gravity");
      sKeys.put(10, "hint");
      sKeys.put(11, "imgRs");
      sKeys.put(12, "isEdit");
      sKeys.put(13, "item");
      sKeys.put(14, "list");
      sKeys.put(15, "loadMoreState");
      sKeys.put(16, "marginBottomObservable");
      sKeys.put(17, "marginEndObservable");
      sKeys.put(18, "nameObservable");
      sKeys.put(19, "names");
      sKeys.put(20, "onClick");
      sKeys.put(21, "onClickBack");
      sKeys.put(22, "onClickCancel");
      sKeys.put(23, "onClickClose");
      sKeys.put(24, "onClickConfirm");
      sKeys.put(25, "onClickJump");
      sKeys.put(26, "onClickListener");
      sKeys.put(27, "onClickLocation");
      sKeys.put(28, "onClickPay");
      sKeys.put(29, "onClickQq");
      sKeys.put(30, "onClickSave");
      sKeys.put(31, "onClickWechat");
      sKeys.put(32, "onItemClick");
      sKeys.put(33, "onItemClickListener");
      sKeys.put(34, "onItemCollectClick");
      sKeys.put(35, "onItemDeleteClick");
      sKeys.put(36, "page");
      sKeys.put(37, "panelVm");
      sKeys.put(38, "position");
      sKeys.put(39, "propertyValueAddress");
      sKeys.put(40, "scale");
      sKeys.put(41, "scaleObservable");
      sKeys.put(42, "searchInput");
      sKeys.put(43, "securityCodeObservable");
      sKeys.put(44, "selected");
      sKeys.put(45, "selectedId");
      sKeys.put(46, "selectedItem");
      sKeys.put(47, "selectedTab");
      sKeys.put(48, "tabIndex");
      sKeys.put(49, "tabPosition");
      sKeys.put(50, "title");
      sKeys.put(51, "url");
      sKeys.put(52, "viewModel");
      sKeys.put(53, "vm");
      sKeys.put(54, "wholeNameObservable");
    }
  }

  /**
   * Maps each accepted root-view tag to its layout resource id, backing getLayoutId. It holds the
   * same twenty tag strings that the single-view getDataBinder compares against, so adding,
   * renaming or removing a layout means changing this table, INTERNAL_LAYOUT_ID_LOOKUP, the code
   * constants and the switch together.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Public and mutable like the other tables; the capacity of 20 is one entry per layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key follows the "layout/<layout name>_0" pattern that the switch uses in its equals
      // checks, so a key differing by even one character makes getLayoutId return 0 for that
      // layout.
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/dialog_reward_0", R.layout.dialog_reward);
      sKeys.put("layout/dialog_vip_back_0", R.layout.dialog_vip_back);
      sKeys.put("layout/dialog_vip_tips_0", R.layout.dialog_vip_tips);
      sKeys.put("layout/fragment_bottom_tab_0", R.layout.fragment_bottom_tab);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_privacy_center_0", R.layout.fragment_privacy_center);
      sKeys.put("layout/fragment_vip_new_0", R.layout.fragment_vip_new);
      sKeys.put("layout/home_watermark_item_0", R.layout.home_watermark_item);
      sKeys.put("layout/item_banner_1_0", R.layout.item_banner_1);
      sKeys.put("layout/item_banner_2_0", R.layout.item_banner_2);
      sKeys.put("layout/item_banner_guide_0", R.layout.item_banner_guide);
      sKeys.put("layout/item_gallery_0", R.layout.item_gallery);
      sKeys.put("layout/item_good_0", R.layout.item_good);
      sKeys.put("layout/layout_good1_0", R.layout.layout_good1);
      sKeys.put("layout/layout_good2_0", R.layout.layout_good2);
    }
  }
}
