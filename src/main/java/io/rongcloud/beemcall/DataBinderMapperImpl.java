/*
 * Turns an Android layout resource id plus the tag on an inflated root view into the matching
 * ViewDataBinding implementation for 36 call-related layouts, and answers the reverse lookups the
 * androidx DataBinderMapper contract asks for. The layoutIds table first maps each R.layout id to
 * a small case number from 1 to 36. Both getDataBinder overloads switch on that number and then
 * compare the root tag to choose a configuration variant (default, land or ar-land). getLayoutId
 * reads LayoutTagMap to go from tag back to layout id, and convertBrIdToString reads BrIdNames.
 * collectDependencies hands back the mappers of other libraries, which are the place to look for
 * any layout this class answers with null or 0.
 */
package io.rongcloud.beemcall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.databinding.ActivityCallLogDetailBindingImpl;
import io.rongcloud.beemcall.databinding.CallAlertWindowBindingImpl;
import io.rongcloud.beemcall.databinding.CallAlertWindowFirstPageBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutActivityCallBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutActivityCallBindingLandImpl;
import io.rongcloud.beemcall.databinding.LayoutAudioCallViewBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutCallEndBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutCallEndBindingLandImpl;
import io.rongcloud.beemcall.databinding.LayoutCallInviteNotifyBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutCallInviteNotifyWindowBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutCallLogCardBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutCallLogCardItemBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutCallLogEmptyBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutCallLogItemBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutCallLogItemNewBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutCallLogUserItemBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutCommonBottomBindingArLandImpl;
import io.rongcloud.beemcall.databinding.LayoutCommonBottomBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutCommonBottomBindingLandImpl;
import io.rongcloud.beemcall.databinding.LayoutCustomWaveImageBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutFloatNotifyViewBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutFragmentCallLogBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutGroupBottomSheetBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutGroupBottomSheetBindingLandImpl;
import io.rongcloud.beemcall.databinding.LayoutGroupCallRingingViewBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutGroupCallRingingViewBindingLandImpl;
import io.rongcloud.beemcall.databinding.LayoutGroupVideoCallPlayLayoutChildBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutGroupVideoCallSpeakLayoutChildBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutItemCallLogContentBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutItemContactNameBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutItemContactNameFlagBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutItemContactSelectedBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutItemGroupCallMemberListBindingArLandImpl;
import io.rongcloud.beemcall.databinding.LayoutItemGroupCallMemberListBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutItemGroupCallMemberListBindingLandImpl;
import io.rongcloud.beemcall.databinding.LayoutItemGroupCallRingingBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutItemHeaderAddMemberBindingArLandImpl;
import io.rongcloud.beemcall.databinding.LayoutItemHeaderAddMemberBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutItemHeaderAddMemberBindingLandImpl;
import io.rongcloud.beemcall.databinding.LayoutProgressCallImIconBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutProgressCallImNoticeBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutProgressCallItemBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutProgressGroupCallNoticeBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutSingleCallRingingViewBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutSingleCallRingingViewBindingLandImpl;
import io.rongcloud.beemcall.databinding.LayoutSlideDeleteBindingImpl;
import io.rongcloud.beemcall.databinding.LayoutVideoCallViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is a static field filled once in a static initializer, so
 * any number of instances share the same lookups. Adding a layout or a variant means keeping three
 * places in step: layoutIds, the switch in the matching getDataBinder overload, and LayoutTagMap.
 * If one of them is missed, the lookup misses too.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps R.layout ids to case numbers 1 to 36, one entry per layout; the initial capacity of 36
     * equals that count. SparseIntArray.get returns 0 for an absent key. The case numbers start at
     * 1, so a result of 0 can only mean that this module does not own the layout.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(36);

    static {
        // The case numbers only have to be unique and positive, because they are used solely as
        // switch labels below. Several layouts have more than one variant but still get a single
        // number here. For example, layout_common_bottom is 15, and case 15 then chooses among its
        // three tagged variants.
        layoutIds.put(R.layout.activity_call_log_detail, 1);
        layoutIds.put(R.layout.call_alert_window, 2);
        layoutIds.put(R.layout.call_alert_window_first_page, 3);
        layoutIds.put(R.layout.layout_activity_call, 4);
        layoutIds.put(R.layout.layout_audio_call_view, 5);
        layoutIds.put(R.layout.layout_call_end, 6);
        layoutIds.put(R.layout.layout_call_invite_notify, 7);
        layoutIds.put(R.layout.layout_call_invite_notify_window, 8);
        layoutIds.put(R.layout.layout_call_log_card, 9);
        layoutIds.put(R.layout.layout_call_log_card_item, 10);
        layoutIds.put(R.layout.layout_call_log_empty, 11);
        layoutIds.put(R.layout.layout_call_log_item, 12);
        layoutIds.put(R.layout.layout_call_log_item_new, 13);
        layoutIds.put(R.layout.layout_call_log_user_item, 14);
        layoutIds.put(R.layout.layout_common_bottom, 15);
        layoutIds.put(R.layout.layout_custom_wave_image, 16);
        layoutIds.put(R.layout.layout_float_notify_view, 17);
        layoutIds.put(R.layout.layout_fragment_call_log, 18);
        layoutIds.put(R.layout.layout_group_bottom_sheet, 19);
        layoutIds.put(R.layout.layout_group_call_ringing_view, 20);
        layoutIds.put(R.layout.layout_group_video_call_play_layout_child, 21);
        layoutIds.put(R.layout.layout_group_video_call_speak_layout_child, 22);
        layoutIds.put(R.layout.layout_item_call_log_content, 23);
        layoutIds.put(R.layout.layout_item_contact_name, 24);
        layoutIds.put(R.layout.layout_item_contact_name_flag, 25);
        layoutIds.put(R.layout.layout_item_contact_selected, 26);
        layoutIds.put(R.layout.layout_item_group_call_member_list, 27);
        layoutIds.put(R.layout.layout_item_group_call_ringing, 28);
        layoutIds.put(R.layout.layout_item_header_add_member, 29);
        layoutIds.put(R.layout.layout_progress_call_im_icon, 30);
        layoutIds.put(R.layout.layout_progress_call_im_notice, 31);
        layoutIds.put(R.layout.layout_progress_call_item, 32);
        layoutIds.put(R.layout.layout_progress_group_call_notice, 33);
        layoutIds.put(R.layout.layout_single_call_ringing_view, 34);
        layoutIds.put(R.layout.layout_slide_delete, 35);
        layoutIds.put(R.layout.layout_video_call_view, 36);
    }

    /**
     * Returns 13 mappers, one per dependency library, and the list capacity of 13 matches that
     * count. A new instance is built on every call; none is cached here. When a dependency is
     * added or removed, this list has to change with it, or bindings for that library's layouts
     * cannot be resolved through this chain.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
        // The base-adapters mapper from the androidx data binding library comes first; the other
        // twelve entries are library modules the app links against.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.rongcloud.calllib.DataBinderMapperImpl());
        result.add(new cn.rongcloud.rtclib.DataBinderMapperImpl());
        result.add(new com.qualatec.baselib.DataBinderMapperImpl());
        result.add(new com.qualatec.im.db.DataBinderMapperImpl());
        result.add(new com.qualatec.protocol.DataBinderMapperImpl());
        result.add(new com.qualatec.rtc.common.DataBinderMapperImpl());
        result.add(new com.qualatec.status.multiplatform.DataBinderMapperImpl());
        result.add(new com.qualatec.widget.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.jaldavio.superadapter.DataBinderMapperImpl());
        result.add(new io.rong.imlib.DataBinderMapperImpl());
        result.add(new io.rong.libcore.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a binding for a single root view in three outcomes. A layout id that is not in
     * layoutIds returns null, so the caller can try another mapper. A known layout whose root has
     * no tag throws RuntimeException. A known layout whose tag matches none of its variants throws
     * IllegalArgumentException. Only an exact tag match builds a binding, and its constructor
     * receives the component and the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A missing key yields 0, so a foreign layout id falls through to the final return of null
        // without reading the view's tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is checked only after the layout is known to be local. A view from another
            // library's layout therefore never reaches the null-tag exception.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows the same pattern: compare the tag against each variant string
            // with equals on the constant, build the matching Impl class, and otherwise throw with
            // the received tag in the message. Because equals is called on the literal, a tag that
            // is not a String simply fails to match instead of causing a class cast.
            switch(localizedLayoutId) {
                case  1: {
                    // A tag has the form folder/name_index. Here
                    // "layout/activity_call_log_detail_0" names the default-folder variant, and
                    // this layout has only that one variant.
                    if ("layout/activity_call_log_detail_0".equals(tag)) {
                        return new ActivityCallLogDetailBindingImpl(bindingComponent, view);
                    }
                    // The layout id said this was activity_call_log_detail but the tag did not
                    // agree. Throwing here keeps a binding class from being attached to a view
                    // tree of the wrong shape.
                    throw new IllegalArgumentException("The tag for activity_call_log_detail is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/call_alert_window_0".equals(tag)) {
                        return new CallAlertWindowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for call_alert_window is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/call_alert_window_first_page_0".equals(tag)) {
                        return new CallAlertWindowFirstPageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for call_alert_window_first_page is invalid. Received: " + tag);
                }
                case  4: {
                    // The landscape variant is tested first. The order is harmless, because the
                    // strings differ and equals needs an exact match, so at most one branch can
                    // fire.
                    if ("layout-land/layout_activity_call_0".equals(tag)) {
                        return new LayoutActivityCallBindingLandImpl(bindingComponent, view);
                    }
                    // The default-folder variant of layout_activity_call gets its own Impl class,
                    // separate from the land class above, since each class matches its own view
                    // tree.
                    if ("layout/layout_activity_call_0".equals(tag)) {
                        return new LayoutActivityCallBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_activity_call is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/layout_audio_call_view_0".equals(tag)) {
                        return new LayoutAudioCallViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_audio_call_view is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/layout_call_end_0".equals(tag)) {
                        return new LayoutCallEndBindingImpl(bindingComponent, view);
                    }
                    // For layout_call_end the default variant is tested before land, the reverse
                    // of case 4. This shows that the order of the checks does not decide the
                    // outcome.
                    if ("layout-land/layout_call_end_0".equals(tag)) {
                        return new LayoutCallEndBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_call_end is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/layout_call_invite_notify_0".equals(tag)) {
                        return new LayoutCallInviteNotifyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_call_invite_notify is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/layout_call_invite_notify_window_0".equals(tag)) {
                        return new LayoutCallInviteNotifyWindowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_call_invite_notify_window is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/layout_call_log_card_0".equals(tag)) {
                        return new LayoutCallLogCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_call_log_card is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/layout_call_log_card_item_0".equals(tag)) {
                        return new LayoutCallLogCardItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_call_log_card_item is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/layout_call_log_empty_0".equals(tag)) {
                        return new LayoutCallLogEmptyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_call_log_empty is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/layout_call_log_item_0".equals(tag)) {
                        return new LayoutCallLogItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_call_log_item is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/layout_call_log_item_new_0".equals(tag)) {
                        return new LayoutCallLogItemNewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_call_log_item_new is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/layout_call_log_user_item_0".equals(tag)) {
                        return new LayoutCallLogUserItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_call_log_user_item is invalid. Received: " + tag);
                }
                case  15: {
                    // layout_common_bottom has three variants. A root tagged
                    // "layout-ar-land/layout_common_bottom_0" skips the first two checks and
                    // builds LayoutCommonBottomBindingArLandImpl.
                    if ("layout/layout_common_bottom_0".equals(tag)) {
                        return new LayoutCommonBottomBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/layout_common_bottom_0".equals(tag)) {
                        return new LayoutCommonBottomBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout-ar-land/layout_common_bottom_0".equals(tag)) {
                        return new LayoutCommonBottomBindingArLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_common_bottom is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/layout_custom_wave_image_0".equals(tag)) {
                        // This binding class takes an array of root views, so the single view is
                        // wrapped in a one-element array. The View[] overload below serves the
                        // same layout when several roots are passed.
                        return new LayoutCustomWaveImageBindingImpl(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for layout_custom_wave_image is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/layout_float_notify_view_0".equals(tag)) {
                        return new LayoutFloatNotifyViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_float_notify_view is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/layout_fragment_call_log_0".equals(tag)) {
                        return new LayoutFragmentCallLogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_fragment_call_log is invalid. Received: " + tag);
                }
                case  19: {
                    // Both variants of layout_group_bottom_sheet share case 19. The tag alone
                    // decides between the land and default Impl classes.
                    if ("layout-land/layout_group_bottom_sheet_0".equals(tag)) {
                        return new LayoutGroupBottomSheetBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/layout_group_bottom_sheet_0".equals(tag)) {
                        return new LayoutGroupBottomSheetBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_group_bottom_sheet is invalid. Received: " + tag);
                }
                case  20: {
                    // Same two-variant pattern as case 19, for layout_group_call_ringing_view.
                    if ("layout-land/layout_group_call_ringing_view_0".equals(tag)) {
                        return new LayoutGroupCallRingingViewBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/layout_group_call_ringing_view_0".equals(tag)) {
                        return new LayoutGroupCallRingingViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_group_call_ringing_view is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/layout_group_video_call_play_layout_child_0".equals(tag)) {
                        // Like case 16, this constructor takes a root array, so the single view is
                        // wrapped in one.
                        return new LayoutGroupVideoCallPlayLayoutChildBindingImpl(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for layout_group_video_call_play_layout_child is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/layout_group_video_call_speak_layout_child_0".equals(tag)) {
                        // The third and last layout whose binding takes a root array. Cases 16, 21
                        // and 22 are also the only cases handled in the View[] overload.
                        return new LayoutGroupVideoCallSpeakLayoutChildBindingImpl(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for layout_group_video_call_speak_layout_child is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/layout_item_call_log_content_0".equals(tag)) {
                        return new LayoutItemCallLogContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_item_call_log_content is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/layout_item_contact_name_0".equals(tag)) {
                        return new LayoutItemContactNameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_item_contact_name is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/layout_item_contact_name_flag_0".equals(tag)) {
                        return new LayoutItemContactNameFlagBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_item_contact_name_flag is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/layout_item_contact_selected_0".equals(tag)) {
                        return new LayoutItemContactSelectedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_item_contact_selected is invalid. Received: " + tag);
                }
                case  27: {
                    // layout_item_group_call_member_list has three variants: default, ar-land and
                    // land. Any other tag, such as a folder this switch does not know, reaches the
                    // exception below.
                    if ("layout/layout_item_group_call_member_list_0".equals(tag)) {
                        return new LayoutItemGroupCallMemberListBindingImpl(bindingComponent, view);
                    }
                    if ("layout-ar-land/layout_item_group_call_member_list_0".equals(tag)) {
                        return new LayoutItemGroupCallMemberListBindingArLandImpl(bindingComponent, view);
                    }
                    if ("layout-land/layout_item_group_call_member_list_0".equals(tag)) {
                        return new LayoutItemGroupCallMemberListBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_item_group_call_member_list is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/layout_item_group_call_ringing_0".equals(tag)) {
                        return new LayoutItemGroupCallRingingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_item_group_call_ringing is invalid. Received: " + tag);
                }
                case  29: {
                    // layout_item_header_add_member also has three variants, tested here as land,
                    // then default, then ar-land.
                    if ("layout-land/layout_item_header_add_member_0".equals(tag)) {
                        return new LayoutItemHeaderAddMemberBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/layout_item_header_add_member_0".equals(tag)) {
                        return new LayoutItemHeaderAddMemberBindingImpl(bindingComponent, view);
                    }
                    if ("layout-ar-land/layout_item_header_add_member_0".equals(tag)) {
                        return new LayoutItemHeaderAddMemberBindingArLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_item_header_add_member is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/layout_progress_call_im_icon_0".equals(tag)) {
                        return new LayoutProgressCallImIconBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_progress_call_im_icon is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/layout_progress_call_im_notice_0".equals(tag)) {
                        return new LayoutProgressCallImNoticeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_progress_call_im_notice is invalid. Received: " + tag);
                }
                case  32: {
                    if ("layout/layout_progress_call_item_0".equals(tag)) {
                        return new LayoutProgressCallItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_progress_call_item is invalid. Received: " + tag);
                }
                case  33: {
                    if ("layout/layout_progress_group_call_notice_0".equals(tag)) {
                        return new LayoutProgressGroupCallNoticeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_progress_group_call_notice is invalid. Received: " + tag);
                }
                case  34: {
                    // A two-variant case again; the default tag is tested before land.
                    if ("layout/layout_single_call_ringing_view_0".equals(tag)) {
                        return new LayoutSingleCallRingingViewBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/layout_single_call_ringing_view_0".equals(tag)) {
                        return new LayoutSingleCallRingingViewBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_single_call_ringing_view is invalid. Received: " + tag);
                }
                case  35: {
                    if ("layout/layout_slide_delete_0".equals(tag)) {
                        return new LayoutSlideDeleteBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_slide_delete is invalid. Received: " + tag);
                }
                case  36: {
                    // The last case. The switch has no default branch, which is unnecessary here
                    // because every number stored in layoutIds has a case.
                    if ("layout/layout_video_call_view_0".equals(tag)) {
                        return new LayoutVideoCallViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_video_call_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds had no entry for the id, which signals to the caller that
        // this layout belongs to another mapper.
        return null;
    }

    /**
     * Reverse lookup from a root tag to its layout resource id. Because several tags share one id,
     * the answer loses the variant. For example, "layout-land/layout_call_end_0" and
     * "layout/layout_call_end_0" both give R.layout.layout_call_end.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is touched. 0 is the same answer given for an
        // unknown tag.
        if (tag == null) {
            return 0;
        }
        // The map holds boxed Integers, so a missing key gives null. The null check on the next
        // line turns that into 0 instead of unboxing null.
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a binding-variable id to its name. SparseArray.get returns null for an id with no
     * entry, and that null is passed straight back. For example, 7 gives "isRTL" and 16 gives
     * "user", while 17 gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BrIdNames.idToName.get(localId);
        return tmpVal;
    }

    /**
     * Array form of getDataBinder, used for layouts whose binding is built from several root
     * views. A null or empty array returns null before any lookup. A layout known to layoutIds but
     * not among cases 16, 21 and 22 falls out of the switch and also returns null, rather than
     * throwing.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Same layout-id translation as the single-view overload. Here too, 0 means the layout is
        // not local.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is read. The remaining views in the array are not checked,
            // and they are passed on to the constructor as they are.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // A first root without a tag is an error for a local layout, matching the
                // single-view overload.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  16: {
                    if ("layout/layout_custom_wave_image_0".equals(tag)) {
                        // The whole array is passed through here, whereas the single-view overload
                        // wraps one view.
                        return new LayoutCustomWaveImageBindingImpl(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_custom_wave_image is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/layout_group_video_call_play_layout_child_0".equals(tag)) {
                        return new LayoutGroupVideoCallPlayLayoutChildBindingImpl(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_group_video_call_play_layout_child is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/layout_group_video_call_speak_layout_child_0".equals(tag)) {
                        return new LayoutGroupVideoCallSpeakLayoutChildBindingImpl(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_group_video_call_speak_layout_child is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Table of binding-variable names indexed by id, read only by convertBrIdToString. It has 17
     * entries with ids 0 to 16, and the capacity of 17 matches that count.
     */
    public static class BrIdNames {
        public static final SparseArray<String> idToName = new SparseArray<String>(17);
        static {
            // Id 0, named "_all", is the data binding convention for a change notice that covers
            // every property rather than a single one.
            idToName.put(0, "_all");
            // The remaining ids run from 1 upward in alphabetical order of the names. A name
            // inserted in the middle would shift every id after it.
            idToName.put(1, "callLog");
            idToName.put(2, "callType");
            idToName.put(3, "callUserInfo");
            idToName.put(4, "duration");
            idToName.put(5, "isAudio");
            idToName.put(6, "isInCall");
            idToName.put(7, "isRTL");
            idToName.put(8, "isSelected");
            idToName.put(9, "maxSelect");
            idToName.put(10, "name");
            idToName.put(11, "nameFlag");
            idToName.put(12, "padding");
            idToName.put(13, "scrollX");
            idToName.put(14, "showCurrCall");
            idToName.put(15, "showEmpty");
            // The last entry, 16. Any larger id has no name here.
            idToName.put(16, "user");
        }
    }

    /**
     * Maps each variant tag to its layout resource id, read only by getLayoutId. It has 47
     * entries: the 36 layouts plus 11 extra landscape or ar-land variants. Since several tags
     * point to one id, the map is many-to-one.
     */
    public static class LayoutTagMap {
        /**
         * A HashMap built with capacity 51 rounds its table up to 64 slots. With the default load
         * factor of 0.75 it then resizes only after 48 entries, so all 47 tags fit without a
         * rehash.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(51);
        static {
            // Each key must be character for character the same as the string compared in
            // getDataBinder. A tag that exists here but not in the switch is found by getLayoutId,
            // yet getDataBinder would then reject it with IllegalArgumentException.
            tagToLayoutId.put("layout/activity_call_log_detail_0", R.layout.activity_call_log_detail);
            tagToLayoutId.put("layout/call_alert_window_0", R.layout.call_alert_window);
            tagToLayoutId.put("layout/call_alert_window_first_page_0", R.layout.call_alert_window_first_page);
            // Both variants of layout_activity_call map to the same id, so getLayoutId cannot tell
            // them apart. That distinction is made only by the tag checks in getDataBinder.
            tagToLayoutId.put("layout-land/layout_activity_call_0", R.layout.layout_activity_call);
            tagToLayoutId.put("layout/layout_activity_call_0", R.layout.layout_activity_call);
            tagToLayoutId.put("layout/layout_audio_call_view_0", R.layout.layout_audio_call_view);
            tagToLayoutId.put("layout/layout_call_end_0", R.layout.layout_call_end);
            tagToLayoutId.put("layout-land/layout_call_end_0", R.layout.layout_call_end);
            tagToLayoutId.put("layout/layout_call_invite_notify_0", R.layout.layout_call_invite_notify);
            tagToLayoutId.put("layout/layout_call_invite_notify_window_0", R.layout.layout_call_invite_notify_window);
            tagToLayoutId.put("layout/layout_call_log_card_0", R.layout.layout_call_log_card);
            tagToLayoutId.put("layout/layout_call_log_card_item_0", R.layout.layout_call_log_card_item);
            tagToLayoutId.put("layout/layout_call_log_empty_0", R.layout.layout_call_log_empty);
            tagToLayoutId.put("layout/layout_call_log_item_0", R.layout.layout_call_log_item);
            tagToLayoutId.put("layout/layout_call_log_item_new_0", R.layout.layout_call_log_item_new);
            tagToLayoutId.put("layout/layout_call_log_user_item_0", R.layout.layout_call_log_user_item);
            tagToLayoutId.put("layout/layout_common_bottom_0", R.layout.layout_common_bottom);
            tagToLayoutId.put("layout-land/layout_common_bottom_0", R.layout.layout_common_bottom);
            // Third key for layout_common_bottom. Its ar-land folder also appears for the
            // member-list and add-member layouts.
            tagToLayoutId.put("layout-ar-land/layout_common_bottom_0", R.layout.layout_common_bottom);
            tagToLayoutId.put("layout/layout_custom_wave_image_0", R.layout.layout_custom_wave_image);
            tagToLayoutId.put("layout/layout_float_notify_view_0", R.layout.layout_float_notify_view);
            tagToLayoutId.put("layout/layout_fragment_call_log_0", R.layout.layout_fragment_call_log);
            tagToLayoutId.put("layout-land/layout_group_bottom_sheet_0", R.layout.layout_group_bottom_sheet);
            tagToLayoutId.put("layout/layout_group_bottom_sheet_0", R.layout.layout_group_bottom_sheet);
            tagToLayoutId.put("layout-land/layout_group_call_ringing_view_0", R.layout.layout_group_call_ringing_view);
            tagToLayoutId.put("layout/layout_group_call_ringing_view_0", R.layout.layout_group_call_ringing_view);
            tagToLayoutId.put("layout/layout_group_video_call_play_layout_child_0", R.layout.layout_group_video_call_play_layout_child);
            tagToLayoutId.put("layout/layout_group_video_call_speak_layout_child_0", R.layout.layout_group_video_call_speak_layout_child);
            tagToLayoutId.put("layout/layout_item_call_log_content_0", R.layout.layout_item_call_log_content);
            tagToLayoutId.put("layout/layout_item_contact_name_0", R.layout.layout_item_contact_name);
            tagToLayoutId.put("layout/layout_item_contact_name_flag_0", R.layout.layout_item_contact_name_flag);
            tagToLayoutId.put("layout/layout_item_contact_selected_0", R.layout.layout_item_contact_selected);
            tagToLayoutId.put("layout/layout_item_group_call_member_list_0", R.layout.layout_item_group_call_member_list);
            tagToLayoutId.put("layout-ar-land/layout_item_group_call_member_list_0", R.layout.layout_item_group_call_member_list);
            tagToLayoutId.put("layout-land/layout_item_group_call_member_list_0", R.layout.layout_item_group_call_member_list);
            tagToLayoutId.put("layout/layout_item_group_call_ringing_0", R.layout.layout_item_group_call_ringing);
            tagToLayoutId.put("layout-land/layout_item_header_add_member_0", R.layout.layout_item_header_add_member);
            tagToLayoutId.put("layout/layout_item_header_add_member_0", R.layout.layout_item_header_add_member);
            tagToLayoutId.put("layout-ar-land/layout_item_header_add_member_0", R.layout.layout_item_header_add_member);
            tagToLayoutId.put("layout/layout_progress_call_im_icon_0", R.layout.layout_progress_call_im_icon);
            tagToLayoutId.put("layout/layout_progress_call_im_notice_0", R.layout.layout_progress_call_im_notice);
            tagToLayoutId.put("layout/layout_progress_call_item_0", R.layout.layout_progress_call_item);
            tagToLayoutId.put("layout/layout_progress_group_call_notice_0", R.layout.layout_progress_group_call_notice);
            tagToLayoutId.put("layout/layout_single_call_ringing_view_0", R.layout.layout_single_call_ringing_view);
            tagToLayoutId.put("layout-land/layout_single_call_ringing_view_0", R.layout.layout_single_call_ringing_view);
            tagToLayoutId.put("layout/layout_slide_delete_0", R.layout.layout_slide_delete);
            // The last entry. Any tag not listed here makes getLayoutId return 0.
            tagToLayoutId.put("layout/layout_video_call_view_0", R.layout.layout_video_call_view);
        }
    }
}
