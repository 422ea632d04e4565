/*
 * Feeds one list that shows either face masks, face beauty entries or gestures, depending on which
 * set method ran last. That mode, kept in type, drives the item count, the single view type and
 * the binding. Item holders report clicks back through FaceUnityItemClickListener. The adapter
 * passes each choice on to FaceUnityView, updates the selection it tracks for that list and
 * refreshes the affected rows. It also returns the mask or gesture entries that are not yet
 * downloaded.
 */
package io.rong.callkit.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.log.Logger;

import io.rong.callkit.databinding.BeemLayoutFaceBeautyItemBinding;
import io.rong.callkit.databinding.BeemLayoutFaceMaskItemBinding;
import io.rong.callkit.databinding.BeemLayoutGestureItemBinding;
import io.rong.callkit.faceunity.datas.LocalArResource;
import io.rong.callkit.faceunity.datas.LocalFaceBeautyResource;
import io.rong.callkit.view.adapter.viewHolder.FaceBeautyItemViewHolder;
import io.rong.callkit.view.adapter.viewHolder.FaceMaskItemViewHolder;
import io.rong.callkit.view.adapter.viewHolder.GestureItemViewHolder;
import io.rong.callkit.view.featuresview.FaceUnityView;

import java.util.ArrayList;
import java.util.List;

/** 美颜、特效道具和手势列表的适配器. */
public class FaceUnityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements FaceUnityItemClickListener {
  private static final String TAG = "FaceUnityAdapter";

  /**
   * These values serve both as the list mode and as the RecyclerView view type.
   */
  public static final int FACE_MASK = 0;
  public static final int FACE_BEAUTY = 1;
  public static final int GESTURE = 2;
  /**
   * Starts at 0, which is FACE_MASK, until a set method runs.
   */
  private int type;
  private final FaceUnityView mFaceUnityView;
  private List<LocalArResource> faceMaskResources;
  private LocalArResource selectedFaceMask;
  private List<LocalArResource> gestureResources;
  private LocalArResource selectedGesture;
  private List<LocalFaceBeautyResource> localFaceBeautyResources;
  private LocalFaceBeautyResource selectedFaceBeauty;

  public FaceUnityAdapter(FaceUnityView faceUnityView) {
    this.mFaceUnityView = faceUnityView;
  }

  /**
   * Redraws only the previous and the new rows; their selected flags are recomputed from the
   * bundle id in onBindViewHolder, not set here. With no earlier selection the first row counts as
   * the previous one, so faceMaskResources must not be empty.
   */
  private void selectFaceMask(LocalArResource faceMask) {
    if (mFaceUnityView != null) {
      mFaceUnityView.faceMaskSelected(faceMask);
    }
    LocalArResource previousFaceMask = selectedFaceMask;
    if (previousFaceMask == null) {
      previousFaceMask = faceMaskResources.get(0);
    }
    faceMask.setShowBluePoint(false);
    selectedFaceMask = faceMask;
    refreshSingleArResource(previousFaceMask);
    refreshSingleArResource(faceMask);
  }

  private void selectGesture(LocalArResource gesture) {
    if (mFaceUnityView != null) {
      mFaceUnityView.gestureLearnSelected(gesture);
    }
    // Only one gesture keeps its selected flag: the old one is cleared before the new one is set,
    // then every row is redrawn.
    if (selectedGesture != null) {
      selectedGesture.setSelected(false);
    }
    gesture.setSelected(true);
    selectedGesture = gesture;
    notifyDataSetChanged();
  }

  @Override
  public void faceBeautyItemClick(LocalFaceBeautyResource faceBeauty) {
    if (mFaceUnityView != null) {
      mFaceUnityView.faceBeautySelected(faceBeauty);
    }
    // Same single-selection rule as for gestures: the tracked beauty entry is cleared, the new one
    // flagged and the whole list redrawn.
    if (selectedFaceBeauty != null) {
      selectedFaceBeauty.setSelected(false);
    }
    faceBeauty.setSelected(true);
    this.selectedFaceBeauty = faceBeauty;

    notifyDataSetChanged();
  }

  @Override
  public void faceMaskItemClick(LocalArResource faceMask) {
    selectFaceMask(faceMask);
  }

  @Override
  public void gestureItemClick(LocalArResource gesture) {
    selectGesture(gesture);
    Logger.get().d(TAG, "gestureItemClick: " + gesture.getArResource().getBundleName());
    if (mFaceUnityView != null) {
      // After the switch, the view is told to clear its blue gesture point.
      mFaceUnityView.clearBlueGesturePoint();
    }
  }

  @Override
  public int getItemCount() {
    // The count comes from the current mode's list and is 0 while that list is null; any mode
    // other than FACE_BEAUTY and FACE_MASK counts as GESTURE.
    if (type == FACE_BEAUTY) {
      if (localFaceBeautyResources != null) {
        return localFaceBeautyResources.size();
      }
      return 0;
    } else if (type == FACE_MASK) {
      if (faceMaskResources != null) {
        return faceMaskResources.size();
      }
      return 0;
    } else {
      if (gestureResources != null) {
        return gestureResources.size();
      }
      return 0;
    }
  }

