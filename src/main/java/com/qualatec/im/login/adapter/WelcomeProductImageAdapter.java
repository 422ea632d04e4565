/*
 * Supplies pages to a RecyclerView list that seems endless: getItemCount reports Integer.MAX_VALUE
 * whenever there is data, and onBindViewHolder maps each position back onto dataList with a
 * modulo. Each bound page shows the bean's description and loads its image with Glide. A drawable
 * resource id is preferred over the image string. An animated WebP plays once: its start calls
 * releaseComposable on the shared WelcomeProductInfoModule. Its end leaves the image on the first
 * frame and calls startCountDown.
 */
package com.qualatec.im.login.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.qualatec.im.login.R;
import com.qualatec.im.login.entity.WelcomeProductBean;
import com.qualatec.im.login.module.WelcomeProductInfoModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.resource.bitmap.CenterInside;

import java.util.ArrayList;
import java.util.List;

public class WelcomeProductImageAdapter extends RecyclerView.Adapter<WelcomeProductImageAdapter.ProductImageHolder> {

    public Context context;
    public WelcomeProductInfoModule infoModule;
    /**
     * Never null after construction or setDataList, because a null input is replaced by an empty
     * list; the field is public, so a direct write skips that guard.
     */
    public List<WelcomeProductBean> dataList;

    public WelcomeProductImageAdapter(Context context, WelcomeProductInfoModule module, List<WelcomeProductBean> dataList) {
        this.context = context;
        this.infoModule = module;
        setDataList(dataList);
    }

    /**
     * Replaces the whole list and redraws every item; a null list becomes empty, which drops
     * getItemCount to 0.
     */
    public void setDataList(List<WelcomeProductBean> list) {
        dataList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ProductImageHolder holder, int position) {
        // getItemCount() reports an endless list, so positions wrap around the data
        int realPosition = position;
        // This cannot divide by zero, because getItemCount returns 0 for an empty list and so no
        // bind happens then. For example, with three beans, position 7 gives 7 % 3 = 1.
        if (position >= dataList.size()) {
            realPosition = position % dataList.size();
        }

        WelcomeProductBean bean = dataList.get(realPosition);
        ProductImageHolder.getTitleView(holder).setText(bean.getProductDescription());
        CenterInside bitmapTransformation = new CenterInside();
        // A resource id above 0 wins; with the default 0 the image string is loaded.
        // optionalTransform applies CenterInside to each WebP frame without failing loads that
        // decode to other drawable types.
        Glide.with(holder.itemView)
                .load(bean.getProductImageRes() > 0 ? bean.getProductImageRes() : bean.getProductImage())
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(bitmapTransformation))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable drawablePic, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (drawablePic instanceof WebpDrawable) {
                            final WebpDrawable webpDrawable = (WebpDrawable)drawablePic;
                            // Plays the animation a single time instead of looping.
                            webpDrawable.setLoopCount(1);
                            webpDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                @Override
                                public void onAnimationStart(Drawable drawable) {
                                    super.onAnimationStart(drawable);
                                    getInfoModule(WelcomeProductImageAdapter.this).releaseComposable();
                                }
                                @Override
                                public void onAnimationEnd(Drawable drawable) {
                                    super.onAnimationEnd(drawable);
                                    // Rewinds to the first frame and halts, so the finished page
                                    // rests on its opening image.
                                    if (webpDrawable != null && !webpDrawable.isRunning()) {
                                        webpDrawable.startFromFirstFrame();
                                        webpDrawable.stop();
                                    }
                                    // A new callback is registered on each ready resource, so
                                    // detaching keeps this one from firing again if the same
                                    // drawable is replayed.
                                    webpDrawable.unregisterAnimationCallback(this);
                                    getInfoModule(WelcomeProductImageAdapter.this).startCountDown();
                                }
                            });
                        }
                        // Returning false lets Glide still put the drawable into the ImageView
                        // itself.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false keeps Glide's default failure handling.
                        return false;
                    }
                })
                .into(ProductImageHolder.getProductImageView(holder));
    }

    @NonNull
    @Override
    public ProductImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.welcome_item_product_layout, parent, false);
        return new ProductImageHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE, not the real size, makes scrolling effectively unbounded;
        // onBindViewHolder wraps positions back into range.
        return getDataListSize() == 0 ? 0 : Integer.MAX_VALUE;
    }

    public int getDataListSize() {
        return dataList == null ? 0 : dataList.size();
    }

    public static class ProductImageHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView productImageView;
        public View view;

        public ProductImageHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            titleView = itemView.findViewById(R.id.tv_title);
            productImageView = itemView.findViewById(R.id.iv_product);
        }

        public static ImageView getProductImageView(ProductImageHolder holder){
            return holder.productImageView;
        }

        public static TextView getTitleView(ProductImageHolder holder){
            return holder.titleView;
        }
    }

    /**
     * Static accessor that the anonymous animation callback uses to reach this adapter's module.
     */
    public static WelcomeProductInfoModule getInfoModule(WelcomeProductImageAdapter adapter) {
        return adapter.infoModule;
    }
}
