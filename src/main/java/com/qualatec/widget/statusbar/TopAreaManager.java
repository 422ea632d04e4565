/*
 * Keeps one process-wide registry of the banner views shown at the top of screens for an ongoing
 * call, audio session and meeting, and moves those views into and out of activities. A setter
 * stores the item under its key and, if the activity returned by ActivityStack's getTopActivity is
 * a BaseActivityTitleBar that allows it, asks that activity to attach the item's view with its bar
 * color. A clear method removes the item from the map and detaches its view from whatever parent
 * holds it. After detaching, the owning activity is told which kind was removed, and once no kind
 * remains attached it is told the top area is empty.
 */
package com.qualatec.widget.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qualatec.baselib.common.log.Logger;

import java.util.HashMap;

import stack.ActivityStack;
import toparea.AudioTopAreaItem;
import toparea.CallTopAreaItem;
import toparea.MeetingTopAreaItem;
import toparea.TopAreaItem;

public class TopAreaManager {

    public final String logTag = TopAreaManager.class.getSimpleName();

    /**
     * Holder idiom: the instance is created when InstanceHolder is first loaded, on the first
     * getInstance call, and class initialization makes that happen once.
     */
    public static class InstanceHolder{
        public static TopAreaManager instance = new TopAreaManager();
    }

    public static TopAreaManager getInstance(){
        return InstanceHolder.instance;
    }


    // key: 1 通话, 2 音频, 3 会议
    public HashMap<Integer, TopAreaItem> topAreaViews = new HashMap<>();



    /**
     * Removes key 1; if nothing was stored, or the stored item is not a CallTopAreaItem, only the
     * log line runs and no view is touched.
     */
    public void clearTopAreaCall() {
        TopAreaItem remove = topAreaViews.remove(1);
        Logger.get().d(logTag, "clearTopAreaCall,attachedToTopAreaCallingView,remove" + remove);
        if(remove instanceof CallTopAreaItem){
            Logger.get().d(logTag, "clearTopAreaCall,attachedToTopAreaCallingView,detachedFromTopAreaCallingView");
            detachFromTopAreaCallView(((CallTopAreaItem)remove).getView());
        }
    }

    public void clearTopAreaMeeting() {
        TopAreaItem remove = topAreaViews.remove(3);
        Logger.get().d(logTag, "clearTopAreaMeeting,attachedToTopAreaMeetingView,remove" + remove);
        if(remove instanceof MeetingTopAreaItem){
            Logger.get().d(logTag, "clearTopAreaMeeting,attachedToTopAreaMeetingView,detachedFromTopAreaMeetingView");
            detachFromTopAreaMeetingView(((MeetingTopAreaItem)remove).getView());
        }
    }

    public void clearTopAreaAudio() {
        TopAreaItem remove = topAreaViews.remove(2);
        Logger.get().d(logTag, "clearTopAreaCall,attachedToTopAreaCallingView,remove" + remove);
        // instanceof is false for null, so an empty slot skips detaching.
        if(remove instanceof AudioTopAreaItem){
            Logger.get().d(logTag, "clearTopAreaCall,attachedToTopAreaCallingView,detachedFromTopAreaCallingView");
            detachFromTopAreaAudioView(((AudioTopAreaItem)remove).getView());
        }
    }

    /**
     * Does nothing unless the view currently has a ViewGroup parent; otherwise the view is removed
     * from that parent and the activity owning the parent's context is notified.
     */
    public final void detachFromTopAreaAudioView(View itemView) {
        Logger.get().d(logTag+getClass().getSimpleName(), "detachedFromTopAreaAudioView");
        if(itemView.getParent() instanceof ViewGroup){
            ViewGroup group = (ViewGroup) itemView.getParent();
            group.removeView(itemView);
            // The parent's context is cast to BaseActivityTitleBar, which holds when the view was
            // inflated in such an activity.
            if(group.getContext() instanceof BaseActivityTitleBar){
                BaseActivityTitleBar abstractTitleBar = (BaseActivityTitleBar) group.getContext();
                abstractTitleBar.detachedFromAudioTopArea();
                // The shared top area is reported empty only when neither a call nor a meeting
                // view is still attached, so the last of the three kinds to leave triggers it.
                if(!abstractTitleBar.isCallAttachedToTopArea() && !abstractTitleBar.isMeetingAttachedToTopArea()){
                    abstractTitleBar.detachedFromTopAreaNewView();
                }
            }
        }
    }

