/*
 * Resolves Android layout resource ids and root-view tags to concrete binding classes for the 42
 * layouts this app binds. A static SparseIntArray turns each R.layout id into a local code from 1
 * to 42. getDataBinder switches on that code, checks that the root view's tag is the exact
 * expected string, and builds the matching binding from the given component and view. getLayoutId
 * runs the other way, from tag string back to R.layout id, through a HashMap in a nested holder
 * class, and convertBrIdToString answers from a one-entry table. All tables are filled once in
 * static initializers and only read afterwards.
 */
package com.solravex.eipanorama;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hmkj.awty.R;
import com.solravex.eipanorama.databinding.ActivityAboutBindingImpl;
import com.solravex.eipanorama.databinding.ActivityContentBlackBindingImpl;
import com.solravex.eipanorama.databinding.ActivityContentWhiteBindingImpl;
import com.solravex.eipanorama.databinding.ActivityCountryAllListBindingImpl;
import com.solravex.eipanorama.databinding.ActivityGradienterBindingImpl;
import com.solravex.eipanorama.databinding.ActivityListBindingImpl;
import com.solravex.eipanorama.databinding.ActivityMainBindingImpl;
import com.solravex.eipanorama.databinding.ActivityOpinionBindingImpl;
import com.solravex.eipanorama.databinding.ActivityPanoramaListBindingImpl;
import com.solravex.eipanorama.databinding.ActivityPayVipBindingImpl;
import com.solravex.eipanorama.databinding.ActivityPlayerBindingImpl;
import com.solravex.eipanorama.databinding.ActivityPoiPanoramaBindingImpl;
import com.solravex.eipanorama.databinding.ActivityPoiViewBindingImpl;
import com.solravex.eipanorama.databinding.ActivityPrivacyPolicyBindingImpl;
import com.solravex.eipanorama.databinding.ActivityReportBindingImpl;
import com.solravex.eipanorama.databinding.ActivityScenicWebviewBindingImpl;
import com.solravex.eipanorama.databinding.ActivitySearchAddressBindingImpl;
import com.solravex.eipanorama.databinding.ActivitySearchStreetBindingImpl;
import com.solravex.eipanorama.databinding.ActivityShareBindingImpl;
import com.solravex.eipanorama.databinding.ActivitySplashBindingImpl;
import com.solravex.eipanorama.databinding.ActivityWebBindingImpl;
import com.solravex.eipanorama.databinding.FragmentBaiduMapBindingImpl;
import com.solravex.eipanorama.databinding.FragmentChinaMapBindingImpl;
import com.solravex.eipanorama.databinding.FragmentCompassBindingImpl;
import com.solravex.eipanorama.databinding.FragmentEarthBindingImpl;
import com.solravex.eipanorama.databinding.FragmentHomeBindingImpl;
import com.solravex.eipanorama.databinding.FragmentHometownScenicBindingImpl;
import com.solravex.eipanorama.databinding.FragmentImageBindingImpl;
import com.solravex.eipanorama.databinding.FragmentLiveListBindingImpl;
import com.solravex.eipanorama.databinding.FragmentLiveTabBindingImpl;
import com.solravex.eipanorama.databinding.FragmentMainBindingImpl;
import com.solravex.eipanorama.databinding.FragmentMeBindingImpl;
import com.solravex.eipanorama.databinding.FragmentPandaLiveBindingImpl;
import com.solravex.eipanorama.databinding.FragmentRadar2BindingImpl;
import com.solravex.eipanorama.databinding.FragmentRadarBindingImpl;
import com.solravex.eipanorama.databinding.FragmentScenicListBindingImpl;
import com.solravex.eipanorama.databinding.FragmentScenicTabBindingImpl;
import com.solravex.eipanorama.databinding.FragmentSearchAddressBindingImpl;
import com.solravex.eipanorama.databinding.FragmentWorldBindingImpl;
import com.solravex.eipanorama.databinding.FragmentWorldCountryBindingImpl;
import com.solravex.eipanorama.databinding.FragmentWorldTabBindingImpl;
import com.solravex.eipanorama.databinding.NavHeaderMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract: each method either answers for one of its own
 * layouts or returns null or 0 for anything it does not know, and collectDependencies names one
 * further mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder relies on that to tell an unknown layout apart from a real code.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCONTENTBLACK = 2;

  private static final int LAYOUT_ACTIVITYCONTENTWHITE = 3;

  private static final int LAYOUT_ACTIVITYCOUNTRYALLLIST = 4;

  private static final int LAYOUT_ACTIVITYGRADIENTER = 5;

  private static final int LAYOUT_ACTIVITYLIST = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYOPINION = 8;

  private static final int LAYOUT_ACTIVITYPANORAMALIST = 9;

  private static final int LAYOUT_ACTIVITYPAYVIP = 10;

  private static final int LAYOUT_ACTIVITYPLAYER = 11;

  private static final int LAYOUT_ACTIVITYPOIPANORAMA = 12;

  private static final int LAYOUT_ACTIVITYPOIVIEW = 13;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 14;

  private static final int LAYOUT_ACTIVITYREPORT = 15;

  private static final int LAYOUT_ACTIVITYSCENICWEBVIEW = 16;

  private static final int LAYOUT_ACTIVITYSEARCHADDRESS = 17;

  private static final int LAYOUT_ACTIVITYSEARCHSTREET = 18;

  private static final int LAYOUT_ACTIVITYSHARE = 19;

  private static final int LAYOUT_ACTIVITYSPLASH = 20;

  /**
   * Activity layouts take codes 1 through 21 and fragment layouts continue at 22 with no gap; the
   * switch cases depend only on the values, not on this grouping.
   */
  private static final int LAYOUT_ACTIVITYWEB = 21;

  private static final int LAYOUT_FRAGMENTBAIDUMAP = 22;

  private static final int LAYOUT_FRAGMENTCHINAMAP = 23;

  private static final int LAYOUT_FRAGMENTCOMPASS = 24;

  private static final int LAYOUT_FRAGMENTEARTH = 25;

  private static final int LAYOUT_FRAGMENTHOME = 26;

  private static final int LAYOUT_FRAGMENTHOMETOWNSCENIC = 27;

  private static final int LAYOUT_FRAGMENTIMAGE = 28;

  private static final int LAYOUT_FRAGMENTLIVELIST = 29;

  private static final int LAYOUT_FRAGMENTLIVETAB = 30;

  private static final int LAYOUT_FRAGMENTMAIN = 31;

  private static final int LAYOUT_FRAGMENTME = 32;

  private static final int LAYOUT_FRAGMENTPANDALIVE = 33;

  private static final int LAYOUT_FRAGMENTRADAR = 34;

  private static final int LAYOUT_FRAGMENTRADAR2 = 35;

  private static final int LAYOUT_FRAGMENTSCENICLIST = 36;

  private static final int LAYOUT_FRAGMENTSCENICTAB = 37;

  private static final int LAYOUT_FRAGMENTSEARCHADDRESS = 38;

  private static final int LAYOUT_FRAGMENTWORLD = 39;

  private static final int LAYOUT_FRAGMENTWORLDCOUNTRY = 40;

  private static final int LAYOUT_FRAGMENTWORLDTAB = 41;

  /**
   * The highest code, 42, equals the number of layouts and the initial capacity given to both
   * lookup tables. Adding a layout means a new constant, a put in the static block below, a case
   * in getDataBinder and an entry in InnerLayoutIdLookup, all four kept in step.
   */
  private static final int LAYOUT_NAVHEADERMAIN = 42;

  /**
   * Keyed by R.layout resource id and valued by the local codes above; a capacity of 42 holds
   * every entry without the array having to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Each resource id must appear only once, since a repeated put with the same key replaces the
    // earlier code instead of adding a second entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_black, LAYOUT_ACTIVITYCONTENTBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_white, LAYOUT_ACTIVITYCONTENTWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_all_list, LAYOUT_ACTIVITYCOUNTRYALLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gradienter, LAYOUT_ACTIVITYGRADIENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opinion, LAYOUT_ACTIVITYOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_panorama_list, LAYOUT_ACTIVITYPANORAMALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_vip, LAYOUT_ACTIVITYPAYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poi_panorama, LAYOUT_ACTIVITYPOIPANORAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poi_view, LAYOUT_ACTIVITYPOIVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scenic_webview, LAYOUT_ACTIVITYSCENICWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_address, LAYOUT_ACTIVITYSEARCHADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_street, LAYOUT_ACTIVITYSEARCHSTREET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_baidu_map, LAYOUT_FRAGMENTBAIDUMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_china_map, LAYOUT_FRAGMENTCHINAMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compass, LAYOUT_FRAGMENTCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earth, LAYOUT_FRAGMENTEARTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hometown_scenic, LAYOUT_FRAGMENTHOMETOWNSCENIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_list, LAYOUT_FRAGMENTLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_tab, LAYOUT_FRAGMENTLIVETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_panda_live, LAYOUT_FRAGMENTPANDALIVE);
    // fragment_radar gets 34 and fragment_radar2 gets 35, so the two similarly named layouts
    // resolve to different cases and different binding classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radar, LAYOUT_FRAGMENTRADAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radar2, LAYOUT_FRAGMENTRADAR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scenic_list, LAYOUT_FRAGMENTSCENICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scenic_tab, LAYOUT_FRAGMENTSCENICTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_address, LAYOUT_FRAGMENTSEARCHADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_world, LAYOUT_FRAGMENTWORLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_world_country, LAYOUT_FRAGMENTWORLDCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_world_tab, LAYOUT_FRAGMENTWORLDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
  }

  /**
   * Builds the binding for a single-root layout. For example, with layoutId R.layout.activity_main
   * the lookup yields 7, the root tag must equal "layout/activity_main_0", and the result is a new
   * ActivityMainBindingImpl wrapping the component and view. A layoutId not in the table yields
   * code 0, and the method returns null without reading the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Missing keys come back as 0, which matches no case because every code is at least 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so a foreign layout never triggers the
      // null-tag exception; the view must be non-null here, or the getTag call throws.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag stops here with a RuntimeException before
        // reaching any case.
        throw new RuntimeException("view must have a tag");
      }
      // Every case below has the same shape: compare the tag to one literal, construct the binding
      // on a match, and otherwise throw IllegalArgumentException naming the layout and echoing the
      // received tag. No case falls through to another.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String that
          // differs in any character, fails the test and goes to the throw below.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message includes the actual tag, so the mismatched layout can be identified from
          // the exception alone.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENTBLACK: {
          if ("layout/activity_content_black_0".equals(tag)) {
            return new ActivityContentBlackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content_black is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENTWHITE: {
          if ("layout/activity_content_white_0".equals(tag)) {
            return new ActivityContentWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content_white is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRYALLLIST: {
          if ("layout/activity_country_all_list_0".equals(tag)) {
            return new ActivityCountryAllListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_all_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRADIENTER: {
          if ("layout/activity_gradienter_0".equals(tag)) {
            return new ActivityGradienterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gradienter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIST: {
          if ("layout/activity_list_0".equals(tag)) {
            return new ActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
        }
        // Code 7, the activity_main layout. A view tagged for another layout, such as
        // "layout/fragment_main_0", is rejected here even though both names contain "main".
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPINION: {
          if ("layout/activity_opinion_0".equals(tag)) {
            return new ActivityOpinionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_opinion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPANORAMALIST: {
          if ("layout/activity_panorama_list_0".equals(tag)) {
            return new ActivityPanoramaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_panorama_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYVIP: {
          if ("layout/activity_pay_vip_0".equals(tag)) {
            return new ActivityPayVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER: {
          if ("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOIPANORAMA: {
          if ("layout/activity_poi_panorama_0".equals(tag)) {
            return new ActivityPoiPanoramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poi_panorama is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOIVIEW: {
          if ("layout/activity_poi_view_0".equals(tag)) {
            return new ActivityPoiViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poi_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCENICWEBVIEW: {
          if ("layout/activity_scenic_webview_0".equals(tag)) {
            return new ActivityScenicWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scenic_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHADDRESS: {
          if ("layout/activity_search_address_0".equals(tag)) {
            return new ActivitySearchAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSTREET: {
          if ("layout/activity_search_street_0".equals(tag)) {
            return new ActivitySearchStreetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_street is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Code 22, the fragment_baidu_map layout; the tag must match in full, including the "_0"
        // ending.
        case  LAYOUT_FRAGMENTBAIDUMAP: {
          if ("layout/fragment_baidu_map_0".equals(tag)) {
            return new FragmentBaiduMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_baidu_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHINAMAP: {
          if ("layout/fragment_china_map_0".equals(tag)) {
            return new FragmentChinaMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_china_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPASS: {
          if ("layout/fragment_compass_0".equals(tag)) {
            return new FragmentCompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARTH: {
          if ("layout/fragment_earth_0".equals(tag)) {
            return new FragmentEarthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETOWNSCENIC: {
          if ("layout/fragment_hometown_scenic_0".equals(tag)) {
            return new FragmentHometownScenicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hometown_scenic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGE: {
          if ("layout/fragment_image_0".equals(tag)) {
            return new FragmentImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVELIST: {
          if ("layout/fragment_live_list_0".equals(tag)) {
            return new FragmentLiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVETAB: {
          if ("layout/fragment_live_tab_0".equals(tag)) {
            return new FragmentLiveTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPANDALIVE: {
          if ("layout/fragment_panda_live_0".equals(tag)) {
            return new FragmentPandaLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_panda_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRADAR: {
          if ("layout/fragment_radar_0".equals(tag)) {
            return new FragmentRadarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radar is invalid. Received: " + tag);
        }
        // Code 35, distinct from the fragment_radar case at 34 just above; each requires its own
        // tag literal.
        case  LAYOUT_FRAGMENTRADAR2: {
          if ("layout/fragment_radar2_0".equals(tag)) {
            return new FragmentRadar2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radar2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCENICLIST: {
          if ("layout/fragment_scenic_list_0".equals(tag)) {
            return new FragmentScenicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scenic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCENICTAB: {
          if ("layout/fragment_scenic_tab_0".equals(tag)) {
            return new FragmentScenicTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scenic_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHADDRESS: {
          if ("layout/fragment_search_address_0".equals(tag)) {
            return new FragmentSearchAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORLD: {
          if ("layout/fragment_world_0".equals(tag)) {
            return new FragmentWorldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_world is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORLDCOUNTRY: {
          if ("layout/fragment_world_country_0".equals(tag)) {
            return new FragmentWorldCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_world_country is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORLDTAB: {
          if ("layout/fragment_world_tab_0".equals(tag)) {
            return new FragmentWorldTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_world_tab is invalid. Received: " + tag);
        }
        // Code 42, the last case. A known code can only return a binding or throw inside the
        // switch, so only unknown layouts reach the final return.
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was absent from the lookup; no binding is built and null is
    // returned.
    return null;
  }

  /**
   * Variant for a layout with several root views. It returns null for a null or empty array. For a
   * known layout it checks the first view's tag and then returns null because the switch has no
   * cases, and an unknown layout also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length first keeps views[0] from throwing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view variant; a layout outside the table skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and a null tag there throws even though no binding
      // is built afterwards.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this mapper is handled here, so control passes straight to the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag string back to its R.layout id and returns 0 for a null tag or one not in
   * the table. For example, "layout/fragment_home_0" yields R.layout.fragment_home.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first, so a null tag returns 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initializes that nested class, so its
    // 42-entry map is built on the first tag lookup rather than when this mapper class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer values, and a missing key gives null. That null is turned into 0
    // before unboxing, so an unknown tag never causes an exception here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name through InnerBrLookup. Only id 0 is known,
   * giving "_all", and any other id returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list holding a fresh mapper from the androidx data binding base
   * adapters package; each call builds a new list and a new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString and, like the layout holder, is initialized
   * on its first use.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keyed by int id with String names, sized for its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, so convertBrIdToString answers "_all" for 0 and null for
      // everything else.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, from tag string to R.layout id. Each key must equal the
   * literal tested in the matching getDataBinder case; otherwise a tag accepted in one direction
   * would be unknown in the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With capacity 42 and the default load factor of 0.75, the table starts at 64 buckets with a
     * resize threshold of 48, so the 42 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Every key has the form "layout/<layout name>_0" and maps to the resource id of that same
      // layout name.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_content_black_0", R.layout.activity_content_black);
      sKeys.put("layout/activity_content_white_0", R.layout.activity_content_white);
      sKeys.put("layout/activity_country_all_list_0", R.layout.activity_country_all_list);
      sKeys.put("layout/activity_gradienter_0", R.layout.activity_gradienter);
      sKeys.put("layout/activity_list_0", R.layout.activity_list);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_opinion_0", R.layout.activity_opinion);
      sKeys.put("layout/activity_panorama_list_0", R.layout.activity_panorama_list);
      sKeys.put("layout/activity_pay_vip_0", R.layout.activity_pay_vip);
      sKeys.put("layout/activity_player_0", R.layout.activity_player);
      sKeys.put("layout/activity_poi_panorama_0", R.layout.activity_poi_panorama);
      sKeys.put("layout/activity_poi_view_0", R.layout.activity_poi_view);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_scenic_webview_0", R.layout.activity_scenic_webview);
      sKeys.put("layout/activity_search_address_0", R.layout.activity_search_address);
      sKeys.put("layout/activity_search_street_0", R.layout.activity_search_street);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/fragment_baidu_map_0", R.layout.fragment_baidu_map);
      sKeys.put("layout/fragment_china_map_0", R.layout.fragment_china_map);
      sKeys.put("layout/fragment_compass_0", R.layout.fragment_compass);
      sKeys.put("layout/fragment_earth_0", R.layout.fragment_earth);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_hometown_scenic_0", R.layout.fragment_hometown_scenic);
      sKeys.put("layout/fragment_image_0", R.layout.fragment_image);
      sKeys.put("layout/fragment_live_list_0", R.layout.fragment_live_list);
      sKeys.put("layout/fragment_live_tab_0", R.layout.fragment_live_tab);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_panda_live_0", R.layout.fragment_panda_live);
      sKeys.put("layout/fragment_radar_0", R.layout.fragment_radar);
      sKeys.put("layout/fragment_radar2_0", R.layout.fragment_radar2);
      sKeys.put("layout/fragment_scenic_list_0", R.layout.fragment_scenic_list);
      sKeys.put("layout/fragment_scenic_tab_0", R.layout.fragment_scenic_tab);
      sKeys.put("layout/fragment_search_address_0", R.layout.fragment_search_address);
      sKeys.put("layout/fragment_world_0", R.layout.fragment_world);
      sKeys.put("layout/fragment_world_country_0", R.layout.fragment_world_country);
      sKeys.put("layout/fragment_world_tab_0", R.layout.fragment_world_tab);
      // The last of the 42 entries; its key matches the nav_header_main case in getDataBinder,
      // completing the set both directions share.
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
    }
  }
}
