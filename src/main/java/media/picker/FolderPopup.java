package media.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.common.R;
import com.qualatec.imkit.picture.adapter.StickerAlbumDirectoryAdapter;
import com.qualatec.imkit.picture.config.PictureSelectionConfig;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.qualatec.imkit.picture.entity.LocalMediaFolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The album list that drops down under a picker's title (picture_window_folder): one row per
 * folder (StickerAlbumDirectoryAdapter), a tap on the dimmed area below closes it. The title's
 * arrow, when given, points up while the list is open and down otherwise. The owner closes the
 * popup itself when a folder is picked.
 */
public class FolderPopup extends PopupWindow {
    private final StickerAlbumDirectoryAdapter adapter;
    private ImageView arrowImageView;

    public FolderPopup(Context context, PictureSelectionConfig config) {
        super(LayoutInflater.from(context).inflate(R.layout.picture_window_folder, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View root = getContentView();
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        adapter = new StickerAlbumDirectoryAdapter(config);
        RecyclerView folderList = root.findViewById(R.id.folder_list);
        folderList.setLayoutManager(new LinearLayoutManager(context));
        folderList.setAdapter(adapter);
        View background = root.findViewById(R.id.rootViewBg);
        if (background != null) {
            background.setOnClickListener(v -> dismiss());
        }
        setOnDismissListener(() -> rotateArrow(false));
    }

    /** The arrow beside the picker's title; turned while the list is open. */
    public void setArrowImageView(ImageView arrow) {
        this.arrowImageView = arrow;
    }

    public void setOnItemClickListener(StickerAlbumDirectoryAdapter.OnFolderClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /** The folders to list (kept as given). */
    public void bindFolders(List<LocalMediaFolder> folders) {
        adapter.setFolders(folders);
    }

    public List<LocalMediaFolder> getFolders() {
        return adapter.getFolders();
    }

    /**
     * Marks each folder with how many of the selected media it holds (the row's check sign shows
     * for folders with at least one). Media are matched by path among the folder's loaded images.
     */
    public void updateSelectedImages(List<LocalMedia> selected) {
        Set<String> paths = new HashSet<>();
        if (selected != null) {
            for (LocalMedia media : selected) {
                if (media != null && media.getPath() != null) {
                    paths.add(media.getPath());
                }
            }
        }
        for (LocalMediaFolder folder : adapter.getFolders()) {
            int count = 0;
            if (!paths.isEmpty() && folder.getImages() != null) {
                for (LocalMedia media : folder.getImages()) {
                    if (media != null && paths.contains(media.getPath())) {
                        count++;
                    }
                }
            }
            folder.setCheckedNum(count);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        rotateArrow(true);
    }

    private void rotateArrow(boolean open) {
        if (arrowImageView != null) {
            arrowImageView.animate().rotation(open ? 180f : 0f).setDuration(200).start();
        }
    }
}