    /**
     * Same steps as the audio variant for the call view, except that a context that is not a
     * BaseActivityTitleBar is logged.
     */
    public final void detachFromTopAreaCallView(View itemView) {
        Logger.get().d(logTag+getClass().getSimpleName(), "detachedFromTopAreaCallingView");
        if(itemView.getParent() instanceof ViewGroup){
            ViewGroup group = (ViewGroup) itemView.getParent();
            group.removeView(itemView);
            if(group.getContext() instanceof BaseActivityTitleBar){
                BaseActivityTitleBar abstractTitleBar = (BaseActivityTitleBar) group.getContext();
                abstractTitleBar.detachedFromCallTopArea();
                if(!abstractTitleBar.isAudioAttachedToTopArea() && !abstractTitleBar.isMeetingAttachedToTopArea()){
                    abstractTitleBar.detachedFromTopAreaNewView();
                }
            }else{
                Logger.get().d(logTag, "is not BaseActivityTitleBar");
            }
        }
    }

    /**
     * Same steps for the meeting view; the area is reported empty once neither call nor audio
     * remains attached.
     */
    public final void detachFromTopAreaMeetingView(View itemView) {
        Logger.get().d(logTag+getClass().getSimpleName(), "detachedFromTopAreaMeetingView");
        if(itemView.getParent() instanceof ViewGroup){
            ViewGroup group = (ViewGroup) itemView.getParent();
            group.removeView(itemView);
            if(group.getContext() instanceof BaseActivityTitleBar){
                BaseActivityTitleBar abstractTitleBar = (BaseActivityTitleBar) group.getContext();
                abstractTitleBar.detachedFromMeetingTopArea();
                if(!abstractTitleBar.isCallAttachedToTopArea() && !abstractTitleBar.isAudioAttachedToTopArea()){
                    abstractTitleBar.detachedFromTopAreaNewView();
                }
            }else{
                Logger.get().d(logTag, "is not BaseActivityTitleBar");
            }
        }
    }


    /**
     * Returns the live map, so changes made by the caller also change what the clear methods find.
     */
    public HashMap<Integer, TopAreaItem> getTopAreaViews() {
        return topAreaViews;
    }

    /**
     * A second audio item is ignored while key 2 is occupied; the first one stays until
     * clearTopAreaAudio removes it.
     */
    public void setTopAreaAudio(AudioTopAreaItem topAreaAudio) {
        Logger.get().d(logTag, "setTopAreaAudio,attachedToTopAreaAudioView,topAreaAudio"+topAreaAudio);
        if(topAreaViews.containsKey(2)){
            return;
        }
        topAreaViews.put(2,topAreaAudio);
        // The item stays in the map even when it is not attached here, for example when the top
        // activity is not a BaseActivityTitleBar or refuses via allowAttachTopView.
        Activity theTopOnResumeActivity = ActivityStack.getInstance().getTopActivity();
        if(theTopOnResumeActivity instanceof BaseActivityTitleBar && ((BaseActivityTitleBar)theTopOnResumeActivity).allowAttachTopView()){
            Logger.get().d(logTag, "setTopAreaCall,getTheTopOnResumeActivity:"+theTopOnResumeActivity.getClass().getSimpleName());
            ((BaseActivityTitleBar)theTopOnResumeActivity).attachedToTopAreaAudioView(topAreaAudio.getView(),topAreaAudio.getBarColor());
        }
    }

    /**
     * Unlike audio, a new call item replaces any earlier one under key 1 before the attach
     * attempt.
     */
    public void setTopAreaCall(CallTopAreaItem topAreaCall) {
        Logger.get().d(logTag, "setTopAreaCall,attachedToTopAreaCallingView,topAreaCall"+topAreaCall);
        topAreaViews.put(1,topAreaCall);
        Activity theTopOnResumeActivity = ActivityStack.getInstance().getTopActivity();
        if(theTopOnResumeActivity instanceof BaseActivityTitleBar && ((BaseActivityTitleBar)theTopOnResumeActivity).allowAttachTopView()){
            Logger.get().d(logTag, "setTopAreaCall,getTheTopOnResumeActivity:"+theTopOnResumeActivity.getClass().getSimpleName());
            ((BaseActivityTitleBar)theTopOnResumeActivity).attachedToTopAreaCallingView(topAreaCall.getView(),topAreaCall.getBarColor());
        }
    }

    /**
     * A new meeting item replaces any earlier one under key 3 and is offered to the top activity
     * in the same way.
     */
    public void setTopAreaMeeting(MeetingTopAreaItem topAreaMeeting) {
        Logger.get().d(logTag, "setTopAreaMeeting,attachedToTopAreaMeetingView,topAreaMeeting"+topAreaMeeting);
        topAreaViews.put(3,topAreaMeeting);
        Activity theTopOnResumeActivity = ActivityStack.getInstance().getTopActivity();
        if(theTopOnResumeActivity instanceof BaseActivityTitleBar && ((BaseActivityTitleBar)theTopOnResumeActivity).allowAttachTopView()){
            Logger.get().d(logTag, "setTopAreaMeeting,getTheTopOnResumeActivity:"+theTopOnResumeActivity.getClass().getSimpleName());
            ((BaseActivityTitleBar)theTopOnResumeActivity).attachedToTopAreaMeetingView(topAreaMeeting.getView(),topAreaMeeting.getBarColor());
        }
    }
}