  @Override
  public int getItemViewType(int position) {
    // All rows share the current mode as their view type, so after a mode switch RecyclerView
    // creates holders of the new class.
    return type;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == FACE_MASK) {
      return new FaceMaskItemViewHolder(
          BeemLayoutFaceMaskItemBinding.inflate(LayoutInflater.from(parent.getContext())), this);
    } else if (viewType == FACE_BEAUTY) {
      return new FaceBeautyItemViewHolder(
          BeemLayoutFaceBeautyItemBinding.inflate(LayoutInflater.from(parent.getContext())), this);
    } else if (viewType == GESTURE) {
      return new GestureItemViewHolder(
          BeemLayoutGestureItemBinding.inflate(LayoutInflater.from(parent.getContext())), this);
    }
    return null;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder.getItemViewType() == FACE_MASK) {
      FaceMaskItemViewHolder faceMaskHolder = (FaceMaskItemViewHolder) holder;
      LocalArResource faceMask = faceMaskResources.get(position);
      // Rebuilt on every bind by matching bundle ids with the selected mask, so only the row
      // holding it shows as selected.
      faceMask.setSelected(
          faceMask
              .getArResource()
              .getBundleId()
              .equals(
                  selectedFaceMask != null ? selectedFaceMask.getArResource().getBundleId() : ""));
      faceMaskHolder.bindViewHolder(faceMask);
    } else if (holder.getItemViewType() == FACE_BEAUTY) {
      ((FaceBeautyItemViewHolder) holder).bindViewHolder(localFaceBeautyResources.get(position));
    } else if (holder.getItemViewType() == GESTURE) {
      ((GestureItemViewHolder) holder).bindViewHolder(gestureResources.get(position));
    }
  }

  @Override
  public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    // Only mask and gesture holders get attach and detach callbacks.
    if (holder instanceof FaceMaskItemViewHolder) {
      FaceMaskItemViewHolder faceMaskItemViewHolder = (FaceMaskItemViewHolder) holder;
      faceMaskItemViewHolder.onAttachedToWindow();
    } else if (holder instanceof GestureItemViewHolder) {
      GestureItemViewHolder gestureItemViewHolder = (GestureItemViewHolder) holder;
      gestureItemViewHolder.onAttachedToWindow();
    }
  }

  @Override
  public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
    if (holder instanceof FaceMaskItemViewHolder) {
      FaceMaskItemViewHolder faceMaskItemViewHolder = (FaceMaskItemViewHolder) holder;
      faceMaskItemViewHolder.onDetachedFromWindow();
    } else if (holder instanceof GestureItemViewHolder) {
      GestureItemViewHolder gestureItemViewHolder = (GestureItemViewHolder) holder;
      gestureItemViewHolder.onDetachedFromWindow();
    }
  }

  /**
   * The row position is found with indexOf, so the item must belong to the current list; in
   * FACE_BEAUTY mode nothing is refreshed.
   */
  public void refreshSingleArResource(LocalArResource localArResource) {
    if (type == FACE_MASK) {
      notifyItemChanged(faceMaskResources.indexOf(localArResource));
    } else if (type == GESTURE) {
      notifyItemChanged(gestureResources.indexOf(localArResource));
    }
  }

  public void setFaceBeautyData(List<LocalFaceBeautyResource> localFaceBeautyResources) {
    type = FACE_BEAUTY;
    // The first item already flagged becomes the tracked one, so the next click can clear it; if
    // none is flagged, the earlier tracked entry is kept.
    for (LocalFaceBeautyResource item : localFaceBeautyResources) {
      if (item.isSelected()) {
        selectedFaceBeauty = item;
        break;
      }
    }
    this.localFaceBeautyResources = localFaceBeautyResources;
    notifyDataSetChanged();
  }

  public void setFaceMaskData(List<LocalArResource> faceMaskResources) {
    // No selected item is looked up here; selectedFaceMask keeps its value across calls.
    type = FACE_MASK;
    this.faceMaskResources = faceMaskResources;
    notifyDataSetChanged();
  }

  public void setGestureData(List<LocalArResource> gestureResources) {
    // Mode and list are set before the scan because selectGesture passes the first flagged gesture
    // to FaceUnityView and redraws this list.
    type = GESTURE;
    this.gestureResources = gestureResources;
    for (LocalArResource item : gestureResources) {
      if (item.isSelected()) {
        selectGesture(item);
        break;
      }
    }
    notifyDataSetChanged();
  }

  public void resetFaceMask() {
    // Runs the normal mask selection with the first entry, so FaceUnityView is told and both rows
    // redraw; the list must not be empty.
    LocalArResource faceMask = faceMaskResources.get(0);
    selectFaceMask(faceMask);
  }

  /**
   * Index 0 is always skipped, and end is set to the item count. For example, with
   * start 0, end 3 and 10 items, indices 1 to 9 are checked. Only items with a bundle id that are
   * not yet downloaded are returned.
   */
  public ArrayList<LocalArResource> getWantDownloadItems(int start, int end) {
    if (start == 0) {
      start++;
    }
    if (end != getItemCount()) {
      end = getItemCount();
    }
    ArrayList<LocalArResource> arrayList = new ArrayList<>();
    // In FACE_BEAUTY mode neither branch runs, so the result is empty; entries with an empty
    // bundle id are never added.
    for (int i = start; i < end; i++) {
      if (type == FACE_MASK) {
        LocalArResource item = faceMaskResources.get(i);
        if (!TextUtils.isEmpty(item.getArResource().getBundleId()) && !item.isDownloaded()) {
          arrayList.add(item);
        }
      } else if (type == GESTURE) {
        LocalArResource item = gestureResources.get(i);
        if (!TextUtils.isEmpty(item.getArResource().getBundleId()) && !item.isDownloaded()) {
          arrayList.add(item);
        }
      }
    }
    return arrayList;
  }
}
